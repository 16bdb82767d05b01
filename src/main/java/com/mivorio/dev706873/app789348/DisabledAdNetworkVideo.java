/*
 * Because every override is final and constant, this network never holds a view or any state. A
 * caller that checks isAvailable first skips it, and the inherited lifecycle hooks remain empty.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Permanently disabled network: every query returns false, and getViewId returns zero.
 */
public final class DisabledAdNetworkVideo extends AdNetwork {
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
