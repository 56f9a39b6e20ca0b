// Stand-in for Facebook Audience Network (an ad service): no network, no ads.
// loadAd() reports the ad as loaded at once.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {

    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }
}
