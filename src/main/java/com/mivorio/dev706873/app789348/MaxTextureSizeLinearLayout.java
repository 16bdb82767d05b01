/*
 * LinearLayout that copies the canvas's maximum bitmap width and height into the static
 * TextureLimits fields when it draws on a hardware-accelerated canvas, then turns its own drawing
 * back off.
 */
package com.mivorio.dev706873.app789348;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxTextureSizeLinearLayout extends LinearLayout {
    public MaxTextureSizeLinearLayout(Context context, AttributeSet attr) {
        super(context, attr);
        // LinearLayout normally skips onDraw; clearing the flag makes the first draw reach onDraw.
        this.setWillNotDraw(false);
    }

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // grab canvas limits if layout is hardware accelerated
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && canvas.isHardwareAccelerated()) {
            TextureLimits.maxTextureWidth = canvas.getMaximumBitmapWidth();
            TextureLimits.maxTextureHeight = canvas.getMaximumBitmapHeight();
        }
        // The limits are only read on the first draw
        this.setWillNotDraw(true);
    }

}
