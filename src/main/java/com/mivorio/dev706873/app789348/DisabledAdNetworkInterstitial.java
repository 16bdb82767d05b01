/*
 * Since isAvailable answers false, a caller that checks it never goes on to loadAd. Resume, pause
 * and destroy keep the empty AdNetwork bodies, and the class is final, so no subclass can change
 * the answers.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inert network: never available, never loads or shows an ad, and reports zero as its view id.
 */
public final class DisabledAdNetworkInterstitial extends AdNetwork {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean showAd(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean loadAd(Activity activity, ViewGroup viewGroup, int listingPosition) {
        return false;
    }

    @Override
    protected final int getViewId() {
        return 0;
    }
}
