// Stand-in for Facebook Audience Network (an ad service): no network, no ads.
package com.facebook.ads;

public class NativeAdViewAttributes {

    int backgroundColor;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }
}
