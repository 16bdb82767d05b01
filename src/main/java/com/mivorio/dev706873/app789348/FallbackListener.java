/*
 * AdLoader calls getNextFallbackNetwork when its banner network cannot fill a slot, and
 * resetFallbackIndex after an interstitial.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.View;

/**
 * Told by a network that could not fill a slot, so that the next network may try.
 */
public interface FallbackListener {
    void resetFallbackIndex();

    void getNextFallbackNetwork(Activity activity, View showAdSlot);
}
