/*
 * Test helpers shared by the screen tests: they launch the index and viewer activities with
 * Robolectric, run the paused main looper, and reach views, menu items and started intents.
 * Background image loads post their results to the main looper, so idle and waitFor are how every
 * test lets them land. read and asset return raw bytes, so tests can compare what the app saved or
 * served with the packaged asset.
 */
package com.mivorio.dev706873.app789348;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app's screens in tests as a user would.
 */
final class Screens {
    /**
     * Folder under the app's assets that holds the photos, relative to the assets root; tests
     * append photo file names to it, and ShareTest also appends it to the provider URI.
     */
    static final String ASSETS = "Gallery148134/gallery_789348_706873_148134/";

    static void idle() {
        // Runs the tasks now due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background loads post to it). */
    static void waitFor(final BooleanSupplier condition) throws InterruptedException {
        final long deadline = System.currentTimeMillis() + 5000;
        // The condition is first checked after one idle, so a condition that is already met
        // returns without sleeping.
        idle();
        while (!condition.getAsBoolean()) {
            // Past the five-second deadline the test fails instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle();
        }
    }

    /** Starts the launcher activity that the manifest names. */
    @SuppressWarnings("unchecked")
    static ActivityController<Gallery148134> startIndex() throws ClassNotFoundException {
        // Resolving the launch intent through the package manager makes the test follow whichever
        // activity the manifest marks as launcher; the cast below assumes it is Gallery148134.
        final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Class<Gallery148134> launcher = (Class<Gallery148134>) Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible; idle then runs what
        // those steps posted.
        final ActivityController<Gallery148134> controller = Robolectric.buildActivity(launcher, launch).setup();
        idle();
        return controller;
    }

    static ActivityController<Gallery148134_Content> startViewer(final int index) throws InterruptedException {
        // index_position is the extra from which the viewer reads its starting page.
        return startViewer(new Intent(RuntimeEnvironment.getApplication(), Gallery148134_Content.class)
                .putExtra("index_position", index), null);
    }

    /**
     * Starts the viewer and waits until its live pages show their photos. Glide is shared by all
     * tests, so a load left running at a test's end could leave a later test waiting.
     */
    static ActivityController<Gallery148134_Content> startViewer(final Intent intent, final Bundle savedState)
            throws InterruptedException {
        final ActivityController<Gallery148134_Content> controller = Robolectric.buildActivity(Gallery148134_Content.class, intent);
        // A non-null bundle is handed to setup as saved instance state, as after recreation; null
        // starts fresh.
        final ViewPager pager = (savedState == null ? controller.setup() : controller.setup(savedState)).get().viewPager;
        // Only pages already attached to the pager are waited on.
        for (int i = 0; i < pager.getChildCount(); i++) {
            final ImageView photo = (ImageView) pager.getChildAt(i).findViewById(R.id.photo);
            waitFor(() -> photo.getDrawable() != null);
        }
        return controller;
    }

    static View thumbnail(final Gallery148134 index, final int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws for thumbnails off the grid.
        return index.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An item of the screen's options menu, from the action bar. */
    static MenuItem optionsItem(final Activity activity, final int id) {
        // The action bar is an appcompat Toolbar; findItem gives null for an item the menu lacks,
        // which WallpaperTest relies on.
        final Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        return bar.getMenu().findItem(id);
    }

    /** Builds the view's long-press context menu and returns its item in the given group. */
    static MenuItem contextItem(final View view, final int groupId) {
        final ContextMenuBuilder menu = new ContextMenuBuilder(view.getContext());
        // createContextMenu asks the view's context menu listener to fill the menu, as a long
        // press would.
        view.createContextMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getGroupId() == groupId) {
                return menu.getItem(i);
            }
        }
        // If no item is in that group, the result is null.
        return null;
    }

    static Intent nextStarted(final Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static byte[] read(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        // Copies until read reports the end of the stream with -1, then closes the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static byte[] asset(final String name) throws IOException {
        return read(RuntimeEnvironment.getApplication().getAssets().open(ASSETS + name));
    }
}
