/*
 * Robolectric tests of the Indiga splash. On a connected Wi-Fi or mobile network the logo shows,
 * and MainActivity starts between 4.9 and 5.1 seconds after launch, finishing the splash. Any
 * other connection brings up an alert that cannot be cancelled, starts nothing and finishes the
 * splash on OK.
 */
package com.obtalio.statusromantis;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class SplashTest extends AppTestBase {

    @Test
    public void onWifiOrMobileTheLogoShowsAndAfterFiveSecondsTheListOpens() {
        for (String name : new String[] {"WIFI", "MOBILE"}) {
            network(name.equals("WIFI") ? TYPE_WIFI : TYPE_MOBILE, name, true);
            // The time is taken before setup, so the wait below counts from the screen's start.
            long started = SystemClock.uptimeMillis();
            Indiga splash = Robolectric.setupActivity(Indiga.class);
            assertNotNull(((ImageView) splash.findViewById(R.id.logo)).getDrawable());

            // Setting the screen up runs the logo's fade-in, which moves the clock on.
            ShadowLooper.idleMainLooper(started + 4900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
            // 200 ms more passes the five-second mark: at 4.9 s nothing had started, and at 5.1 s
            // the list has.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next(splash, MainActivity.class);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void offlineAnUncancelableAlertShowsAndOkClosesTheApp() {
        // A connected network of another type does not count.
        network(TYPE_ETHERNET, "ETHERNET", true);
        Indiga splash = Robolectric.setupActivity(Indiga.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getText(R.string.no_internet_warning), shadowOf(alert).getMessage());
        assertFalse(shadowOf(alert).isCancelable());
        // Even after the full five seconds, nothing starts while offline.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
