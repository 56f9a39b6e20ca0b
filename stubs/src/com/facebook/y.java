// Stand-in for the Facebook SDK's start (com.facebook.y): sends nothing.
package com.facebook;

import android.content.Context;

public class y {

    public static void c(Context context) {
    }
}
