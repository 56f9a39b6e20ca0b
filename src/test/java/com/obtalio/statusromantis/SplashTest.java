package com.obtalio.statusromantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class SplashTest extends JobBase {

    @Test
    public void onWifiOrMobileTheLogoShowsAndAfterFiveSecondsTheListOpens() {
        String[] names = {"WIFI", "MOBILE"};
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE};
        for (int i = 0; i < names.length; i++) {
            network(types[i], names[i], true);
            long started = SystemClock.uptimeMillis();
            Indiga splash = Robolectric.setupActivity(Indiga.class);
            assertNotNull(((ImageView) splash.findViewById(R.id.logo)).getDrawable());

            // Setting up the screen already runs the logo's fade-in, which moves the clock on.
            ShadowLooper.idleMainLooper(started + 4900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next(splash, MainActivity.class);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void offlineAnUncancelableAlertShowsAndOkClosesTheApp() {
        // A connected network of another type does not count.
        network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true);
        Indiga splash = Robolectric.setupActivity(Indiga.class);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(splash.getText(R.string.no_internet_warning), shadowOf(alert).getMessage());
        assertFalse(shadowOf(alert).isCancelable());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
