/*
 * Click listener that forwards every click on its view to the SingleItemView's navigate method.
 */
package com.obtalio.statusromantis;

import android.view.View;

class ItemNavClickListener implements View.OnClickListener {

    final SingleItemView item;

    ItemNavClickListener(SingleItemView item)
    {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.navigate();
    }
}
