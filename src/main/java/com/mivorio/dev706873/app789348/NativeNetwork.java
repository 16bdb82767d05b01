/*
 * Stand-in for the native ad network, whose SDK and service are not rebuilt here: it is never
 * available, loads and shows nothing, and has no view id.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Final class with final overrides, so these answers cannot change through subclassing; the
 * inherited lifecycle hooks stay empty, and loadAd ignores both the group and listingPosition.
 */
public final class NativeNetwork extends AdNetwork {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final int getViewId() {
        return 0;
    }

    @Override
    protected final boolean showAd(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean loadAd(Activity activity, ViewGroup viewGroup, int listingPosition) {
        return false;
    }
}
