/*
 * Loads url bitmaps into ImageViews through two cache levels, MemoryCache in memory and FileCache
 * on disk. displayImage serves memory hits at once. Otherwise it shows the placeholder and queues
 * a task on a five-thread pool. The task fetches the bitmap via getBitmap, stores it in memory and
 * posts it to the handler's thread. imageTags records the latest url requested for each view, so a
 * view reused for another url ignores the stale result.
 */
package com.obtalio.statusromantis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    MemoryCache memoryCache=new MemoryCache();
    FileCache fileCache;
    /**
     * Weak keys let a view that is no longer referenced elsewhere drop out of the map.
     */
    private Map<ImageView, String> imageTags = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    ExecutorService executor;
    /**
     * Bound to the looper of the thread that constructs the loader, so results are delivered to
     * that thread, which must have a looper.
     */
    Handler handler=new Handler();
    final int placeholderResId;

    public ImageLoader(Context context){
        placeholderResId = R.drawable.blank;
        fileCache=new FileCache(context);
        // At most five downloads run at once; further requests wait in the pool's queue.
        executor= Executors.newFixedThreadPool(5);
    }

    /**
     * Shows the url's bitmap from memory, else the placeholder while a pool task loads it and
     * hands it to the view, unless the view wants another url by then.
     */
    public void displayImage(final String url, final ImageView imageView) {
        imageTags.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        imageView.setImageResource(placeholderResId);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = getBitmap(url);
                // A failed load caches nothing and leaves the placeholder showing.
                if (loaded == null)
                    return;
                memoryCache.put(url, loaded);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageTags.get(imageView)))
                            imageView.setImageBitmap(loaded);
                    }
                });
            }
        });
    }

    /**
     * The url's file from FileCache, downloaded into it first where it is not there yet. Null when
     * neither gives a bitmap.
     */
    private Bitmap getBitmap(String url) {
        File file = fileCache.getFile(url);
        if (!file.exists()) {
            try {
                InputStream is = new URL(url).openStream();
                OutputStream os = new FileOutputStream(file);
                AppUtils.copyStream(is, os);
                os.close();
                is.close();
            } catch (IOException e) {
                // Deleting the partial file stops a broken download from counting as cached on the
                // next call for this url.
                file.delete();
                return null;
            }
        }
        // decodeFile returns null for a file it cannot decode, which reaches the caller as a
        // failed load.
        return BitmapFactory.decodeFile(file.getPath());
    }
}
