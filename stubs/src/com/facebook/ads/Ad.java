// Stand-in for Facebook Audience Network (an ad service): no network, no ads.
package com.facebook.ads;

public interface Ad {
}
