/*
 * Singleton that hands asset photos to Glide; it keeps the application context, so it never holds
 * on to a screen.
 */
package com.mivorio.dev706873.app789348;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads photos from the assets through Glide, decoded no larger than the texture limits.
 */
public final class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(final Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(final Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public void load(final String assetPath, final ImageView imageView) {
        // asBitmap with atMost downsamples so that neither side exceeds the override bounds, and
        // dontTransform skips any crop or fit. The bounds are read from TextureLimits on every
        // call, so a change to the limits applies only to later loads.
        Glide.with(context)
                .load(Uri.parse("file:///android_asset/" + assetPath))
                .asBitmap()
                .atMost()
                .dontTransform()
                .override(TextureLimits.maxTextureWidth, TextureLimits.maxTextureHeight)
                .into(imageView);
    }
}
