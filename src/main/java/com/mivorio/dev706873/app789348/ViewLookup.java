/*
 * Holds the ad slot positions and a view search that tolerates null.
 */
package com.mivorio.dev706873.app789348;

import android.view.View;

public final class ViewLookup {
    /**
     * Where on a screen an ad slot stands.
     */
    public enum AdPosition {
        CONTENT
    }

    /**
     * The view with the given id inside root, or null.
     */
    public static View findView(final View root, final int id) {
        // A null root gives null instead of throwing.
        return root == null ? null : root.findViewById(id);
    }
}
