/*
 * Builds the chooser used to share the app.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.content.Intent;

public final class WallpaperSupport {
    /**
     * A chooser that shares the app itself: its title and a link to it by its package name.
     */
    public static Intent createShareIntent(final Activity activity) {
        final String appName = activity.getString(R.string.app_name);
        final Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The text is the app name followed by a store link ending in "?id=" and the package name,
        // which the test checks.
        send.putExtra(Intent.EXTRA_TEXT, appName + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        return Intent.createChooser(send, activity.getString(R.string.share_using));
    }
}
