package com.mivorio.dev706873.app789348;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

import java.util.HashMap;
import java.util.Map;

final class Analytics$1 implements FlurryAgentListener {
    @Override
    public final void onSessionStarted() {
        FlurryAgent.addSessionProperty("package_name", "com.mivorio.dev706873.app789348");
        Map<String, String> containerForValues = new HashMap<>();
        containerForValues.put("package_name", "com.mivorio.dev706873.app789348");
        FlurryAgent.logEvent("app_launch", containerForValues);
    }
}
