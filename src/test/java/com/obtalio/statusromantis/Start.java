package com.obtalio.statusromantis;

import java.util.Random;

import org.junit.Test;

/**
 * The app's start here (mvn -B test -Dtest=Start): Indiga in Robolectric with the feed stand-in;
 * prints the quotes that the list shows after the splash.
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        for (String quote : shownQuotes(startMain(1601 + new Random().nextInt(30))))
            System.out.println(quote);
    }
}
