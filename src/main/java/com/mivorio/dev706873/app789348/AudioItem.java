/*
 * Marks an audio entry as Parcelable so it can travel in Intents and Bundles.
 */
package com.mivorio.dev706873.app789348;

import android.os.Parcelable;

public interface AudioItem extends Parcelable {
}
