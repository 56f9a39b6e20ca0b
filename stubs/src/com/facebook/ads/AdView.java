// Stand-in for Facebook Audience Network (an ad service): no network, no ads.
// A banner is a plain, empty view of the size's height in dp.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    public void loadAd() {
    }
}
