/*
 * Stand-in for the Flurry analytics agent, whose SDK and servers are not here. It keeps the session
 * state and writes each session property and event to the log under the tag "Flurry"; nothing is
 * sent anywhere. Only the members that the app calls, under the agent's own names; init, the start
 * call, is this stand-in's own.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "Flurry";
    private static boolean sessionActive;

    private FlurryAgent() {
    }

    /**
     * Starts a session for the given application and tells the listener that it started.
     */
    public static void init(final Context context, final FlurryAgentListener listener) {
        sessionActive = true;
        Log.i(TAG, "session started: " + context.getPackageName());
        if (listener != null) {
            listener.onSessionStarted();
        }
    }

    /**
     * Whether a session is running.
     */
    public static boolean isSessionActive() {
        return sessionActive;
    }

    /**
     * Sets a session property.
     */
    public static void addSessionProperty(final String name, final String value) {
        Log.i(TAG, "property " + name + "=" + value);
    }

    /**
     * Logs an event with its parameters.
     */
    public static void logEvent(final String event, final Map<String, String> parameters) {
        Log.i(TAG, "event " + event + " " + parameters);
    }

    /**
     * Ends the session.
     */
    public static void onEndSession(final Context context) {
        // Ignores the context and only clears the flag; Flurry's onEndSession ends the session
        // begun for that context.
        sessionActive = false;
        Log.i(TAG, "session ended");
    }
}
