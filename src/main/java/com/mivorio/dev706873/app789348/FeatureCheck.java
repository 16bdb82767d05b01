/*
 * Asks the system whether setting a wallpaper is barred for the current user.
 */
package com.mivorio.dev706873.app789348;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class FeatureCheck {
    /**
     * True where the system does not let this app set a wallpaper (a user restriction, API 24+).
     */
    public static boolean isWallpaperDisabled() {
        // The restriction constant exists only from API 24, so older systems report no
        // restriction; MivorioApplication must already be created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        final UserManager userManager = (UserManager) MivorioApplication.getInstance().getSystemService(Context.USER_SERVICE);
        return userManager.hasUserRestriction(UserManager.DISALLOW_SET_WALLPAPER);
    }
}
