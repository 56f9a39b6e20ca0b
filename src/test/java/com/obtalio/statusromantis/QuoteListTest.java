/*
 * Robolectric tests of the quote list. The page after the seed is listed, shuffled, with a banner
 * ad in its container. A missing page falls back to page 1601. The more button loads the next page
 * and shows only at the end of the list. Starting offline shows a toast and finishes the screen.
 */
package com.obtalio.statusromantis;

import static org.junit.Assert.*;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class QuoteListTest extends AppTestBase {

    @Test
    public void listsEveryQuoteOfThePageAskedForShuffledAboveABanner() throws Exception {
        MainActivity main = startMain(1601);
        // Seed 1601 lists page 1602, so the page shown is the one after the seed.
        List<String> page = pageQuotes(1602);
        List<String> shown = shownQuotes(main);
        assertEquals(page.size(), shown.size());
        assertEquals(new TreeSet<>(page), new TreeSet<>(shown));
        // The quotes are equal as sets but not as lists, so the order differs from the feed's.
        assertNotEquals(page, shown);
        assertTrue(((ViewGroup) main.findViewById(R.id.adContainer)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void aMissingPageFallsBackTo1601AndMoreListsTheNextOneAtTheEnd() throws Exception {
        // Seed 1610 asks for page 1611, which the test feed lacks, so page 1601 is listed instead.
        MainActivity main = startMain(1610);
        assertEquals(new TreeSet<>(pageQuotes(1601)), new TreeSet<>(shownQuotes(main)));
        assertEquals(View.VISIBLE, main.moreButton.getVisibility());

        QuoteListAdapter first = main.adapter;
        main.moreButton.performClick();
        waitFor(() -> main.adapter != first && !main.progressDialog.isShowing());
        assertEquals(new TreeSet<>(pageQuotes(1602)), new TreeSet<>(shownQuotes(main)));
        // Eight rows do not fit: the button waits for the last one.
        assertEquals(View.INVISIBLE, main.moreButton.getVisibility());
        // Selecting row 7, the eighth and last, scrolls it onto the screen; idling the looper then
        // lets onScroll run.
        main.listView.setSelection(7);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.moreButton.getVisibility());
    }

    @Test
    public void offlineItToastsAndCloses() {
        network(ConnectivityManager.TYPE_WIFI, "WIFI", false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Database could not be found, please ensure you have a valid connection",
                ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }
}
