/*
 * Read-only content provider that serves files from the app's assets, mapping a URI path such as
 * /img/a.jpg to the asset img/a.jpg and reporting every file as image/jpeg. query answers with a
 * one-row metadata cursor, while openAssetFile and openTypedAssetFile return the asset descriptor
 * from AssetManager.openFd. insert, delete, update and openFile do nothing. All of the work uses
 * the AssetManager captured in onCreate.
 */
package com.mivorio.dev706873.app789348;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    private AssetManager assetManager;

    @Override
    public boolean onCreate() {
        this.assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        AssetFileDescriptor fileDescriptor;
        // Zero marks an unknown length, and a truly empty asset is reported the same way.
        long size = 0;
        String path = uri.getPath();
        // Drops the leading slash, so a URI path "/img/a.jpg" becomes asset path "img/a.jpg". An
        // empty or missing path names no asset.
        String assetPath = path == null || path.isEmpty() ? null : path.substring(1);
        if (assetPath != null) {
            try {
                // openFd throws IOException both for missing assets and for assets stored
                // compressed in the package, which leaves size at 0.
                fileDescriptor = this.assetManager.openFd(assetPath);
                if (fileDescriptor != null) {
                    size = fileDescriptor.getLength();
                    // Only the length is needed here, so the descriptor is closed straight away.
                    fileDescriptor.close();
                }
            } catch (IOException e) {
            }
        }
        // The size column is only reported when the asset length is known
        String[] columns = size == 0
                ? new String[]{"_display_name", "mime_type", "_data"}
                : new String[]{"_display_name", "_size", "mime_type", "_data"};
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        if (size == 0) {
            // Display name and _data both carry the last path segment, so /img/a.jpg gives a.jpg
            // in each.
            matrixCursor.addRow(new Object[]{uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()});
        } else {
            matrixCursor.addRow(new Object[]{uri.getLastPathSegment(), Long.valueOf(size), "image/jpeg", uri.getLastPathSegment()});
        }
        return matrixCursor;
    }

    @Override
    public String getType(Uri uri) {
        // The type ignores the URI and matches the mime_type column that query reports.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        // Reads are served by the two asset-file overrides below, and neither of them calls this
        // method.
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath();
        // Uses the same path mapping as query, so an empty or missing path fails before the asset
        // manager is used.
        String assetPath = path == null || path.isEmpty() ? null : path.substring(1);
        if (assetPath == null) {
            throw new FileNotFoundException(buildOpenFailureMessage(uri));
        }
        try {
            return this.assetManager.openFd(assetPath);
        } catch (IOException e) {
            throw new FileNotFoundException(buildOpenFailureMessage(uri));
        }
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        String path = uri.getPath();
        String assetPath = path == null || path.isEmpty() ? null : path.substring(1);
        if (assetPath == null) {
            throw new FileNotFoundException(buildOpenFailureMessage(uri));
        }
        try {
            // The mime filter and options are ignored, so this returns the same descriptor as
            // openAssetFile.
            return this.assetManager.openFd(assetPath);
        } catch (IOException e) {
            throw new FileNotFoundException(buildOpenFailureMessage(uri));
        }
    }

    private static String buildOpenFailureMessage(Uri uri) {
        // The message is the app's unable_to_open_file string formatted with the URI, read through
        // the application instance.
        return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, new Object[]{uri});
    }
}
