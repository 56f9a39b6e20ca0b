/*
 * On click, captures the SingleItemView's content layout as a bitmap through the view drawing
 * cache and passes it to the view's shareImage method.
 */
package com.obtalio.statusromantis;

import android.view.View;
import android.widget.LinearLayout;

class ShareImageClickListener implements View.OnClickListener {

    final SingleItemView item;

    ShareImageClickListener(SingleItemView item)
    {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LinearLayout rootLayout = item.findViewById(R.id.content);
        // The drawing cache must be enabled and built before getDrawingCache can return the
        // rendered bitmap.
        rootLayout.setDrawingCacheEnabled(true);
        rootLayout.buildDrawingCache();
        item.shareImage(rootLayout.getDrawingCache());
    }
}
