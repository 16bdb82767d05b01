/*
 * Passes the intent straight to the given activity's startActivity, with no other handling.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.content.Intent;

public final class Navigator {
    public static void startActivity(final Activity activity, final Intent intent) {
        activity.startActivity(intent);
    }
}
