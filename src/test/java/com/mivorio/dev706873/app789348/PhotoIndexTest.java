/*
 * Robolectric tests of the launcher's thumbnail grid and of ImageCache. Each test starts the
 * launcher through Screens.startIndex and reads its recyclerView or layoutManager fields directly.
 * Image checks go through Screens.waitFor, because decoded drawables reach views only through
 * posts to the main looper. The cache test takes the application's ImageCache through getInstance
 * and drives it with ImageLoadTask objects tied to plain ImageViews.
 */
package com.mivorio.dev706873.app789348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoIndexTest {
    @Test
    public void launcherShowsOneThumbnailPerIndexFile() throws Exception {
        final Gallery148134 index = Screens.startIndex().get();
        final int count = index.getResources().getStringArray(R.array.Gallery148134_photo_index_files).length;
        // The adapter must hold one item per entry of the photo index array.
        assertEquals(count, index.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            final ImageView thumbnail = (ImageView) Screens.thumbnail(index, i).findViewById(R.id.thumbnail);
            // Each thumbnail must get its drawable within the five seconds waitFor allows, or the
            // test fails.
            Screens.waitFor(() -> thumbnail.getDrawable() != null);
        }
    }

    @Test
    public void columnsFillTheWidthFromAThirdOfTheShorterSide() throws Exception {
        // 900x1920: a third of the width divides it exactly, 3 columns.
        RuntimeEnvironment.setQualifiers("w900dp-h1920dp-mdpi");
        // setQualifiers applies to activities started afterwards, so each assertion launches a
        // fresh index under the new screen size.
        assertEquals(3, ((GridLayoutManager) Screens.startIndex().get().layoutManager).getSpanCount());
        // 1000x1920: 1000/333 leaves a remainder, so one more column.
        RuntimeEnvironment.setQualifiers("w1000dp-h1920dp-mdpi");
        assertEquals(4, ((GridLayoutManager) Screens.startIndex().get().layoutManager).getSpanCount());
    }

    @Test
    public void cacheAnswersAHitAtOnceAndSkipsAViewThatMovedOn() throws Exception {
        final ImageCache cache = ImageCache.getInstance(RuntimeEnvironment.getApplication());
        final String path = Screens.ASSETS + "photo_2.jpg";
        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag(path);
        // A miss answers null and leaves loading to the given task; the view's tag equals the
        // path, so the drawable is set on it once loaded.
        assertNull(cache.getDrawable(path, new ImageLoadTask(view, path)));
        Screens.waitFor(() -> view.getDrawable() != null);
        final ImageLoadTask unused = new ImageLoadTask(view, path);
        // A hit returns the very drawable already on the view and never runs the passed task,
        // which stays PENDING.
        assertSame(view.getDrawable(), cache.getDrawable(path, unused));
        assertEquals(AsyncTask.Status.PENDING, unused.getStatus());

        final String other = Screens.ASSETS + "photo_3.jpg";
        final ImageView recycled = new ImageView(RuntimeEnvironment.getApplication());
        // A tag other than the path stands for a view recycled to show another photo.
        recycled.setTag("another photo");
        assertNull(cache.getDrawable(other, new ImageLoadTask(recycled, other)));
        // Polling with fresh tasks until the cache answers shows that the load has finished.
        Screens.waitFor(() -> cache.getDrawable(other, new ImageLoadTask(recycled, other)) != null);
        // After the remaining posts run, the view is still empty: the loaded image is not set on a
        // view whose tag has moved on.
        Screens.idle();
        assertNull(recycled.getDrawable());
    }
}
