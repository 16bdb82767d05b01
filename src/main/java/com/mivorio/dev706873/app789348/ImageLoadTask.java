/*
 * Loads one asset image for ImageCache. The view is held weakly, so a pending decode does not keep
 * a closed screen alive. The caller must tag the view with the same path before the task runs,
 * because onPostExecute draws only into a view whose tag still equals it. Decoding and caching run
 * on the worker thread, and only the view update runs on the main thread.
 */
package com.mivorio.dev706873.app789348;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Decodes an asset off the main thread into the cache, then shows it in the view while the view's
 * tag still holds that path (a recycled view may have moved on to another photo).
 */
public class ImageLoadTask extends AsyncTask<ImageCache, Void, BitmapDrawable> {
    private final WeakReference<ImageView> viewRef;
    private final String path;

    public ImageLoadTask(final ImageView imageView, final String path) {
        this.viewRef = new WeakReference<>(imageView);
        this.path = path;
    }

    @Override
    protected BitmapDrawable doInBackground(final ImageCache... caches) {
        final ImageCache cache = caches[0];
        // try-with-resources closes the asset stream on every path, including a failed decode or a
        // missing asset.
        try (InputStream in = cache.context.getAssets().open(path)) {
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null for data it cannot decode, and then nothing is cached or
            // shown.
            if (bitmap == null) {
                return null;
            }
            final BitmapDrawable drawable = new BitmapDrawable(cache.context.getResources(), bitmap);
            // The image is cached here whether or not the view still wants it, so later requests
            // for this path hit the cache.
            cache.put(path, drawable);
            return drawable;
        } catch (IOException e) {
            Log.w("ImageLoadTask", "cannot load " + path, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(final BitmapDrawable drawable) {
        final ImageView imageView = viewRef.get();
        if (drawable != null && imageView != null && path.equals(imageView.getTag())) {
            imageView.setImageDrawable(drawable);
            // Clearing the tag means no other finished task can pass the path check and draw into
            // this view again.
            imageView.setTag(null);
        }
    }
}
