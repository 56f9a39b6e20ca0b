package com.obtalio.statusromantis;

import android.content.DialogInterface;

/**
 * OK of the no-internet alert: finishing the splash closes the app.
 */
class NoInternetOkListener implements DialogInterface.OnClickListener {

    final Indiga splash;

    NoInternetOkListener(Indiga splash)
    {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        splash.finish();
    }
}
