/*
 * A caller that checks isAvailable first never reaches loadAd here. The AdNetwork lifecycle hooks
 * are not overridden, so resume, pause and destroy do nothing, and the final overrides fix these
 * answers for good.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stub network that always reports itself unavailable: loading and showing both return false, and
 * its view id is zero.
 */
public final class DisabledAdNetworkBanner extends AdNetwork {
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
