// Stand-in for Google Mobile Ads' FullScreenContentCallback: a() = onAdDismissedFullScreenContent,
// b(AdError) = onAdFailedToShowFullScreenContent, c() = onAdShowedFullScreenContent.
package g.c.b.b.a;

public abstract class k_2 {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
