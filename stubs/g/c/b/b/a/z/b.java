// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: b(ad) = onAdLoaded,
// a(LoadAdError) = onAdFailedToLoad.
package g.c.b.b.a.z;

public abstract class b {
    public void b(Object loaded) {
    }

    public void a(g.c.b.b.a.l_2 adError) {
    }
}
