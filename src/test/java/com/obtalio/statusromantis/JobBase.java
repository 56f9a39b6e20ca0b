package com.obtalio.statusromantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a user does: the feed stand-in, a network, Indiga, then the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {

    static HttpServer feed;

    @BeforeClass
    public static void serveFeed() throws IOException {
        if (feed == null)
            feed = serve(new File("stubs/feed"));
    }

    /**
     * Points the app's fixed feed URLs at a feed stand-in that serves the folder.
     */
    static HttpServer serve(File root) throws IOException {
        HttpServer server = FeedServer.start(root);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /**
     * Gives the device named Wi-Fi and mobile networks, as a device has them, both disconnected
     * but for the one given.
     */
    static void network(int type, String typeName, boolean connected) {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        NetworkInfo info = info(type, typeName, connected);
        cm.setNetworkInfo(type, info);
        cm.setActiveNetworkInfo(connected ? info : null);
    }

    private static NetworkInfo info(int type, String typeName, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    /**
     * Idles the UI thread until done holds, while the app's own threads work.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds the activity that the other one started last.
     */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent);
    }

    /**
     * Starts Indiga on Wi-Fi and, after the splash, the quote list that it opens, with its random
     * page seed set; returns the list once loaded.
     */
    static MainActivity startMain(int pageSeed) throws InterruptedException {
        network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
        Indiga splash = Robolectric.setupActivity(Indiga.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ActivityController<MainActivity> controller = next(splash, MainActivity.class);
        final MainActivity main = controller.get();
        main.pageSeed = pageSeed;
        controller.setup();
        waitFor(() -> main.adapter != null && !main.progressDialog.isShowing());
        return main;
    }

    /**
     * The quotes that the list shows, in order.
     */
    static List<String> shownQuotes(MainActivity main) {
        List<String> quotes = new ArrayList<>();
        for (int i = 0; i < main.adapter.getCount(); i++)
            quotes.add(main.adapter.getItem(i).get(MainActivity.quoteKey));
        return quotes;
    }

    /**
     * The quotes of the feed stand-in's page, in the feed's order.
     */
    static List<String> pageQuotes(int page) throws Exception {
        JSONArray items = new JSONObject(new String(Files.readAllBytes(new File(
                "stubs/feed/engine/service/feeder/quote/078683/sr/sr0000-0000-0000" + page).toPath()), "UTF-8"))
                .getJSONArray("item");
        List<String> quotes = new ArrayList<>();
        for (int i = 0; i < items.length(); i++)
            quotes.add(items.getJSONObject(i).getString("quote"));
        return quotes;
    }
}
