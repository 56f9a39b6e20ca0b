/*
 * Listener for a SingleItemView's native banner ad, in which only onAdLoaded does anything. When
 * the loaded ad is the same object as the view's nativeBannerAd, it renders that ad at the
 * 100-height banner type on a transparent background. It then appends the rendered view to
 * native_ad_container. Errors, clicks, impressions and media downloads are ignored.
 */
package com.obtalio.statusromantis;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAdView;

class NativeAdLoadListener implements NativeAdListener {

    final SingleItemView item;

    NativeAdLoadListener(SingleItemView item)
    {
        this.item = item;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdViewAttributes attribs = new NativeAdViewAttributes()
                .setBackgroundColor(Color.TRANSPARENT);
        // The identity check skips callbacks for any ad other than the one the view currently
        // holds, and does nothing when the view holds no ad.
        if(item.nativeBannerAd != null && item.nativeBannerAd == ad) {
            View adView = NativeBannerAdView.render(item, item.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attribs);
            LinearLayout nativeAdContainer = item.findViewById(R.id.native_ad_container);
            nativeAdContainer.addView(adView);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
