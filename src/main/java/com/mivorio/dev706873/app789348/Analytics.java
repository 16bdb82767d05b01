package com.mivorio.dev706873.app789348;

import com.flurry.android.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Every logger returns early unless a.a() is true, so events logged before then are dropped, not
 * queued.
 */
public final class Analytics {
    public static void logBannerAd() {
        if (!a.a()) {
            return;
        }
        final Map<String, String> containerForValues = new HashMap<>();
        containerForValues.put("package_name", "com.mivorio.dev706873.app789348");
        a.a("banner_ad", containerForValues);
    }

    public static void logPageView(final String activityTypeName) {
        if (!a.a()) {
            return;
        }
        final Map<String, String> containerForValues = new HashMap<>();
        containerForValues.put("package_name", "com.mivorio.dev706873.app789348");
        // A null or empty name omits activity_type instead of sending an empty value.
        if (activityTypeName != null && !activityTypeName.equals("")) {
            containerForValues.put("activity_type", activityTypeName);
        }
        a.a("page_view", containerForValues);
    }

    public static boolean isFlurryReady() {
        return a.a();
    }

    public static void endFlurrySession() {
        if (!a.a()) {
            return;
        }
        a.b();
    }
}
