/*
 * Integer codes from 0 to 3, one per point in an interstitial's display, choosing when the pending
 * action runs.
 */
package com.mivorio.dev706873.app789348;

/**
 * When an interstitial runs its pending action.
 */
public final class AdState {
    public static final int CALLBACK_IMMEDIATE = 0;
    public static final int CALLBACK_ON_SHOWN = 1;
    public static final int CALLBACK_ON_SHOWN_OR_CLOSED = 2;
    public static final int CALLBACK_AFTER_SHOW = 3;
}
