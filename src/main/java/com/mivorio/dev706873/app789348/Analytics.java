/*
 * Sends Flurry analytics events, each tagged with the app's package name. The session-start
 * listener records that name as a session property and sends an app_launch event. Static helpers
 * log banner_ad and page_view events, and the last two methods check for or end the Flurry
 * session.
 */
package com.mivorio.dev706873.app789348;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Every logger returns early unless FlurryAgent.isSessionActive() is true, so events logged before
 * then are dropped, not queued.
 */
public final class Analytics {
    /**
     * Told when the session starts: sets the package_name property and sends app_launch.
     */
    static final class SessionStartListener implements FlurryAgentListener {
        @Override
        public final void onSessionStarted() {
            // The session property tags the session itself, while the map below is sent with the
            // app_launch event, so the name is recorded in both places.
            FlurryAgent.addSessionProperty("package_name", "com.mivorio.dev706873.app789348");
            Map<String, String> containerForValues = new HashMap<>();
            containerForValues.put("package_name", "com.mivorio.dev706873.app789348");
            FlurryAgent.logEvent("app_launch", containerForValues);
        }
    }

    public static void logBannerAd() {
        if (!FlurryAgent.isSessionActive()) {
            return;
        }
        final Map<String, String> containerForValues = new HashMap<>();
        containerForValues.put("package_name", "com.mivorio.dev706873.app789348");
        FlurryAgent.logEvent("banner_ad", containerForValues);
    }

    public static void logPageView(final String activityTypeName) {
        if (!FlurryAgent.isSessionActive()) {
            return;
        }
        final Map<String, String> containerForValues = new HashMap<>();
        containerForValues.put("package_name", "com.mivorio.dev706873.app789348");
        // A null or empty activity type leaves the key out, so that page_view carries only
        // package_name.
        if (activityTypeName != null && !activityTypeName.equals("")) {
            containerForValues.put("activity_type", activityTypeName);
        }
        FlurryAgent.logEvent("page_view", containerForValues);
    }

    /**
     * Runs the same check the loggers use, so callers can test it before logging.
     */
    public static boolean isFlurryReady() {
        return FlurryAgent.isSessionActive();
    }

    public static void endFlurrySession() {
        if (!FlurryAgent.isSessionActive()) {
            return;
        }
        // Passes the application object from MivorioApplication.getInstance(); the early return
        // above means this is only called while a session is active.
        FlurryAgent.onEndSession(MivorioApplication.getInstance());
    }
}
