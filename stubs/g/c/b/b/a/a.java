// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError).
package g.c.b.b.a;

public class a {
}
