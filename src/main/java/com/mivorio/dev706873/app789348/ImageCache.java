/*
 * Process-wide memory cache of decoded asset thumbnails, keyed by asset path. getDrawable answers
 * from the cache or starts the caller's ImageLoadTask. That task decodes on the thread pool and
 * calls put, and it is the task, not getDrawable, that later shows the image. The single instance
 * keeps only the application context.
 */
package com.mivorio.dev706873.app789348;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;

/**
 * Memory cache of decoded thumbnails by asset path, sized to an eighth of the heap.
 */
public final class ImageCache {
    private static ImageCache instance;
    private final LruCache<String, BitmapDrawable> drawables;
    final Context context;

    private ImageCache(final Context context) {
        this.context = context;
        // The budget and sizeOf are both in bytes, so entries are evicted by memory use: a 256 MiB
        // heap gives 32 MiB, room for about eight 1000x1000 ARGB_8888 bitmaps of 4,000,000 bytes
        // each.
        this.drawables = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(final String path, final BitmapDrawable drawable) {
                return drawable.getBitmap().getByteCount();
            }
        };
    }

    public static synchronized ImageCache getInstance(final Context context) {
        if (instance == null) {
            instance = new ImageCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the cached drawable for the path, or starts the task that loads it and returns null.
     */
    public BitmapDrawable getDrawable(final String path, final ImageLoadTask task) {
        final BitmapDrawable drawable = drawables.get(path);
        if (drawable == null) {
            // An AsyncTask can run only once, so each miss needs a fresh task; the caller gets
            // null now, and the image arrives through the task.
            task.executeOnExecutor(ImageLoadTask.THREAD_POOL_EXECUTOR, this);
        }
        return drawable;
    }

    void put(final String path, final BitmapDrawable drawable) {
        drawables.put(path, drawable);
    }
}
