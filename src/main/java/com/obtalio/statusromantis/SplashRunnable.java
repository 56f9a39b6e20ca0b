package com.obtalio.statusromantis;

import android.content.Intent;

/**
 * Leaves the splash: opens the quote list and finishes the splash.
 */
class SplashRunnable implements Runnable {

    final Indiga splash;

    SplashRunnable(Indiga splash)
    {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
