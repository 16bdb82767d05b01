/*
 * Robolectric tests of the set-as-wallpaper action from the viewer's options menu and the index's
 * context menu. With write permission, the app copies the photo's asset to a folder under public
 * Pictures and broadcasts a media scan for the file. It then starts a chooser for
 * ACTION_ATTACH_DATA on a media store URI. assertSetAs checks all three and clears the recorded
 * broadcasts, so the next call sees only its own. Other tests cover the permission request, its
 * denial and grant, the rationale dialog, the fallback to the system wallpaper picker and the
 * item's absence under a user restriction.
 */
package com.mivorio.dev706873.app789348;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Process;
import android.os.UserManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Group id of the wallpaper item in the context menus.
     */
    private static final int WALLPAPER = 1;

    private static File saved(final String name) {
        // The folder name, with its double space, must equal the one the app saves into.
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Sukhoi  Air Craft Wallpaper"), name);
    }

    /** Checks the saved copy, its media scan and the "set as" chooser. */
    private static void assertSetAs(final Activity activity, final String savedName, final String photo) throws Exception {
        final File file = saved(savedName);
        // The saved copy must equal the packaged asset byte for byte.
        assertArrayEquals(Screens.asset(photo), Screens.read(new FileInputStream(file)));
        // The media scan must be the first broadcast since the last clear and must point at the
        // saved file's path.
        final Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(file.getPath(), scan.getData().getPath());
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();

        final Intent chooser = Screens.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The attach intent's data is a row under the external images URI, inserted for the saved
        // file.
        assertTrue(attach.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Before
    public void legacyMediaStore() {
        // The app targets SDK 28, where the media store takes a row by its file path (_data);
        // Robolectric's media provider acts as for later targets and refuses it, so the test
        // leaves "media" without a provider and Robolectric keeps the row the app inserts.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
    }

    @Test
    public void bothScreensSaveThePhotoAndOfferSetAs() throws Exception {
        // Granting first lets both screens save at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        final Gallery148134_Content viewer = Screens.startViewer(1).get();
        viewer.onOptionsItemSelected(Screens.optionsItem(viewer, R.id.set_as_wallpaper));
        assertSetAs(viewer, "wallpaper.jpg", "photo_2.jpg");

        // The next copy takes the first free numbered name.
        final Gallery148134 index = Screens.startIndex().get();
        // Thumbnail 0 is photo_1.jpg; since wallpaper.jpg already exists, the app saves
        // wallpaper1.jpg.
        index.onContextItemSelected(Screens.contextItem(Screens.thumbnail(index, 0), WALLPAPER));
        assertSetAs(index, "wallpaper1.jpg", "photo_1.jpg");
    }

    @Test
    public void aDenialSavesNothingAndAGrantSetsThePhotoAskedFor() throws Exception {
        final Gallery148134 index = Screens.startIndex().get();
        // Without the permission, choosing the item on thumbnail 2 asks for write access instead
        // of saving.
        index.onContextItemSelected(Screens.contextItem(Screens.thumbnail(index, 2), WALLPAPER));
        final ShadowActivity.PermissionsRequest request = shadowOf(index).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE}, request.requestedPermissions);
        // Drains any started intent recorded so far, so the null check after the denial sees only
        // what the denial caused.
        Screens.nextStarted(index);

        // A denial leaves no file and starts nothing.
        index.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(saved("wallpaper.jpg").exists());
        assertNull(Screens.nextStarted(index));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // The grant saves the photo of thumbnail 2, photo_3.jpg, so the app must keep which photo
        // was asked for across the request.
        index.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSetAs(index, "wallpaper.jpg", "photo_3.jpg");
    }

    @Test
    public void theRationaleDialogAsksOnlyOnItsPositiveButton() throws Exception {
        // With a rationale due, choosing the item shows a dialog before any request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        final Gallery148134 index = Screens.startIndex().get();
        index.onContextItemSelected(Screens.contextItem(Screens.thumbnail(index, 0), WALLPAPER));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog, and no permission is requested.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(index).getLastRequestedPermission());

        // Choosing the item again shows a new dialog, and its positive button makes the request.
        index.onContextItemSelected(Screens.contextItem(Screens.thumbnail(index, 0), WALLPAPER));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertArrayEquals(new String[]{WRITE}, shadowOf(index).getLastRequestedPermission().requestedPermissions);

        final Gallery148134_Content viewer = Screens.startViewer(0).get();
        // The viewer's context menu on its page photo shows the same rationale text.
        viewer.onContextItemSelected(Screens.contextItem(viewer.viewPager.getChildAt(0).findViewById(R.id.photo), WALLPAPER));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(index.getString(R.string.file_save_permission_request),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The viewer's request goes out with request code 2.
        assertEquals(2, shadowOf(viewer).getLastRequestedPermission().requestCode);
    }

    @Test
    public void whereNoAppTakesSetAsTheWallpaperPickerOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // checkActivities makes startActivity throw for an intent that nothing resolves; only
        // ACTION_SET_WALLPAPER is resolvable here, through the fake picker below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        final ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "picker";
        picker.activityInfo.name = "Picker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SET_WALLPAPER), picker);
        final Gallery148134_Content viewer = Screens.startViewer(0).get();
        viewer.onOptionsItemSelected(Screens.optionsItem(viewer, R.id.set_as_wallpaper));
        // With nothing to take the chooser, the app starts the system wallpaper picker instead.
        assertEquals(Intent.ACTION_SET_WALLPAPER, Screens.nextStarted(viewer).getAction());
    }

    @Test
    public void noWallpaperItemWhereTheSystemForbidsIt() throws Exception {
        final UserManager users = (UserManager) RuntimeEnvironment.getApplication().getSystemService(Context.USER_SERVICE);
        // Under the DISALLOW_SET_WALLPAPER user restriction, the viewer's menu has no wallpaper
        // item at all.
        shadowOf(users).setUserRestriction(Process.myUserHandle(), UserManager.DISALLOW_SET_WALLPAPER, true);
        assertNull(Screens.optionsItem(Screens.startViewer(0).get(), R.id.set_as_wallpaper));
    }
}
