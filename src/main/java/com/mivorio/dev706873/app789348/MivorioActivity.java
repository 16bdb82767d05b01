/*
 * Shared base for the app's screens. A subclass supplies the title, the layout and the ads
 * decision, and calls setupActivity from its own creation code. setupActivity applies the optional
 * theme override before the layout is inflated, then fills the support action bar. Every lifecycle
 * step is passed to FallbackManager's static hooks, and onDestroy ends the analytics session when
 * the finishing screen is the task's root.
 */
package com.mivorio.dev706873.app789348;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: sets the layout, action bar and theme override, reports a page view,
 * and hands its lifecycle on to FallbackManager.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    /**
     * Whether a screen may show ads with the given ad provider; "none" means no ads.
     */
    public static final class AdSettings {
        /**
         * Only the provider string decides; the activity is unused. Null and "none" give false,
         * and any other non-null value gives true.
         */
        public final boolean isEnabled(final Activity activity, final String provider) {
            return provider != null && !"none".equals(provider);
        }
    }

    protected abstract String getActivityTitle();

    protected abstract void setContentLayout();

    protected abstract boolean shouldShowAds();

    /**
     * The package-relative class names of the app's screens.
     */
    public String[] getActivityClasses() {
        // Read from resources on every call; subclasses may override it, as the test does to list
        // itself at a chosen position.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    /**
     * Null by default; the test shows that a page view logged with a null type carries no
     * activity_type entry.
     */
    protected String getActivityType() {
        return null;
    }

    protected boolean isDetailActivity() {
        return false;
    }

    protected boolean isTitleVisible() {
        return false;
    }

    protected String getTitleText() {
        return null;
    }

    /**
     * The style applied over the theme before the layout is set, or 0 for none.
     */
    protected int getThemeOverride() {
        // Detail screens get the DetailOverrides_UnpinnedNoImage style; every other screen returns
        // 0, which setupActivity treats as nothing to apply.
        return isDetailActivity() ? R.style.DetailOverrides_UnpinnedNoImage : 0;
    }

    protected final void setupActivity() {
        // The style must be on the theme before setContentLayout inflates the views, since their
        // attributes are resolved at inflation; the force flag true lets it replace values the
        // theme already has.
        final int themeOverride = getThemeOverride();
        if (themeOverride != 0) {
            getTheme().applyStyle(themeOverride, true);
        }
        setContentLayout();
        final ActionBar actionBar = getSupportActionBar();
        // Null when the theme supplies no action bar, in which case the title and up button are
        // skipped.
        if (actionBar != null) {
            actionBar.setTitle(getActivityTitle());
            if (isTitleVisible()) {
                actionBar.setSubtitle(getTitleText());
            }
            // Only detail screens show the up arrow.
            actionBar.setDisplayHomeAsUpEnabled(isDetailActivity());
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each created screen logs one page view tagged with its activity type.
        Analytics.logPageView(getActivityType());
    }

    @Override
    protected void onStart() {
        super.onStart();
        FallbackManager.onActivityStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FallbackManager.onActivityRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackManager.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        // Hooks run before super on the way down and after super on the way up, so FallbackManager
        // is always called while the activity is still in its earlier state.
        FallbackManager.onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        FallbackManager.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        FallbackManager.onActivityDestroy(this);
        // The analytics session lasts as long as the task's root screen.
        if (isTaskRoot() && isFinishing()) {
            Analytics.endFlurrySession();
        }
        super.onDestroy();
    }
}
