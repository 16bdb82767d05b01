/*
 * Any caller that checks availability first stops there, so loadAd and showAd are never reached in
 * that pattern. The class overrides none of the lifecycle hooks, so screen changes do nothing to
 * it.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stub that always answers false for availability, loading and showing, and zero for the view id.
 */
public final class DisabledAdNetworkNative extends AdNetwork {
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
