// Stand-in for Google Mobile Ads' AdListener (banner events): B() = onAdClicked, b() = onAdClosed,
// f() = onAdLoaded, h() = onAdOpened.
package g.c.b.b.a;

public abstract class c_2 {
    public void B() {
    }

    public void b() {
    }

    public void f() {
    }

    public void h() {
    }
}
