// Stand-in for Facebook Audience Network (an ad service): no network, no ads.
// A rendered native banner is a plain view in the attributes' background colour.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_100
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        View view = new View(context);
        view.setBackgroundColor(attributes.backgroundColor);
        return view;
    }
}
