package com.obtalio.statusromantis;

import android.view.View;

/**
 * Lists the next page: a new load of the same activity moves pageSeed on.
 */
class MoreButtonClickListener implements View.OnClickListener {

    final MainActivity main;

    MoreButtonClickListener(MainActivity main)
    {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.new LoadQuotesTask().execute();
    }
}
