/*
 * Robolectric tests of the full-screen viewer, Gallery148134_Content: opening it from a thumbnail,
 * paging, the captions toggle and the starting position. Viewers are started through
 * Screens.startViewer, which waits for the live pages' photos, and pages are read through the
 * fragments the pager adapter holds. The captions toggle is driven by calling
 * onOptionsItemSelected with the real menu item. Its state is checked across recreation and
 * against a saved bundle under the key CaptionState.
 */
package com.mivorio.dev706873.app789348;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
    private static View page(final Gallery148134_Content viewer, final int position) {
        // Each held fragment is unwrapped with get(); a position whose fragment the adapter does
        // not hold makes this throw, so only live pages can be read.
        return ((PhotoViewerFragment) viewer.pagerAdapter.photoFragments.get(position).get()).getView();
    }

    private static String text(final View page, final int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int captionVisibility(final Gallery148134_Content viewer, final int position) {
        return page(viewer, position).findViewById(R.id.caption).getVisibility();
    }

    @Test
    public void tappingAThumbnailOpensThatPhotoAndSwipingShowsTheNext() throws Exception {
        final Gallery148134 index = Screens.startIndex().get();
        Screens.thumbnail(index, 1).performClick();
        // The index only records the intent; the test checks its target and then launches it
        // itself.
        final Intent intent = Screens.nextStarted(index);
        assertEquals(Gallery148134_Content.class.getName(), intent.getComponent().getClassName());

        final Gallery148134_Content viewer = Screens.startViewer(intent, null).get();
        // The tapped thumbnail's position, 1, becomes the viewer's current page.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        final View page = page(viewer, 1);
        assertEquals("Green", text(page, R.id.title));
        assertEquals("A green photo.", text(page, R.id.caption));
        // Decoded as GlideConfiguration asks.
        assertEquals(Bitmap.Config.ARGB_8888,
                ((BitmapDrawable) ((ImageView) page.findViewById(R.id.photo)).getDrawable()).getBitmap().getConfig());

        viewer.viewPager.setCurrentItem(2);
        // Idling runs the work the page change queued before page 2 is read.
        Screens.idle();
        assertEquals("Blue", text(page(viewer, 2), R.id.title));

    }

    @Test
    public void captionsToggleHidesLivePagesAndSurvivesRecreation() throws Exception {
        // Opening at 1 leaves pages 0 to 2 live, which the loop below expects.
        final ActivityController<Gallery148134_Content> controller = Screens.startViewer(1);
        Gallery148134_Content viewer = controller.get();
        // One toggle hides the caption on every live page, not just the current one.
        viewer.onOptionsItemSelected(Screens.optionsItem(viewer, R.id.captions));
        for (int position = 0; position < 3; position++) {
            assertEquals(View.INVISIBLE, captionVisibility(viewer, position));
        }

        // recreate destroys and rebuilds the activity through its saved state, so the hidden
        // setting must come back from there.
        viewer = controller.recreate().get();
        Screens.idle();
        assertEquals(View.INVISIBLE, captionVisibility(viewer, viewer.viewPager.getCurrentItem()));
        viewer.onOptionsItemSelected(Screens.optionsItem(viewer, R.id.captions));
        assertEquals(View.VISIBLE, captionVisibility(viewer, viewer.viewPager.getCurrentItem()));
    }

    @Test
    public void savedCaptionStateIsRestoredAndDefaultsToShown() throws Exception {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery148134_Content.class);
        final Bundle hidden = new Bundle();
        // A saved false under CaptionState starts the captions hidden; a bundle without the key
        // starts them shown.
        hidden.putBoolean("CaptionState", false);
        assertEquals(View.INVISIBLE, captionVisibility(Screens.startViewer(intent, hidden).get(), 0));
        assertEquals(View.VISIBLE, captionVisibility(Screens.startViewer(intent, new Bundle()).get(), 0));
    }

    @Test
    public void aMissingOrUnsetIndexOpensTheFirstPhoto() throws Exception {
        final Intent noExtra = new Intent(RuntimeEnvironment.getApplication(), Gallery148134_Content.class);
        // Without the index_position extra, and with the value -1, the viewer starts at page 0.
        assertEquals(0, Screens.startViewer(noExtra, null).get().viewPager.getCurrentItem());
        assertEquals(0, Screens.startViewer(-1).get().viewPager.getCurrentItem());
    }
}
