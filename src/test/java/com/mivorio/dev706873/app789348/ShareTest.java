/*
 * Robolectric tests of sharing a photo from both screens and of the app's FileAssetProvider. Each
 * share test triggers the share action. assertSharesPhoto then takes the started chooser, unwraps
 * its ACTION_SEND intent and resolves the stream URI through the ContentResolver. It checks the
 * row's metadata and that the bytes served equal the packaged asset. The last test queries the
 * provider directly for an asset that does not exist.
 */
package com.mivorio.dev706873.app789348;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Provider authority in URI form; the asset path follows it directly, so a photo's URI is this
     * plus Screens.ASSETS plus its file name.
     */
    private static final String PROVIDER = "content://com.mivorio.dev706873.app789348.provider.FileAssetProvider/";

    /** Checks the started share chooser and what its stream URI serves. */
    private static void assertSharesPhoto(final Activity activity, final String name) throws Exception {
        final Intent chooser = Screens.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        final Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PROVIDER + Screens.ASSETS + name, stream.toString());

        final ContentResolver resolver = activity.getContentResolver();
        final byte[] bytes = Screens.asset(name);
        // The query must give one row whose size equals the asset's byte length.
        try (Cursor cursor = resolver.query(stream, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(name, cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
            assertEquals(bytes.length, cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
            assertEquals("image/jpeg", cursor.getString(cursor.getColumnIndexOrThrow("mime_type")));
        }
        assertArrayEquals(bytes, Screens.read(resolver.openInputStream(stream)));
    }

    @Test
    public void viewerOptionsMenuSharesTheCurrentPhoto() throws Exception {
        // Page 2 holds photo_3.jpg: pages count from 0, file names from 1.
        final Gallery148134_Content viewer = Screens.startViewer(2).get();
        viewer.onOptionsItemSelected(Screens.optionsItem(viewer, R.id.share));
        assertSharesPhoto(viewer, "photo_3.jpg");
    }

    @Test
    public void indexContextMenuSharesThatPhoto() throws Exception {
        final Gallery148134 index = Screens.startIndex().get();
        // Group id 3 picks the share item from thumbnail 1's context menu, which is photo_2.jpg.
        index.onContextItemSelected(Screens.contextItem(Screens.thumbnail(index, 1), 3));
        assertSharesPhoto(index, "photo_2.jpg");
    }

    @Test
    public void aMissingAssetHasNoSizeAndCannotBeOpened() {
        final Uri missing = Uri.parse(PROVIDER + Screens.ASSETS + "missing.jpg");
        final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor cursor = resolver.query(missing, null, null, null, null)) {
            // A missing asset still gets a row with its display name, but no _size column.
            assertTrue(cursor.moveToFirst());
            assertEquals("missing.jpg", cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
            assertFalse(cursor.getColumnIndex("_size") >= 0);
        }
        try {
            resolver.openInputStream(missing);
            fail();
        } catch (FileNotFoundException e) {
            // Opening fails with a FileNotFoundException whose message names the full URI.
            assertEquals("Unable to open " + missing, e.getMessage());
        }
    }
}
