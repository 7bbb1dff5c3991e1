// Stand-in for Google Mobile Ads' InterstitialAd: a(...) = load, b(callback) =
// setFullScreenContentCallback, d(activity) = show. A load always succeeds with a plain ad; showing
// reports the ad shown and then dismissed.
package g.c.b.b.a.z;

import android.app.Activity;
import android.content.Context;

import g.c.b.b.a.f_2;
import g.c.b.b.a.k_2;

public class a {
    private k_2 callback;

    public static void a(Context context, String adUnitId, f_2 request, b loadCallback) {
        loadCallback.b(new a());
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
