// Stand-in for Google Mobile Ads' RewardedAd: load(...) keeps the SDK's name, a(callback) =
// setFullScreenContentCallback, b(activity, listener) = show. A load always succeeds with a plain ad;
// showing reports the ad shown, the reward earned, then the ad dismissed.
package g.c.b.b.a.e0;

import android.app.Activity;
import android.content.Context;

import g.c.b.b.a.f_2;
import g.c.b.b.a.k_2;
import g.c.b.b.a.o;

public class b {
    private k_2 callback;

    public static void load(Context context, String adUnitId, f_2 request, c_2 loadCallback) {
        loadCallback.b(new b());
    }

    public void a(k_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity, o rewardListener) {
        if (callback != null) {
            callback.c();
        }
        rewardListener.a(new a());
        if (callback != null) {
            callback.a();
        }
    }
}
