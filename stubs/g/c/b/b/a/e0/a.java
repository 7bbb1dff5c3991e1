// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.rewarded.RewardItem).
package g.c.b.b.a.e0;

public class a {
}
