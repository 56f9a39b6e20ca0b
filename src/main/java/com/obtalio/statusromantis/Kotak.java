/*
 * ImageView that always measures as a square whose side is the width from ImageView's own
 * measurement. The three constructors pass their arguments unchanged to ImageView.
 */
package com.obtalio.statusromantis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Kotak extends ImageView {

    public Kotak(Context c) {
        super(c);
    }

    public Kotak(Context c, AttributeSet attr) {
        super(c, attr);
    }

    public Kotak(Context c, AttributeSet attr, int defStyle) {
        super(c, attr, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is replaced by width; for example, a measured 320 by 180 becomes 320 by 320.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
