/*
 * Keeps static references to a set of ad network objects, forwards activity resume, pause and
 * destroy events to each one that exists, and steps a fallback index when asked for the next
 * network. The networks and the index are static, so every FallbackManager instance shares them.
 * getNextFallbackNetwork advances the index and scans up to maxFallbackIndex for a network to show
 * in the given slot. resetFallbackIndex sends the next scan back to the start. The start, stop and
 * restart hooks do nothing.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.view.View;

public final class FallbackManager implements FallbackListener {
    private static final boolean debugEnabled = false;
    private static final boolean testEnabled = false;
    /**
     * Network references start as null and are filled only when created, which is why every
     * lifecycle forwarder checks each one for null first.
     */
    private static BannerNetwork bannerNetwork;
    private static DisabledAdNetworkBanner disabledBanner;
    private static DisabledAdNetworkInterstitial disabledInterstitial;
    private static DisabledAdNetworkNative disabledNative;
    private static DisabledAdNetworkVideo disabledVideo;
    private static ExtraNetwork extraNetwork;
    private static TimedNetwork timedNetwork;
    private static LastResortNetwork lastResortNetwork;
    private static NativeNetwork nativeNetwork;
    private static RewardedNetwork rewardedNetwork;
    private static int slotC = -1;
    private static int slotD = -1;
    private static int slotE = -1;
    private static int slotF = -1;
    private static int slotG = -1;
    private static int slotH = 0;
    private static int slotI = -1;
    private static int slotJ = -1;
    private static int slotK = -1;
    private static int slotL = -1;
    private static int slotM = -1;
    private static int slotN = -1;
    private static int slotO = -1;
    private static int slotP = -1;
    private static int slotQ = -1;
    private static int slotR = -1;
    private static int slotS = -1;
    private static int slotT = -1;
    private static int slotU = -1;
    private static int slotV = -1;
    private static int slotW = -1;
    private static int slotX = -1;
    private static ActivityLifecycleAds activityHandler;
    /**
     * Static, so a reset or an advance made through one listener instance changes the position
     * seen by all of them.
     */
    private static int currentFallbackIndex = 0;
    private static boolean loadingEnabled = false;
    private static final int maxFallbackIndex;

    static {
        // With debugEnabled false this is Math.max(0, 9) = 9, computed once at class load, so the
        // fallback scan stops after index 9.
        maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 9);
    }

    /**
     * Forwards to each existing network in a fixed order, with activityHandler first and
     * lastResortNetwork last; onActivityPause and onActivityDestroy use the same order.
     */
    static void onActivityResume(final Activity activity) {
        if (FallbackManager.activityHandler != null) {
            FallbackManager.activityHandler.onResume(activity);
        }
        if (FallbackManager.disabledBanner != null) {
            FallbackManager.disabledBanner.onResume(activity);
        }
        if (FallbackManager.bannerNetwork != null) {
            FallbackManager.bannerNetwork.onResume(activity);
        }
        if (FallbackManager.nativeNetwork != null) {
            FallbackManager.nativeNetwork.onResume(activity);
        }
        if (FallbackManager.rewardedNetwork != null) {
            FallbackManager.rewardedNetwork.onResume(activity);
        }
        if (FallbackManager.extraNetwork != null) {
            FallbackManager.extraNetwork.onResume(activity);
        }
        if (FallbackManager.disabledVideo != null) {
            FallbackManager.disabledVideo.onResume(activity);
        }
        if (FallbackManager.timedNetwork != null) {
            FallbackManager.timedNetwork.onResume(activity);
        }
        if (FallbackManager.disabledNative != null) {
            FallbackManager.disabledNative.onResume(activity);
        }
        if (FallbackManager.disabledInterstitial != null) {
            FallbackManager.disabledInterstitial.onResume(activity);
        }
        if (FallbackManager.lastResortNetwork != null) {
            FallbackManager.lastResortNetwork.onResume(activity);
        }
    }

    static void onActivityStart() {
    }

    static void onActivityPause(final Activity activity) {
        if (FallbackManager.activityHandler != null) {
            FallbackManager.activityHandler.onPause(activity);
        }
        if (FallbackManager.disabledBanner != null) {
            FallbackManager.disabledBanner.onPause(activity);
        }
        if (FallbackManager.bannerNetwork != null) {
            FallbackManager.bannerNetwork.onPause(activity);
        }
        if (FallbackManager.nativeNetwork != null) {
            FallbackManager.nativeNetwork.onPause(activity);
        }
        if (FallbackManager.rewardedNetwork != null) {
            FallbackManager.rewardedNetwork.onPause(activity);
        }
        if (FallbackManager.extraNetwork != null) {
            FallbackManager.extraNetwork.onPause(activity);
        }
        if (FallbackManager.disabledVideo != null) {
            FallbackManager.disabledVideo.onPause(activity);
        }
        if (FallbackManager.timedNetwork != null) {
            FallbackManager.timedNetwork.onPause(activity);
        }
        if (FallbackManager.disabledNative != null) {
            FallbackManager.disabledNative.onPause(activity);
        }
        if (FallbackManager.disabledInterstitial != null) {
            FallbackManager.disabledInterstitial.onPause(activity);
        }
        if (FallbackManager.lastResortNetwork != null) {
            FallbackManager.lastResortNetwork.onPause(activity);
        }
    }

    static void onActivityStop() {
    }

    static void onActivityDestroy(final Activity activity) {
        if (FallbackManager.activityHandler != null) {
            FallbackManager.activityHandler.onDestroy(activity);
        }
        if (FallbackManager.disabledBanner != null) {
            FallbackManager.disabledBanner.onDestroy(activity);
        }
        if (FallbackManager.bannerNetwork != null) {
            FallbackManager.bannerNetwork.onDestroy(activity);
        }
        if (FallbackManager.nativeNetwork != null) {
            FallbackManager.nativeNetwork.onDestroy(activity);
        }
        if (FallbackManager.rewardedNetwork != null) {
            FallbackManager.rewardedNetwork.onDestroy(activity);
        }
        if (FallbackManager.extraNetwork != null) {
            FallbackManager.extraNetwork.onDestroy(activity);
        }
        if (FallbackManager.disabledVideo != null) {
            FallbackManager.disabledVideo.onDestroy(activity);
        }
        if (FallbackManager.timedNetwork != null) {
            FallbackManager.timedNetwork.onDestroy(activity);
        }
        if (FallbackManager.disabledNative != null) {
            FallbackManager.disabledNative.onDestroy(activity);
        }
        if (FallbackManager.disabledInterstitial != null) {
            FallbackManager.disabledInterstitial.onDestroy(activity);
        }
        if (FallbackManager.lastResortNetwork != null) {
            FallbackManager.lastResortNetwork.onDestroy(activity);
        }
    }

    static void onActivityRestart() {
    }

    @Override
    public final void resetFallbackIndex() {
        // The next getNextFallbackNetwork call increments before scanning, so after a reset the
        // scan begins at index 1.
        currentFallbackIndex = 0;
    }

    @Override
    public final void getNextFallbackNetwork(Activity activity, View showAdSlot) {
        // Returning here leaves currentFallbackIndex unchanged, so a null slot does not use up a
        // fallback step.
        if (showAdSlot == null) {
            return;
        }

        // For example, if the index is 0 it becomes 1, and i then climbs 1, 2, … until it passes
        // maxFallbackIndex (9) or a branch picks a network.
        currentFallbackIndex++;
        int i = currentFallbackIndex;
        AdNetwork networkToLoad = null;
        while (true) {
            if (i > FallbackManager.maxFallbackIndex) {
                break;
            }
            // The only branch that selects a network needs debugEnabled to be set and i to equal
            // -1. When it runs, it stores that index and creates the extra network on first use,
            // then reuses the same object. Otherwise the loop ends at i = 10 with networkToLoad
            // still null.
            if (debugEnabled && i == -1) {
                currentFallbackIndex = i;
                if (FallbackManager.extraNetwork == null) {
                    FallbackManager.extraNetwork = new ExtraNetwork();
                }
                networkToLoad = FallbackManager.extraNetwork;
                break;
            }
            i++;
        }
        if (networkToLoad != null) {
            // Before showing, the chosen network gets this manager as its fallbackListener and has
            // reloadEnabled switched on.
            networkToLoad.fallbackListener = this;
            networkToLoad.reloadEnabled = true;
            // The view is looked up inside showAdSlot using the network's own view id. If the
            // lookup returns null, showAd is skipped and nothing is displayed.
            final View adView = ViewLookup.findView(showAdSlot, networkToLoad.getViewId());
            if (adView != null) {
                networkToLoad.showAd(activity, adView);
            }
        }
    }
}
