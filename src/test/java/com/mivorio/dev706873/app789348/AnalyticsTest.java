/*
 * Robolectric tests that drive the screens and read back what analytics wrote under the "Flurry"
 * log tag. They check event order and contents, the empty ad slots and the dashboard's behaviour.
 * A recorder placed into FallbackManager's private static activityHandler through reflection
 * captures lifecycle calls. Log entries are read by index, so the order of startup events is part
 * of what is asserted.
 */
package com.mivorio.dev706873.app789348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

/**
 * Analytics, the ad slots and the dashboard base.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static final String PACKAGE = "com.mivorio.dev706873.app789348";

    /**
     * Dashboard with every optional part turned off; its layout supplies the contentAdLayout slot
     * the test inspects.
     */
    public static class Dashboard extends DashboardActivity {
        @Override
        protected boolean shouldHideActionBar() {
            return false;
        }

        @Override
        protected boolean shouldShowContentAd() {
            return false;
        }

        @Override
        protected String getActivityTitle() {
            return "Dashboard";
        }

        @Override
        protected void setContentLayout() {
            setContentView(R.layout.photo_index_main);
        }

        @Override
        protected boolean shouldShowAds() {
            return false;
        }
    }

    public static class ListedDashboard extends Dashboard {
        @Override
        public String[] getActivityClasses() {
            // Uses the binary name of this nested class, with "$", and places it second so its
            // expected index is 1.
            return new String[]{"Gallery148134", "AnalyticsTest$ListedDashboard"};
        }
    }

    private static List<String> flurryLog() {
        final List<String> messages = new ArrayList<>();
        // Messages are kept in the order they were logged, so tests can assert positions.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Flurry")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static Field lifecycleHandler() throws NoSuchFieldException {
        // The field is private and static, hence setAccessible and a null target when it is set.
        final Field field = FallbackManager.class.getDeclaredField("activityHandler");
        field.setAccessible(true);
        return field;
    }

    @After
    public void dropLifecycleRecorder() throws Exception {
        // Clears the static recorder so that later tests' screens do not report into it.
        lifecycleHandler().set(null, null);
    }

    @Test
    public void appStartAndEachScreenAreReportedAndTheSlotsStayEmpty() throws Exception {
        final List<String> lifecycle = new ArrayList<>();
        // Installed before any screen starts, so every lifecycle call is captured.
        lifecycleHandler().set(null, new ActivityLifecycleAds() {
            public void onResume(Activity activity) {
                lifecycle.add("resume " + activity.getClass().getSimpleName());
            }

            public void onPause(Activity activity) {
                lifecycle.add("pause " + activity.getClass().getSimpleName());
            }

            public void onDestroy(Activity activity) {
                lifecycle.add("destroy " + activity.getClass().getSimpleName());
            }
        });
        final ActivityController<Gallery148134> indexController = Screens.startIndex();
        final Gallery148134_Content viewer = Screens.startViewer(0).get();

        final List<String> log = flurryLog();
        // Index 0 is not checked; entries 1 to 4 are the package property, the launch event, the
        // index screen's page view without an activity type, and the viewer's page view of type
        // Photo.
        assertEquals("property package_name=" + PACKAGE, log.get(1));
        assertTrue(log.get(2).startsWith("event app_launch {package_name=" + PACKAGE));
        assertEquals("event page_view {package_name=" + PACKAGE + "}", log.get(3));
        assertTrue(log.get(4).startsWith("event page_view {") && log.get(4).contains("activity_type=Photo"));
        // Neither ad slot gains a child view.
        assertEquals(0, ((ViewGroup) indexController.get().findViewById(R.id.contentAdLayout)).getChildCount());
        assertEquals(0, ((ViewGroup) viewer.findViewById(R.id.contentAdLayout)).getChildCount());

        // The session ends with the task's root screen.
        indexController.get().finish();
        // Calling finish first makes isFinishing true, so the task root's onDestroy ends the
        // session.
        indexController.pause().stop().destroy();
        // The viewer stays resumed; only the index is paused and destroyed.
        assertEquals("[resume Gallery148134, resume Gallery148134_Content, pause Gallery148134, destroy Gallery148134]",
                lifecycle.toString());
        assertFalse(Analytics.isFlurryReady());
        assertEquals("session ended", flurryLog().get(5));
    }

    @Test
    public void eventsNeedASessionAndLeaveOutAnEmptyActivityType() {
        final int logged = flurryLog().size();
        // A null type and an empty type both give a page view carrying only the package name.
        Analytics.logPageView(null);
        Analytics.logPageView("");
        Analytics.logBannerAd();
        assertEquals("event page_view {package_name=" + PACKAGE + "}", flurryLog().get(logged));
        assertEquals("event page_view {package_name=" + PACKAGE + "}", flurryLog().get(logged + 1));
        assertEquals("event banner_ad {package_name=" + PACKAGE + "}", flurryLog().get(logged + 2));

        Analytics.endFlurrySession();
        Analytics.logPageView("Photo");
        Analytics.logBannerAd();
        // Growth by four covers the three events plus the session-end line, so the two events
        // logged after the session ended add nothing.
        assertEquals(logged + 4, flurryLog().size());
    }

    @Test
    public void aDashboardFindsItsPositionAndSharesTheApp() {
        final Dashboard unlisted = Robolectric.buildActivity(Dashboard.class).setup().get();
        // -1 because this class is not among the listed screen names.
        assertEquals(-1, unlisted.currentIndex);
        assertEquals("Dashboard", unlisted.getSupportActionBar().getTitle());
        assertEquals(0, ((ViewGroup) unlisted.findViewById(R.id.contentAdLayout)).getChildCount());
        final DashboardActivity dashboard = Robolectric.buildActivity(ListedDashboard.class).setup().get();
        assertEquals(1, dashboard.currentIndex);

        final RoboMenu menu = new RoboMenu(dashboard);
        dashboard.onCreateOptionsMenu(menu);
        final MenuItem share = menu.findItem(R.id.share);
        // The share item is consumed and starts a chooser whose EXTRA_INTENT is the plain
        // ACTION_SEND.
        assertTrue(dashboard.onOptionsItemSelected(share));
        final Intent send = Screens.nextStarted(dashboard).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + PACKAGE));
    }
}
