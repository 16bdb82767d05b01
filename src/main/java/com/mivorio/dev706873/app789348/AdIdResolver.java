/*
 * Maps a screen to its ad placement by finding its class in the activity_000_classes resource, and
 * declines every ad menu item.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.MenuItem;

public final class AdIdResolver {
    /**
     * The screen's ad placement: its position among activity_000_classes, or -1 if it is not there.
     */
    public static int resolve(final Activity activity) {
        final String[] names = activity.getResources().getStringArray(R.array.activity_000_classes);
        final String className = activity.getClass().getName();
        for (int i = 0; i < names.length; i++) {
            // Entries are package-relative, so "Gallery148134" matches the class named package
            // plus ".Gallery148134", and a nested class needs its "$" binary name; the first
            // matching entry wins.
            if (className.equals(activity.getPackageName() + "." + names[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Handles an ad options item; the app's menus hold none, so no item is consumed.
     */
    public static boolean handleMenuItem(final Activity activity, final MenuItem item) {
        return false;
    }
}
