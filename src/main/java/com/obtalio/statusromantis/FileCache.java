package com.obtalio.statusromantis;

import android.content.Context;

import java.io.File;

/**
 * A file for each url in the app's cache folder.
 */
public class FileCache {

    private File cacheDir;

    public FileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
    }

    public File getFile(String url) {
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }
}
