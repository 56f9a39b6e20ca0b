// Stand-in for Facebook Audience Network (an ad service): no network, no ads.
// A rendered native banner is a plain view of the type's height in dp, in the attributes'
// background colour.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_100(100);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        View view = new View(context);
        view.setBackgroundColor(attributes.backgroundColor);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (type.height * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
