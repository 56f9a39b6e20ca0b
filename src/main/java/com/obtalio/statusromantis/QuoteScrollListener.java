package com.obtalio.statusromantis;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the more button while the list's last row is on screen, and hides it otherwise.
 */
class QuoteScrollListener implements AbsListView.OnScrollListener {

    final MainActivity main;

    QuoteScrollListener(MainActivity main)
    {
        this.main = main;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean lastRowShown = firstVisibleItem + visibleItemCount >= totalItemCount;
        main.moreButton.setVisibility(lastRowShown ? View.VISIBLE : View.INVISIBLE);
    }
}
