package com.obtalio.statusromantis;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps by url, kept in memory for ImageLoader's pool threads.
 */
public class MemoryCache {

    private Map<String, Bitmap> bitmaps = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    public Bitmap get(String url) {
        return bitmaps.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        bitmaps.put(url, bitmap);
    }
}
