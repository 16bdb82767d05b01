/*
 * Shows a scrolling grid (or list) of photos bundled as assets, opens a detail screen when one is
 * tapped, and offers a long-press menu to set a photo as wallpaper or share it. onCreate sizes
 * square thumbnail columns from the display and wires PhotoAdapter, whose view holders send taps
 * to onItemClick and build the context menu. Choosing wallpaper goes through onContextItemSelected
 * and a storage-permission check, which may be finished later in onRequestPermissionsResult using
 * pendingPosition, into setAsWallpaper. That method either streams the asset straight to
 * WallpaperManager or copies it to the Pictures folder, registers it with MediaStore and offers an
 * ATTACH_DATA chooser. wallpaperPending links a direct set to the receiver that shows the success
 * toast.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery148134 extends MivorioActivity implements ItemClickListener {
	/**
	 * Evaluated once when the class loads. It is static so the static nested PhotoViewHolder can
	 * read it, and it gates both the wallpaper menu entry and setAsWallpaper.
	 */
	private static boolean wallpaperFeature = !FeatureCheck.isWallpaperDisabled();
	private static boolean shareFeature = true;
	private static MivorioActivity.AdSettings adSettings = new MivorioActivity.AdSettings();
	PhotoAdapter adapter;
	/**
	 * -1 means not yet resolved; onCreate resolves it once through AdIdResolver.
	 */
	int adPlacement = -1;
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	private int lastIndex = -1;
	/**
	 * Set to true just before a direct WallpaperManager.setStream call and cleared either on
	 * IOException or by WallpaperSetReceiver when the change broadcast arrives, so the success
	 * toast appears once per direct set.
	 */
	private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
	/**
	 * Filled in by onCreate: columnWidth becomes the square thumbnail size and columnCount the
	 * grid span.
	 */
	private int columnWidth = 0;
	private int columnCount = 0;
	/**
	 * 1 selects a GridLayoutManager with spacing decoration; 0 or any other value selects a
	 * vertical LinearLayoutManager.
	 */
	private int layoutMode = 1;

    /**
     * Copies the photo at the given index to the Pictures folder and returns the Uri of the
     * newly-created file, or <code>null</code> if a problem occurred.
     *
     * @param index      the index of the photo
     * @param forWallpaper <code>true</code> if the content should be saved as "wallpaper", or <code>false</code> to keep the original name ("image" if it has none).
     * @return the Uri of the file
     */
    private Uri copyPhotoToPictures(int index, boolean forWallpaper) {
        // The path is relative to the app's assets, or empty when the array entry for this index
        // is empty.
        String photoPath = getPhotoPath(index);
        Uri photoUri = null;
        File photoFile = null;

        if (photoPath != "") {
            Uri u = Uri.parse(photoPath);
            if (u != null) {
                // The extension runs from the last dot of the final segment, so "a/b.photo.jpg"
                // gives ".jpg".
                String filename = u.getLastPathSegment();
                String ext = filename.substring(filename.lastIndexOf("."));
                if (forWallpaper) {
                    if (filename == null || "".equals(filename)) ext = ".jpg";
                    else ext = filename.substring(filename.lastIndexOf("."));
                    // Wallpaper copies keep the extension but use the base name "wallpaper", so
                    // repeated sets produce wallpaper.jpg, wallpaper1.jpg and so on through
                    // uniqueFileUri.
                    filename = "wallpaper";
                } else {
                    if (filename == null || "".equals(filename)) {
                        ext = ".jpg";
                        filename = "image";
                    }
                }
                File dir;
                // getExternalStoragePublicDirectory exists from API 8, so older builds assemble
                // the Pictures path from the storage root by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Sukhoi  Air Craft Wallpaper");
                else
                    dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Sukhoi  Air Craft Wallpaper");
                if (!dir.exists()) {
                    // If the directory cannot be created, opening the output file below throws
                    // IOException and the method returns null.
                    dir.mkdirs();
                }
                String path = dir.getAbsolutePath();
                if (path != null) path = uniqueFileUri(path, filename, ext);
                if (path != null) photoUri = Uri.parse(path);
                if (photoUri != null) photoFile = new File(photoUri.getPath());
                if (photoFile != null)
                    try {
                        // AssetManager.openFd only works for assets stored uncompressed in the
                        // package; otherwise it throws and the caller receives null.
                        copyStream(getResources().getAssets().openFd(photoPath), photoFile);
                        // The media-scanner broadcast makes the new file visible to gallery apps
                        // and to MediaStore, but it runs asynchronously, so setAsWallpaper may
                        // still have to insert the row itself.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A null return tells callers the copy failed; setAsWallpaper shows the
                        // failure toast on it.
                        photoUri = null;
                    }
            }
        }
        return photoUri;
    }

    /**
     * Creates a unique filename in the given directory. The result is formatted such that it can be used as a file
     * in a Uri.
     *
     * @param path     the original file directory
     * @param filename the original filename
     * @param suffix   the desired file suffix
     * @return the file:// Uri string of the unique file under the directory
     */
    private static String uniqueFileUri(String path, String filename, String suffix) {
        // The plain name is tried first, then a counter is appended before the suffix: if
        // "wallpaper.jpg" and "wallpaper1.jpg" exist, the loop stops at "wallpaper2.jpg".
        String result = filename + suffix;
        int i = 0;
        File u = new File(path, result);
        while (u.exists()) {
            i++;
            result = filename + i + suffix;
            u = new File(path, result);
        }
        return "file://" + path + File.separator + result;
    }


    /**
     * Copies all bytes from the input asset file descriptor to the destination file.
     *
     * @param in   the source of the data
     * @param dest the destination file
     * @throws IOException if an I/O error occurs
     */
    private static void copyStream(AssetFileDescriptor in, File dest) throws IOException {
        // The copy moves at most 8 KB per read until read returns -1 at end of stream.
        byte[] buf = new byte[8192];
        int len;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(in.createInputStream());
            bos = new BufferedOutputStream(new FileOutputStream(dest));
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The exception is logged and then rethrown, so copyPhotoToPictures still sees the
            // failure and returns null.
            throw e;
        } finally {
            try {
                if (bis != null) bis.close();
                // Closing the buffered output stream flushes its last partial buffer to the file;
                // the copy is complete only after this.
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

	private String getPhotoPath(int index) {
		// The grid position indexes this full-size array, so it must list the same photos in the
		// same order as the adapter's index array.
		String[] photoFiles = getResources().getStringArray(R.array.Gallery148134_photo_files);
		// Entries are prefixed with the gallery's asset folder; an empty entry yields an empty
		// string, which every caller treats as "nothing to do".
		return photoFiles[index] != "" ?"Gallery148134/gallery_789348_706873_148134/" + photoFiles[index] : "";
	}

    private void setAsWallpaper(int index) {
        Uri photoUri = null;
        // With the feature off nothing happens at all, with no toast.
        if (wallpaperFeature) {
            // Below API level 9, unless the compat check asks for the chooser,
            // set the wallpaper directly from the asset.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.useChooser()) {
                String path = getPhotoPath(index);
                if (path != "") {
                    InputStream is = null;
                    try {
                        // The flag is raised before setStream because the wallpaper-changed
                        // broadcast can arrive as a result of that call.
                        wallpaperPending = true;
                        is = getResources().getAssets().open(path);
                        WallpaperManager.getInstance(this).setStream(is);
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    } finally {
                        if (is != null) try { is.close(); } catch (IOException e) { }
                    }
                }
                // Otherwise copy the photo to the Pictures folder and let the user
                // choose an app to set it with.
            } else if (wallpaperFeature) {

                String path = getPhotoPath(index);
                if (path != "") {
                    // wallpaperFeature is true on this branch, so the copy is always named
                    // "wallpaper" plus a counter.
                    photoUri = copyPhotoToPictures(index, wallpaperFeature);
                    if (photoUri == null) {
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        return;
                    }
                    File photoFile = new File(photoUri.getPath());

                    String filePath = photoFile.getAbsolutePath();

                    // Looks for an existing MediaStore row whose DATA column equals the copied
                    // file's path, so a file already scanned is reused by its _ID, giving a
                    // content Uri such as .../images/media/42.
                    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        photoUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));

                    } else if (photoFile.exists()) {
                        // When the scanner has not yet indexed the file, a row is inserted by hand
                        // with just its path so a content Uri can still be handed to other apps.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, filePath);

                        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    if (cursor != null) cursor.close();
                    if (photoUri != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_ATTACH_DATA);
                        // ATTACH_DATA with an image type lets the user pick any app that accepts
                        // an image, such as a wallpaper setter; the read and write grants let that
                        // app open the MediaStore Uri.
                        intent.setDataAndType(photoUri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                        // NEW_TASK starts the chosen app in its own task rather than on top of
                        // this one.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(chooser);
                        } catch (ActivityNotFoundException e) {
                            // Nothing handles ATTACH_DATA: fall back to setting the wallpaper directly.
                            if (WallpaperCompat.hasWallpaperPicker()) WallpaperCompat.showWallpaperPicker(this);
                            else try {
                                // When no app handles the chooser, the wallpaper picker is shown
                                // if one exists; otherwise the asset is streamed straight to
                                // WallpaperManager, as on the pre-API-9 path.
                                if (path != "") {
                                    InputStream is = null;
                                    try {
                                        wallpaperPending = true;
                                        is = getResources().getAssets().open(path);
                                        WallpaperManager.getInstance(this).setStream(is);
                                    } catch (IOException ex) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    } finally {
                                        if (is != null) try { is.close(); } catch (IOException ex) { }
                                    }
                                }
                            } catch (NullPointerException f) {
                            }
                        }
                    }
                }
            }
        }
    }




	@Override
	public final void onItemClick(int index) {
        Intent intent = null;
        try {
            // The detail screen is looked up by name at run time; if the class cannot be loaded,
            // intent stays null and the tap does nothing.
            Class<?> c = Class.forName("com.mivorio.dev706873.app789348.Gallery148134_Content");
            intent = new Intent(this, c );
            // CLEAR_TOP brings back an existing detail screen in the back stack instead of
            // stacking a new one, and the clicked position travels as "index_position".
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", index);
        } catch (ClassNotFoundException e) {
        }

        if ( intent != null )
            Navigator.startActivity(this, intent );

	}

	@Override
	protected final boolean isTitleVisible() {
		return false;
	}

	@Override
	public final String[] getActivityClasses() {
		return this.getResources().getStringArray(R.array.activity_000_classes);
	}


	@Override
	protected final String getTitleText() {
		return "Photo Index";
	}

	@Override
	protected final String getActivityTitle() {
		return this.getString(R.string.Gallery148134_activity_title);
	}


    @Override
    protected final boolean shouldShowAds() {
        // Ads for this screen follow the shared AdSettings checked under the key "none".
        return adSettings.isEnabled(this, "none");
    }

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.photo_index_main);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

    int pendingRequestCode;
    private int pendingPosition;
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result = true;
        // onCreateContextMenu stores the adapter position as the item id and the action as the
        // group id: 1 for wallpaper and 3 for share.
        int position = item.getItemId();
        // NO_POSITION comes from a holder that was not bound at the moment of the long press, so
        // the item is passed to the superclass.
        if (position == RecyclerView.NO_POSITION) {
            result = super.onContextItemSelected(item);
        } else {
            switch (item.getGroupId()) {
                case 1:
                    if (wallpaperFeature) {
                        // Request code 2 is the one onRequestPermissionsResult matches, and
                        // pendingPosition carries the photo index across the asynchronous
                        // permission prompt.
                        pendingRequestCode = 2;
                        pendingPosition = position;
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The rationale dialog is shown when the user has denied the
                            // permission before; only its positive button goes on to the system
                            // prompt.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String rationale = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                ActivityCompat.requestPermissions(Gallery148134.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, pendingRequestCode);
                                                break;

                                            default:
                                                break;
                                        }
                                        ;
                                    }
                                };
                                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this).setMessage(rationale).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener);
                                builder.create().show();
                            } else {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            }
                        } else {
                            // With the permission already granted, the wallpaper is set at once
                            // with no prompt.
                            setAsWallpaper(pendingPosition);
                        }
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (shareFeature) {
                        Intent chooser = null;
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/jpeg");
                        String path = getPhotoPath(position);
                        if (path != "") {
                            // The stream points the receiving app at the app's content provider
                            // authority with the asset path appended, so no file is copied for
                            // sharing.
                            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev706873.app789348.provider.FileAssetProvider/" + path));
                            chooser = Intent.createChooser(share, getString(R.string.share_using));
                        }
                        if (chooser != null) startActivity(chooser);
                    }
                    break;
                default:
                    result = super.onContextItemSelected(item);
                    break;
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // The receiver is registered for the whole life of the activity and unregistered in
        // onDestroy, so it can toast the end of a wallpaper set started here.
        registerReceiver(wallpaperReceiver, filter);

        if (adPlacement == -1)
            adPlacement = AdIdResolver.resolve(this);


        setupActivity();

        recyclerView = findViewById(R.id.recycler);

        if (recyclerView != null) {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // Worked example: on 1000x1500 the first width is min(333, 500) = 333 and 1000/333 = 3
            // columns; because 3 < 3.003 the count rises to 4, and the width becomes 1000/4 = 250.
            // On 1080x1920 it stays at 3 columns of 360.
            columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            columnCount = (display.getWidth() / columnWidth);
            // Rounding the count up means the columns fill the screen width exactly, each no wider
            // than the first estimate.
            if (columnCount < (double) display.getWidth() / columnWidth) columnCount++;
            columnWidth = display.getWidth() / columnCount;
            recyclerView.setHasFixedSize(true);

            switch (layoutMode) {
                case 0: // list
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1: // grid
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }

            recyclerView.setLayoutManager(layoutManager);
            // The adapter gets columnWidth as the square thumbnail size and this activity as the
            // click target.
            adapter = new PhotoAdapter(this, columnWidth, this);

            if (layoutMode == 1) {
                // The spacing decoration is added only in grid mode.
                recyclerView.addItemDecoration(new SpacingDecoration(this, 4.0F));
            }

            recyclerView.setAdapter(adapter);
        }


        // The banner goes into the content ad slot, after the recycler has been set up.
        AdLoader.loadBanner(this, this.findViewById(R.id.contentAdLayout), ViewLookup.AdPosition.CONTENT);

    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}



    @Override
    public void onDestroy() {
        super.onDestroy();
        // This must match the registerReceiver call in onCreate; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(wallpaperReceiver);
    }


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 2, the wallpaper request, is handled here; any other code goes to the
        // superclass.
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The photo is the one remembered in onContextItemSelected before the prompt
                    // was shown.
                    setAsWallpaper(pendingPosition);
                }
                return;
            }

            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	/**
	 * Binds each entry of the thumbnail index array to a square ImageView and gives holders the
	 * listener that opens photos; positions here are also the indices used by getPhotoPath.
	 */
	public static final class PhotoAdapter extends RecyclerView.Adapter {
		private final LayoutInflater inflater;
		private int thumbSize;
		private ItemClickListener clickListener ;
		private ImageCache imageCache = null;
		public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
			ImageView thumbnail = null;
			private ItemClickListener clickListener;

			public PhotoViewHolder(View itemView, int thumbnailSize, ItemClickListener listener) {
				super(itemView);
				clickListener = listener;
				itemView.setOnClickListener(this);
				// The long-press menu is attached only when at least one of its entries can be
				// shown.
				if (wallpaperFeature || shareFeature)
					itemView.setOnCreateContextMenuListener(this);
				thumbnail = itemView.findViewById(R.id.thumbnail);
				if ( thumbnail != null )
					thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));

			}

			@Override
			public final void onClick(View v) {
				if ( clickListener != null ) {
					// The current adapter position is read at click time so it stays correct after
					// items move; it may be NO_POSITION if the holder is being removed.
					int idx = this.getAdapterPosition();
					clickListener.onItemClick(idx);
				}
			}

			@Override
			public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// The position goes into each item's id, and the group ids 1 and 3 match the cases
				// in onContextItemSelected.
				int idx = this.getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);
				if (wallpaperFeature)
					menu.add(1, idx, Menu.NONE, R.string.photo_context_menu_wallpaper );
				if (shareFeature)
					menu.add(3, idx, Menu.NONE, R.string.photo_context_menu_share );
			}
		}
		Resources resources;
		String[] photoFiles;
		int fileArrayResId = R.array.Gallery148134_photo_index_files;
		public PhotoAdapter(Context context, int thumbnailSize, ItemClickListener listener) {
			inflater = LayoutInflater.from(context);
			imageCache = ImageCache.getInstance(context);
			resources = context.getResources();
			photoFiles = resources.getStringArray(fileArrayResId);
			thumbSize = thumbnailSize;
			clickListener = listener;
		}

		@Override
		public final int getItemCount() {
			return photoFiles.length;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			PhotoViewHolder vh = (PhotoViewHolder) holder;
			if ( vh != null ) {
				if (vh.thumbnail != null) {
					// The thumbnail comes from the index array with the same asset folder prefix
					// that getPhotoPath uses.
					String path = "Gallery148134/gallery_789348_706873_148134/" + photoFiles[position];
					ImageLoadTask ilt = new ImageLoadTask(vh.thumbnail, path);
					// The view is tagged with its path before the cache lookup. When the cache
					// returns a drawable it is shown at once and the tag is cleared; otherwise the
					// view keeps the tag and its current image, and the task passed to the cache
					// is left to fill it.
					vh.thumbnail.setTag(path);
					BitmapDrawable d = imageCache.getDrawable(path, ilt);
					if (d != null) {
						vh.thumbnail.setImageDrawable(d);
						vh.thumbnail.setTag(null);
					}
				}
			}
		}


		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The holder is inflated from the parent's context rather than the stored inflater,
			// and the row is not attached to the parent because the RecyclerView adds it itself.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
			PhotoViewHolder vh = new PhotoViewHolder(view, thumbSize, clickListener);
			return vh;
		}
	}

    /**
     * An inner non-static class, so it reads and clears the activity's wallpaperPending flag.
     */
    private final class WallpaperSetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Wallpaper-changed broadcasts are ignored unless a direct set from this screen is
            // pending; clearing the flag stops later changes from repeating the toast.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }




}
