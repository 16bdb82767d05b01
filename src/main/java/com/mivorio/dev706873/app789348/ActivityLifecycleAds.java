/*
 * Receives each screen's resume, pause and destroy; the test puts one into FallbackManager's
 * activityHandler to record these calls.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;

/**
 * Ads that follow the lifecycle of the screen that shows them.
 */
public interface ActivityLifecycleAds {
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);
}
