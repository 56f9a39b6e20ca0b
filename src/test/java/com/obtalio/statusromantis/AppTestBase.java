package com.obtalio.statusromantis;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a user does: the feed stand-in, a network, Indiga, then the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static HttpServer feed;

    @Before
    public void serveFeed() throws Exception {
        if (feed == null)
            feed = FeedServer.start(new File("stubs/feed"));
        proxyTo(feed);
    }

    /** Points the app's fixed feed URLs at a feed stand-in. */
    static void proxyTo(HttpServer server) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    /** Names the device's Wi-Fi and mobile networks as a device does; only the given one may be connected. */
    static void network(int type, String typeName, boolean connected) {
        ShadowConnectivityManager cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        cm.setNetworkInfo(TYPE_MOBILE, info(TYPE_MOBILE, "MOBILE", false));
        cm.setNetworkInfo(TYPE_WIFI, info(TYPE_WIFI, "WIFI", false));
        NetworkInfo info = info(type, typeName, connected);
        cm.setNetworkInfo(type, info);
        cm.setActiveNetworkInfo(connected ? info : null);
    }

    private static NetworkInfo info(int type, String typeName, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.IDLE, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    /** Runs the UI thread until done holds, while the app's own threads work. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The activity that the other one started last. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent);
    }

    /** Indiga on Wi-Fi, then the quote list it opens, its random page seed set, once loaded. */
    static MainActivity startMain(int pageSeed) throws InterruptedException {
        network(TYPE_WIFI, "WIFI", true);
        Indiga splash = Robolectric.setupActivity(Indiga.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ActivityController<MainActivity> controller = next(splash, MainActivity.class);
        MainActivity main = controller.get();
        main.pageSeed = pageSeed;
        controller.setup();
        waitFor(() -> main.adapter != null && !main.progressDialog.isShowing());
        return main;
    }

    static List<String> shownQuotes(MainActivity main) {
        List<String> quotes = new ArrayList<>();
        for (int i = 0; i < main.adapter.getCount(); i++)
            quotes.add(main.adapter.getItem(i).get(MainActivity.quoteKey));
        return quotes;
    }

    /** The quotes of the feed stand-in's page, in the feed's order. */
    static List<String> pageQuotes(int page) throws Exception {
        JSONArray items = new JSONObject(new String(Files.readAllBytes(Paths.get(
                "stubs/feed/engine/service/feeder/quote/078683/sr/sr0000-0000-0000" + page)))).getJSONArray("item");
        List<String> quotes = new ArrayList<>();
        for (int i = 0; i < items.length(); i++)
            quotes.add(items.getJSONObject(i).getString("quote"));
        return quotes;
    }
}
