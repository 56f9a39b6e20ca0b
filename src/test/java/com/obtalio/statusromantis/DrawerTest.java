/*
 * Robolectric tests of MainActivity's drawer, run through the stub NavigationView and
 * DrawerLayout. The home menu item toggles the drawer, and back closes it without leaving the
 * screen. Each of the five rows, picked by position, does its action. Rate falls back to the Play
 * web link when nothing handles market:.
 */
package com.obtalio.statusromantis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DrawerTest extends AppTestBase {

    @Test
    public void homeAndBackOpenAndCloseTheDrawerAndEachItemDoesWhatItNames() throws Exception {
        MainActivity main = startMain(1601);
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, main.navigationView.getVisibility());
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertFalse(main.isDrawerOpen());
        // This reopens the drawer so that the following back press has a drawer to close.
        shadowOf(main).clickMenuItem(android.R.id.home);
        main.onBackPressed();
        assertEquals(View.GONE, main.navigationView.getVisibility());
        assertFalse(main.isFinishing());

        String storeLink = "details?id=com.obtalio.statusromantis";
        // Row 2 is share: the started activity is a chooser whose wrapped intent carries the store
        // link in its text.
        tap(main, 2);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(storeLink));
        tap(main, 3);
        assertEquals("market://" + storeLink, shadowOf(main).getNextStartedActivity().getDataString());
        tap(main, 4);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Privacy Policy"));
        // Row 0, home, starts a new MainActivity.
        tap(main, 0);
        next(main, MainActivity.class);
        tap(main, 1);
        next(main, AppActivity.class);
        // Row 1 finishes main, and the listener still closes the drawer afterwards.
        assertTrue(main.isFinishing());
        assertFalse(main.isDrawerOpen());
    }

    @Test
    public void rateOpensTheWebLinkWhereNoAppTakesTheMarketOne() throws Exception {
        MainActivity main = startMain(1601);
        String web = "https://play.google.com/store/apps/details?id=com.obtalio.statusromantis";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        // With activity checks on, starting an intent that nothing resolves fails. Only the web
        // URI, given a ResolveInfo, can start, so the rate action must fall back to it.
        shadowOf(main.getApplication()).checkActivities(true);
        tap(main, 3);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Opens the drawer and taps its item at the position. */
    private static void tap(MainActivity main, int position) {
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isDrawerOpen());
        main.navigationView.getChildAt(position).performClick();
    }
}
