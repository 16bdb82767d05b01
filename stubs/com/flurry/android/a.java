/*
 * Stand-in for the Flurry analytics agent, whose SDK and servers are not here. It keeps the session
 * state and writes each session property and event to the log under the tag "Flurry"; nothing is
 * sent anywhere. Only the members that the app calls.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class a {
    private static final String TAG = "Flurry";
    private static boolean sessionActive;

    private a() {
    }

    /**
     * Starts a session for the given application and tells the listener that it started.
     */
    public static void init(final Context context, final b listener) {
        sessionActive = true;
        Log.i(TAG, "session started: " + context.getPackageName());
        if (listener != null) {
            listener.a();
        }
    }

    /**
     * Whether a session is running.
     */
    public static boolean a() {
        return sessionActive;
    }

    /**
     * Sets a session property.
     */
    public static void a(final String name, final String value) {
        Log.i(TAG, "property " + name + "=" + value);
    }

    /**
     * Logs an event with its parameters.
     */
    public static void a(final String event, final Map<String, String> parameters) {
        Log.i(TAG, "event " + event + " " + parameters);
    }

    /**
     * Ends the session.
     */
    public static void b() {
        sessionActive = false;
        Log.i(TAG, "session ended");
    }
}
