/*
 * Fills a screen's content ad slot. loadBanner builds the shared banner network once, with
 * FallbackManager as its listener, and tries the banner first. If the banner refuses, the slot
 * goes to that listener. A banner that loads is reported to analytics, and onInterstitialFinished
 * makes the fallback order start over.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Fills a screen's ad slot through the banner network, with FallbackManager for the networks after
 * it. Where the screen's ads check says no, the slot stays empty.
 */
public final class AdLoader {
    private static FallbackManager fallbackManager;
    private static BannerNetwork bannerNetwork;

    /**
     * Creates the banner network and its fallback once.
     */
    public static void initialize() {
        if (bannerNetwork == null) {
            fallbackManager = new FallbackManager();
            bannerNetwork = new BannerNetwork();
            bannerNetwork.fallbackListener = fallbackManager;
        }
    }

    public static void loadBanner(final Activity activity, final LinearLayout layout, final ViewLookup.AdPosition position) {
        // The cast means the activity must be a MivorioActivity; a null layout means the screen
        // has no slot, so nothing is attempted.
        if (layout == null || !((MivorioActivity) activity).shouldShowAds()) {
            return;
        }
        initialize();
        // isAvailable is checked first, so an unavailable network is never asked to load; the
        // position's ordinal, 0 for CONTENT, becomes listingPosition.
        if (bannerNetwork.isAvailable() && bannerNetwork.loadAd(activity, layout, position.ordinal())) {
            Analytics.logBannerAd();
        } else {
            bannerNetwork.fallbackListener.getNextFallbackNetwork(activity, layout);
        }
    }

    /**
     * After an interstitial, the next slot starts again from the first fallback network.
     */
    public static void onInterstitialFinished() {
        // Null until initialize has run, when no fallback order exists yet to reset.
        if (fallbackManager != null) {
            fallbackManager.resetFallbackIndex();
        }
    }
}
