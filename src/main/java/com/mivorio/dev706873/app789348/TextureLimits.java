/*
 * Mutable static bounds that ImageLoader passes to Glide's override, read again at every load.
 */
package com.mivorio.dev706873.app789348;

/**
 * The largest bitmap a canvas can draw; MaxTextureSizeLinearLayout sets the device's values on its
 * first hardware-accelerated draw. 2048 is the size every device supports.
 */
public final class TextureLimits {
    public static int maxTextureWidth = 2048;
    public static int maxTextureHeight = 2048;
}
