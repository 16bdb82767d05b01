/*
 * Shows the gallery photos bundled as assets in a swipeable pager, with a caption toggle, sharing,
 * and setting a photo as wallpaper. The photo list comes from three parallel string arrays (files,
 * titles and captions), which the adapter indexes by page position. The adapter keeps weak
 * references to the fragments it has built, so a caption change can reach pages that already exist
 * without keeping them alive. Setting a wallpaper runs from a menu item to ensureWritePermission,
 * possibly through onRequestPermissionsResult, to setAsWallpaper. setAsWallpaper either streams
 * the asset straight to WallpaperManager, or exports it to public Pictures, registers it with
 * MediaStore and opens a "set as" chooser. captionsVisible is state shared by the adapter, the
 * page callbacks and the menu, and it is saved with the instance state.
 */
package com.mivorio.dev706873.app789348;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Gallery148134_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {
    private static final String ARG_CAPTION_STATE = "CaptionState";
    /**
     * When true, onCreate opens the pager at the page given by the "index_position" extra.
     */
    private boolean readIntentIndex;
    /**
     * Read once per instance from FeatureCheck; it gates the wallpaper menu entries and
     * setAsWallpaper.
     */
    private boolean wallpaperEnabled;
    private boolean shareEnabled;
    // Whether or not the photo captions are enabled
    private boolean captionsEnabled;
    /**
     * Registered for ACTION_WALLPAPER_CHANGED in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Set just before a direct WallpaperManager.setStream call and cleared on failure or when the
     * change broadcast arrives, so only changes streamed by this activity produce the success
     * toast.
     */
    private boolean wallpaperPending = false;

    /**
     * Current caption toggle, read by getItem for new pages and by the scroll callbacks for
     * existing ones.
     */
    private boolean captionsVisible;

    /**
     * Set in onCreate and handed to every fragment that getItem builds.
     */
    private ImageLoader imageLoader = null;

    int pendingIndex = -1;

    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager viewPager;

    /**
     * Always 2 once ensureWritePermission runs; onRequestPermissionsResult matches the literal 2.
     */
    private int permissionRequestCode;

    /**
     * Static, so all instances of this activity share one AdSettings.
     */
    private static MivorioActivity.AdSettings adSettings = new MivorioActivity.AdSettings();

    public Gallery148134_Content() {
        this.readIntentIndex = true;
        this.wallpaperEnabled = !FeatureCheck.isWallpaperDisabled();
        this.shareEnabled = true;
        this.captionsEnabled = true;
        // Starting value only; onCreate sets captionsVisible again from the saved state or
        // captionsEnabled.
        this.captionsVisible = captionsEnabled;
    }

    private final class WallpaperSetReceiver extends BroadcastReceiver {
        private WallpaperSetReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A wallpaper change made outside the direct stream path leaves wallpaperPending
            // false, so the toast is not shown.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }


    /**
     * Builds one PhotoViewerFragment per position from the three resource arrays; photoFragments
     * maps each position to a weak reference to its live fragment.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        Map<Integer, WeakReference<Fragment>> photoFragments =
                new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // The files array sets the page count, so the titles and captions arrays must be at
            // least as long for getItem to index them.
            return getResources().getStringArray(R.array.Gallery148134_photo_files).length;
        }

        @Override
        public final Fragment getItem(int position) {
            Fragment fragment = null;

            Resources resources = getResources();
            if (resources != null) {
                String[] photoFiles = resources.getStringArray(R.array.Gallery148134_photo_files);
                String[] photoTitles = resources.getStringArray(R.array.Gallery148134_photo_titles);
                String[] photoCaptions = resources.getStringArray(R.array.Gallery148134_photo_captions);

                if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                    // Uses the same asset folder prefix as getPhotoAssetPath, so shared, exported
                    // and displayed photos resolve to the same asset.
                    String assetFile = "Gallery148134/gallery_789348_706873_148134/" + photoFiles[position];
                    // The fragment takes captionsVisible at creation, so pages built after a
                    // toggle already match it.
                    fragment = PhotoViewerFragment.newInstance(assetFile, photoTitles[position], photoCaptions[position], captionsVisible, imageLoader);
                }
            }

            return (fragment);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter returns the fragment it already holds for this position,
            // or builds one through getItem.
            Object object = super.instantiateItem(container, position);
            if (object != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment)object;

                // Replace any reference held for this position
                WeakReference<Fragment> ref = photoFragments.get(position);
                if (ref != null) {
                    ref.clear();
                }

                // Keyed by position, so each position holds at most one reference and the newest
                // one replaces the old.
                photoFragments.put(position, new WeakReference<Fragment>(fragment));
            }

            return object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position,
                                      Object object) {
            super.destroyItem(container, position, object);
            // Only the reference is cleared and the key stays, so later lookups get null from
            // ref.get() and skip that page.
            WeakReference<Fragment> ref = photoFragments.get(position);
            if (ref != null) {
                ref.clear();
            }
        }


    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While dragging, both the page on the left and the page coming in from the right get the
        // current caption state without animation. On the last page, position + 1 is rejected by
        // the bounds check in setCaptionsVisible.
        setCaptionsVisible(position, captionsVisible, false);
        setCaptionsVisible(position + 1, captionsVisible, false);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {
        viewPager.currentView = null;

        setCaptionsVisible(position, captionsVisible, false);
    }

    private void setCaptionsVisible(int position, boolean visible, boolean animate) {
        // Example: with 5 pages, position 5 (from onPageScrolled on the last page) or -1 returns
        // here without touching the adapter.
        if (position < 0 || position >= pagerAdapter.getCount()) {
            return;
        }

        // Goes through instantiateItem rather than the weak map, so a page that does not exist yet
        // is built and recorded before its caption is set.
        PhotoViewerFragment fragment = (PhotoViewerFragment)pagerAdapter.instantiateItem(viewPager, position);
        if (fragment != null) {
            fragment.setCaptionVisible(visible, animate);
        }
    }

    /**
     * Copies the asset in 8192-byte chunks through buffered streams. Any IOException from reading,
     * writing or closing is printed and then rethrown to the caller.
     */
    private static void copyAssetToFile(AssetFileDescriptor assetFd, File destinationFile) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            byte[] buffer = new byte[8192];
            is = new BufferedInputStream(assetFd.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(destinationFile));

            int length;
            // read returns -1 at end of stream, and only the bytes actually read are written, so a
            // short final chunk is copied exactly.
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();

            throw ioe;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();

                throw ioe;
            }
        }
    }

    /**
     * Returns null when sharing is off or the index has no asset path. Otherwise it wraps an
     * image/jpeg ACTION_SEND in a chooser. The stream URI is the FileAssetProvider authority
     * followed by the asset path from getPhotoAssetPath.
     */
    private Intent createShareIntent(int index) {
        Intent shareIntent = null;
        Intent sendIntent = null;

        if (shareEnabled) {
            sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/jpeg");

            String photoFile = getPhotoAssetPath(index);
            if (photoFile != "") {
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev706873.app789348.provider.FileAssetProvider/" + photoFile));
            } else {
                sendIntent = null;
            }

            if (sendIntent != null) {
                shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_using));
            }
        }

        return(shareIntent);
    }

    /**
     * Returns the full asset path for a valid index and "" otherwise. Example: index -1, or an
     * index equal to the array length, gives "", which callers test before doing any work.
     */
    private String getPhotoAssetPath(int index) {
        String photoPath = "";

        String[] photoFiles = getResources().getStringArray(R.array.Gallery148134_photo_files);
        if (index >= 0 && index < photoFiles.length) {
            String fileName = photoFiles[index];

            if (fileName != "") {
                photoPath = "Gallery148134/gallery_789348_706873_148134/" + fileName;
            }
        }

        return(photoPath);
    }

    private void setAsWallpaper(int index) {
        if (!wallpaperEnabled) {
            return;
        }

        InputStream assetStream = null;

        // Streams the asset directly only on releases before Gingerbread when WallpaperCompat does
        // not ask for the chooser. Every other case exports the file and uses the chooser.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.useChooser()) {
            // Deal with preGingerbread devices
            String photoPath = getPhotoAssetPath(index);
            if (photoPath != "") {
                try {
                    // Set before setStream so that the change broadcast caused by this call finds
                    // the flag set.
                    wallpaperPending = true;

                    assetStream = getResources().getAssets().open(photoPath);

                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                    wallpaperManager.setStream(assetStream);
                } catch (IOException ioE) {
                    wallpaperPending = false;

                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                } finally {
                    if (assetStream != null) try { assetStream.close(); } catch (IOException ioE) { }
                }
            }
        } else {
            // Use the "set as" chooser
            if (wallpaperEnabled) {
                Uri imageUri = null;

                String photoAssetPath = getPhotoAssetPath(index);
                if (photoAssetPath != "") {
                    Uri wallpaperUri = exportPhoto(index, wallpaperEnabled);    // Export the photo to the pictures directory
                    if (wallpaperUri == null) {
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The export URI uses the file scheme, so getPath gives the filesystem path
                    // that the MediaStore _data column is matched against.
                    File imageFile = new File(wallpaperUri.getPath());
                    String absPath = imageFile.getAbsolutePath();
                    // Uses the existing MediaStore row for the exported path if there is one.
                    // Otherwise a row is inserted for the file if it exists. Either way imageUri
                    // becomes a content URI that other apps can open.
                    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.ImageColumns._ID }, "_data=? ", new String[] {absPath}, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        int idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                        int id = cursor.getInt(idIndex);
                        imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                    } else if (imageFile.exists()) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, absPath);
                        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    if (imageUri != null) {
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.setDataAndType(imageUri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        // The grant flags let the app chosen in the chooser read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        try {
                            startActivity(chooser);
                        } catch (ActivityNotFoundException e) {
                            if (WallpaperCompat.hasWallpaperPicker()) {
                                WallpaperCompat.showWallpaperPicker(this);
                            } else {
                                try {
                                    String photoPath = getPhotoAssetPath(index);
                                    if (photoPath != "") {
                                        try {
                                            wallpaperPending = true;

                                            assetStream = getResources().getAssets().open(photoPath);

                                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                                            wallpaperManager.setStream(assetStream);
                                        } catch (IOException ioE) {
                                            wallpaperPending = false;

                                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                        } finally {
                                            if (assetStream != null) try { assetStream.close(); } catch (IOException ioE) { }
                                        }
                                    }
                                } catch (NullPointerException npE) {
                                    // Setting the wallpaper directly failed; nothing else to try
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * If write storage permission is already granted, sets the current page as wallpaper at once.
     * Otherwise it requests the permission, first showing a rationale dialog when the system asks
     * for one. The grant arrives in onRequestPermissionsResult with code 2, which then calls
     * setAsWallpaper.
     */
    private void ensureWritePermission() {
        permissionRequestCode = 2;

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String message = getString(R.string.file_save_permission_request);
                DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Only the positive button requests the permission; cancel matches no
                        // case, so the wallpaper is not set.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Request the permission
                                ActivityCompat.requestPermissions(Gallery148134_Content.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        permissionRequestCode);

                                break;
                        }
                    }
                };

                AlertDialog ad = new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, buttonListener)
                        .setNegativeButton(android.R.string.cancel, buttonListener)
                        .create();
                ad.show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }
        } else {
            // Acts on the page showing now, not on a passed index.
            setAsWallpaper(viewPager.getCurrentItem());
        }
    }

    @Override
    protected final boolean isDetailActivity() {
        return(true);
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityType() {
        return "Photo";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery148134_activity_title);
    }

    @Override
    protected final boolean shouldShowAds() {
        return adSettings.isEnabled(this, "none");
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_main);
    }

    /**
     * Maps the two unpinned detail overrides to their pinned versions; any other theme value is
     * returned unchanged.
     */
    @Override
    protected final int getThemeOverride() {
        // Use the pinned versions of the detail theme overrides.
        int overriddenTheme = super.getThemeOverride();

        if (overriddenTheme == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            overriddenTheme = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (overriddenTheme == R.style.DetailOverrides_UnpinnedNoImage) {
            overriddenTheme = R.style.DetailOverrides_PinnedNoImage;
        }

        return(overriddenTheme);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context items are told apart by group id, matching onCreateContextMenu: 1 is wallpaper
        // and 3 is share. Group 2 is consumed with no action.
        final int index = viewPager.getCurrentItem();

        if (index == -1) {
            return(super.onContextItemSelected(item));
        }

        boolean handled = true;

        switch (item.getGroupId()) {
            case 1:
                if (wallpaperEnabled) {
                    ensureWritePermission();
                }
                break;

            case 2:
                break;

            case 3:
                if (shareEnabled) {
                    Intent shareIntent = createShareIntent(index);
                    if (shareIntent != null) {
                        startActivity(shareIntent);
                    }
                }
                break;

            default:
                handled = super.onContextItemSelected(item);
                break;
        }

        return(handled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any state or views are read, after the base onCreate.
        setupActivity();

        if (savedInstanceState != null) {
            // A bundle without the key gives true, so captions show by default.
            captionsVisible = savedInstanceState.getBoolean(ARG_CAPTION_STATE, true);
        } else {
            captionsVisible = captionsEnabled;
        }

        imageLoader = ImageLoader.getInstance(this);

        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered here and unregistered in onDestroy, so it lives as long as the activity.
        registerReceiver(wallpaperReceiver, filter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.pager);

        // Set the margin for interior photos
        viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));

        // The adapter is attached before setCurrentItem, which needs the page count.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        if (readIntentIndex) {
            Bundle b = getIntent().getExtras();
            int index = -1;
            if (b != null) {
                index = b.getInt("index_position", -1);
            }
            // A missing extra or a missing bundle leaves the pager on page 0.
            if (index != -1) {
                viewPager.setCurrentItem(index, false);
            }
        }

        AdLoader.loadBanner(this, findViewById(R.id.contentAdLayout), ViewLookup.AdPosition.CONTENT);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);

        if (wallpaperEnabled) {
            // The group id (1 or 3) is what onContextItemSelected switches on.
            menu.add(1, Menu.NONE, Menu.NONE, R.string.photo_context_menu_wallpaper);
        }

        if (shareEnabled) {
            menu.add(3, Menu.NONE, Menu.NONE, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, menu);

        if (menu != null) {
            // Items are removed from the inflated menu according to the feature flags; share is
            // added in code with a fixed id and shown in the action bar.
            if (!captionsEnabled) {
                menu.removeItem(R.id.captions);
            }

            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }

        }

        if (shareEnabled) {
            MenuItem menuItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (menuItem != null) {
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menuItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.captions:
                // Flips the shared state and animates it on the current page. Every other live
                // fragment is then updated without animation through the weak map. Pages not built
                // yet get the new value from getItem.
                captionsVisible = !captionsVisible;

                int currentItem = viewPager.getCurrentItem();
                setCaptionsVisible(currentItem, captionsVisible, true);

                // Set captions on other items so that they are correct when other items
                // become the current page
                for (int i = 0;; i++) {
                    if (i >= pagerAdapter.getCount()) {
                        break;
                    }

                    Fragment fragment = null;
                    WeakReference<Fragment> ref = pagerAdapter.photoFragments.get(i);
                    if (ref != null) {
                        fragment = ref.get();
                    }
                    // Casting a null reference yields null, so cleared or missing entries are
                    // skipped by the check below.
                    PhotoViewerFragment photoViewer = (PhotoViewerFragment)fragment;
                    if (i != currentItem && photoViewer != null) {
                        photoViewer.setCaptionVisible(captionsVisible, false);
                    }
                }
                break;

            case R.id.set_as_wallpaper:
                ensureWritePermission();
                break;

            case R.id.share:
                // Shares the page showing now.
                startActivity(createShareIntent(viewPager.getCurrentItem()));
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return(handled);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Copies the asset into a subfolder of public Pictures under a name not yet taken, then asks
     * the media scanner to index it. Returns null when the copy fails.
     */
    private Uri exportPhoto(int index, boolean isWallpaper) {
        Uri uri = null;

        String photoAssetPath = getPhotoAssetPath(index);

        if (photoAssetPath != "") {
            Uri assetUri = Uri.parse(photoAssetPath);
            if (assetUri != null) {
                String fileName = assetUri.getLastPathSegment();

                // Choose the base name and extension of the exported file
                String writableId;
                // The extension keeps its dot; for example, "a.jpg" gives ".jpg".
                String writableExt = fileName.substring(fileName.lastIndexOf("."));

                // A wallpaper export always uses the base name "wallpaper". Other exports use the
                // asset file name as the base.
                if (isWallpaper) {
                    writableId = "wallpaper";
                    if (fileName != null && !"".equals(fileName)) {
                        writableExt = fileName.substring(fileName.lastIndexOf("."));
                    } else {
                        writableExt = ".jpg";
                    }
                } else {
                    if (fileName != null && !"".equals(fileName)) {
                        writableId = fileName;
                    } else {
                        writableId = "image";
                        writableExt = ".jpg";
                    }
                }

                File appPath;
                // Froyo and later use the public Pictures directory API; older releases build the
                // Pictures path from the external storage root. Both use the same subfolder name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    appPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Sukhoi  Air Craft Wallpaper");
                } else {
                    appPath = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Sukhoi  Air Craft Wallpaper");
                }

                // If the directory cannot be created, the copy below fails with an IOException
                // that is logged, nothing is written and null is returned.
                if (!appPath.exists()) {
                    appPath.mkdirs();
                }

                String writeFileUrl = appPath.getAbsolutePath();
                if (writeFileUrl != null) {
                    writeFileUrl = uniqueFileUrl(writeFileUrl, writableId, writableExt);
                }

                File writePath = null;
                if (writeFileUrl != null) {
                    uri = Uri.parse(writeFileUrl);
                    if (uri != null) {
                        writePath = new File(uri.getPath());
                    }
                }

                if (writePath != null) {
                    try {
                        copyAssetToFile(getResources().getAssets().openFd(photoAssetPath), writePath);
                        // Asks the media scanner to index the new file so it shows up as a media
                        // image.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(scanIntent);
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                        // null tells setAsWallpaper that the export failed, so it shows the
                        // failure toast.
                        uri = null;
                    }
                }
            }
        }

        return(uri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the code set in ensureWritePermission.
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setAsWallpaper(viewPager.getCurrentItem());
                }
                return;
            }

            default: super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Same default of true as in onCreate.
            captionsVisible = savedInstanceState.getBoolean(ARG_CAPTION_STATE, true);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saved under the same key that onCreate and onRestoreInstanceState read, so the
            // toggle survives recreation.
            outState.putBoolean(ARG_CAPTION_STATE, captionsVisible);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private static String uniqueFileUrl(String dir, String baseFileName, String extension) {
        String fileUrl = baseFileName + extension;
        File f = new File(dir, fileUrl);
        int i = 0;
        while (f.exists()) {
            i++;
            fileUrl = baseFileName + i + extension;
            f = new File(dir, fileUrl);
        }

        return("file://" + dir + File.separator + fileUrl);
    }
}
