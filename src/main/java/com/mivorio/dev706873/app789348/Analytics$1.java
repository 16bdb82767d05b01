package com.mivorio.dev706873.app789348;

import com.flurry.android.a;
import com.flurry.android.b;

import java.util.HashMap;
import java.util.Map;

final class Analytics$1 implements b {
    @Override
    public final void a() {
        a.a("package_name", "com.mivorio.dev706873.app789348");
        Map<String, String> containerForValues = new HashMap<>();
        containerForValues.put("package_name", "com.mivorio.dev706873.app789348");
        a.a("app_launch", containerForValues);
    }
}
