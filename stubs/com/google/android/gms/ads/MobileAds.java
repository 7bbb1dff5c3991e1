// Stand-in for Google Mobile Ads' MobileAds: initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, g.c.b.b.a.x.c_2 listener) {
        listener.a(new g.c.b.b.a.x.b());
    }
}
