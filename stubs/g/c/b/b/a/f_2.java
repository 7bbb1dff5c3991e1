// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest), under the short
// name the project's code calls it by; the stand-in keeps no targeting data.
package g.c.b.b.a;

public class f_2 {
    public f_2(a builder) {
    }

    // Stand-in for AdRequest.Builder.
    public static class a {
    }
}
