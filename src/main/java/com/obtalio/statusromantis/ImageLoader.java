package com.obtalio.statusromantis;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    MemoryCache memoryCache=new MemoryCache();
    FileCache fileCache;
    /**
     * Weak keys let discarded ImageViews be collected. The synchronized wrapper allows access from
     * pool threads.
     */
    private Map<ImageView, String> imageTags = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    ExecutorService executor;
    /**
     * The Handler binds to the creating thread's Looper, so construct this on such a thread.
     */
    Handler handler=new Handler();
    final int placeholderResId;

    public ImageLoader(Context context){
        placeholderResId = R.drawable.blank;
        fileCache=new FileCache(context);
        // At most five tasks run at once, and further tasks queue.
        executor= Executors.newFixedThreadPool(5);
    }
}
