// Stand-in for Google Mobile Ads' banner view: an empty FrameLayout whose load always succeeds
// (onAdLoaded) and whose click reports onAdClicked and onAdOpened to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import g.c.b.b.a.c_2;
import g.c.b.b.a.f_2;

public class AdView extends FrameLayout {
    private c_2 adListener;

    public AdView(Context context) {
        super(context);
        setClickable(true);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(f_2 request) {
        if (adListener != null) {
            adListener.f();
        }
    }

    @Override
    public boolean performClick() {
        if (adListener != null) {
            adListener.B();
            adListener.h();
        }
        return super.performClick();
    }
}
