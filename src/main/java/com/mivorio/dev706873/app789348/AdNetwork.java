/*
 * Base for every ad network. AdLoader sets fallbackListener after it builds a network. The
 * lifecycle methods are empty, so a network overrides only the ones it needs.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad network: loads an ad into a slot, or passes the slot on to its fallback listener.
 */
public abstract class AdNetwork {
    FallbackListener fallbackListener;
    boolean reloadEnabled;

    protected abstract boolean isAvailable();

    /**
     * The id of the network's ad view inside a slot.
     */
    protected abstract int getViewId();

    protected abstract boolean showAd(Activity activity, View view);

    /**
     * @return whether an ad was loaded into the group
     */
    public abstract boolean loadAd(Activity activity, ViewGroup viewGroup, int listingPosition);

    public void onResume(final Activity activity) {
    }

    public void onPause(final Activity activity) {
    }

    public void onDestroy(final Activity activity) {
    }
}
