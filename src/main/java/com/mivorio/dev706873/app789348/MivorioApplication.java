/*
 * Keeps the running Application in a static so helpers such as FeatureCheck and WallpaperCompat
 * can reach system services; getInstance returns null until onCreate has run.
 */
package com.mivorio.dev706873.app789348;

import android.app.Application;

import com.flurry.android.FlurryAgent;

/**
 * The application: keeps its instance for code without a Context and starts the analytics session.
 */
public class MivorioApplication extends Application {
    private static MivorioApplication instance;

    public static MivorioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlurryAgent.init(this, new Analytics.SessionStartListener());
    }
}
