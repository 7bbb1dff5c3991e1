// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads.LoadAdError); the
// stand-in's loads never fail, so none is made.
package g.c.b.b.a;

public class l_2 extends a {
}
