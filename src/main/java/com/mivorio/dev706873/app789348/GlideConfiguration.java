/*
 * Configures Glide, when loaded as a module, to decode images preferring 32-bit ARGB_8888 color;
 * registerComponents adds nothing, so the library's loading components stay unchanged.
 */
package com.mivorio.dev706873.app789348;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public final void registerComponents(Context context, Glide glide) {
    }
}
