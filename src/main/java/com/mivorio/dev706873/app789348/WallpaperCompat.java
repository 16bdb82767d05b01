/*
 * Asks the package manager, through the application instance, for activities that can set a photo
 * as wallpaper, and launches the system picker.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * What the system offers for setting a wallpaper.
 */
public final class WallpaperCompat {
    /**
     * Whether some app takes a photo through the "set as" (ACTION_ATTACH_DATA) chooser.
     */
    public static boolean useChooser() {
        final Intent attach = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return attach.resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
    }

    /**
     * Whether some activity handles the wallpaper picker intent.
     */
    public static boolean hasWallpaperPicker() {
        return new Intent(Intent.ACTION_SET_WALLPAPER).resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
    }

    public static void showWallpaperPicker(final Activity activity) {
        // startActivity throws ActivityNotFoundException when nothing handles the intent, so
        // hasWallpaperPicker needs to be true first.
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
