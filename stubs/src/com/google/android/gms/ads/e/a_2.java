// Stand-in for the Google Mobile Ads type that b_2.a(a_2 item) names; nothing calls its members.
package com.google.android.gms.ads.e;

public interface a_2 {
}
