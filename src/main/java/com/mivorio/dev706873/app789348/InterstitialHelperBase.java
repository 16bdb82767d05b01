/*
 * Base for interstitial ad helpers: subclasses supply loading, showing and an ad state, and this
 * class decides when a caller's pending action runs. showWithCallback stores the action and runs
 * it at once or defers it, depending on getAdState and isLoaded. A deferred action runs in
 * onAdShown or onAdClosed, which subclasses call from their ad callbacks. An action is cleared
 * after it runs, so later callbacks find nothing to run.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
    static boolean audioPaused;
    static AudioServiceReceiver audioReceiver;
    static AudioItem lastAudioItem;
    static Context appContext;
    private Runnable pendingAction;
    boolean loaded = true;

    /**
     * Acts only on the Paused action: when audioPaused is set, it stores the item carried by the
     * intent in the static lastAudioItem and clears the flag, so one pause is recorded each time
     * the flag is set.
     */
    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "".equals(intent.getAction())) {
                String actionName = intent.getStringExtra("");

                switch (AudioService.AudioAction.valueOf(actionName)) {
                    case Paused:
                        if (audioPaused) {
                            lastAudioItem = intent.getParcelableExtra("");
                            audioPaused = false;
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    }

    protected abstract boolean isReady();

    /**
     * Return the ad state, one of the AdState values
     *
     */
    protected abstract int getAdState();

    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    protected abstract boolean isLoaded();

    protected abstract void loadAd();

    protected void onAdDismissed() {

    }

    protected final void onAdShown() {
        // Two states release the action when the ad appears; in every state AdLoader is told the
        // interstitial is finished.
        if (getAdState() == AdState.CALLBACK_ON_SHOWN || getAdState() == AdState.CALLBACK_ON_SHOWN_OR_CLOSED) {
            runPendingAction();
        }
        AdLoader.onInterstitialFinished();
    }

    protected final void onAdClosed() {
        // In CALLBACK_ON_SHOWN_OR_CLOSED the action normally already ran in onAdShown and was
        // cleared, so this only runs it if that callback did not.
        if (getAdState() == AdState.CALLBACK_ON_SHOWN_OR_CLOSED) {
            runPendingAction();
        }
        AdLoader.onInterstitialFinished();
    }

    protected abstract boolean showAd(Activity activity);

    /**
     * Stores the given action and runs it right away or, depending on the ad state,
     * once it is known whether the interstitial is loaded.
     *
     * @return whether the interstitial is loaded
     */
    public final boolean showWithCallback(Runnable runnable) {
        pendingAction = runnable;

        // In CALLBACK_IMMEDIATE the action runs before the loaded check.
        if (getAdState() == AdState.CALLBACK_IMMEDIATE) {
            runPendingAction();
            AdLoader.onInterstitialFinished();
        }

        boolean shown = isLoaded();

        // An unloaded ad never holds the action back: it runs here and false is returned. With a
        // loaded ad in CALLBACK_ON_SHOWN, the action instead waits for onAdShown.
        if (!shown || (getAdState() == AdState.CALLBACK_AFTER_SHOW)) {
            runPendingAction();
            AdLoader.onInterstitialFinished();
        }

        return (shown);
    }
}
