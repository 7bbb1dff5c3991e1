// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: b(ad) = onAdLoaded,
// a(LoadAdError) = onAdFailedToLoad.
package g.c.b.b.a.e0;

public abstract class c_2 {
    public void b(Object loaded) {
    }

    public void a(g.c.b.b.a.l_2 adError) {
    }
}
