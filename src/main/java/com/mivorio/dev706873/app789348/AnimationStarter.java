package com.mivorio.dev706873.app789348;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final Animation animation;
    /**
     * A weak reference keeps this pending task from holding the view alive.
     */
    private final WeakReference<View> viewRef;

    public AnimationStarter(final View view, final Animation animation) {
        super();
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = this.viewRef.get();
        // Skips quietly if the view was collected, no animation was given, or the view is GONE.
        if (view == null || this.animation == null || view.getVisibility() == View.GONE) {
            return;
        }
        view.startAnimation(this.animation);
    }
}
