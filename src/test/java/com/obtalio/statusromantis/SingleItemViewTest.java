/*
 * Robolectric tests of the single quote screen, reached by tapping the first list row at seed
 * 1601. The screen shows that quote with one native banner view. Share sends a chooser that wraps
 * an image/png ACTION_SEND whose stream file is a PNG. The link button asks before opening the
 * quote's link.
 */
package com.obtalio.statusromantis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class SingleItemViewTest extends AppTestBase {

    /** Taps the first quote of the list and opens the screen that the tap starts. */
    private static SingleItemView openFirstQuote() throws Exception {
        MainActivity main = startMain(1601);
        main.listView.getChildAt(0).performClick();
        // setup runs the screen's onCreate, which fills in the quote text and starts the banner
        // load.
        SingleItemView item = next(main, SingleItemView.class).setup().get();
        assertEquals(shownQuotes(main).get(0), ((TextView) item.findViewById(R.id.quote)).getText().toString());
        return item;
    }

    @Test
    public void aTappedQuoteOpensWithANativeBanner() throws Exception {
        SingleItemView item = openFirstQuote();
        assertEquals(1, ((ViewGroup) item.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void shareSendsAPngOfTheQuote() throws Exception {
        SingleItemView item = openFirstQuote();
        item.findViewById(R.id.share).performClick();
        Intent send = shadowOf(item).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] png = Files.readAllBytes(new File(stream.getPath()).toPath());
        // A PNG file begins with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3 read
        // "PNG".
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }

    @Test
    public void theLinkButtonAsksThenOkOpensTheLinkAndCancelOnlyCloses() throws Exception {
        SingleItemView item = openFirstQuote();
        item.findViewById(R.id.link).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel comes first: the alert closes and nothing is started.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's dismissal, which the button click posts to the main looper, run
        // before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
        assertNull(shadowOf(item).getNextStartedActivity());

        item.findViewById(R.id.link).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(item).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The first quote comes from page 1602, so its link lies under that page's path on the
        // test feed.
        assertTrue(view.getDataString().startsWith("http://feed.example/q/1602/"));
    }
}
