/*
 * Robolectric tests of the apps screen. Reached from the drawer, its second row shows a title, a
 * description and the icon fetched from the test feed, and a tap starts a view intent for the
 * app's link. Back returns to the quote list. A feed that lacks the app list leads to the error
 * toast.
 */
package com.obtalio.statusromantis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends AppTestBase {

    @Test
    public void listsEachAppWithItsIconAndATapOpensItsLink() throws Exception {
        MainActivity main = startMain(1601);
        shadowOf(main).clickMenuItem(android.R.id.home);
        // Child 1 of the stub NavigationView is the apps row; tapping it starts AppActivity and
        // finishes main.
        main.navigationView.getChildAt(1).performClick();
        // next checks that the started intent names AppActivity, then setup creates, starts and
        // resumes it.
        final AppActivity apps = next(main, AppActivity.class).setup().get();
        // The icon shows once it is the downloaded bitmap, not the placeholder.
        waitFor(() -> apps.listView != null && apps.listView.getChildCount() == 2
                && ((BitmapDrawable) ((Kotak) apps.listView.getChildAt(1).findViewById(R.id.appicon)).getDrawable())
                .getBitmap() == apps.adapter.imageLoader.memoryCache.get("http://feed.example/icons/quotes.png"));

        View row = apps.listView.getChildAt(1);
        assertEquals("Kata Bijak", ((TextView) row.findViewById(R.id.apptitle)).getText().toString());
        assertEquals("Kata bijak setiap hari", ((TextView) row.findViewById(R.id.appdesc)).getText().toString());
        row.performClick();
        assertEquals("http://feed.example/apps/katabijak", shadowOf(apps).getNextStartedActivity().getDataString());

        // Back from the apps screen starts MainActivity again and finishes this one.
        apps.onBackPressed();
        next(apps, MainActivity.class);
        assertTrue(apps.isFinishing());
    }

    @Test
    public void aBrokenFeedShowsTheErrorToast() throws Exception {
        // A feed without the app list.
        HttpServer broken = FeedServer.start(new File("stubs/feed/icons"));
        // The proxy change only lasts until serveFeed, which runs before each test and points the
        // proxy back at the shared feed.
        proxyTo(broken);
        network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
        final AppActivity apps = Robolectric.setupActivity(AppActivity.class);
        // The wait ends once listView is set, which the test takes to mean the failed load has
        // finished and shown its toast.
        waitFor(() -> apps.listView != null);
        assertEquals("Something Error, please try again later", ShadowToast.getTextOfLatestToast());
        broken.stop(0);
    }
}
