// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: a(status) =
// onInitializationComplete.
package g.c.b.b.a.x;

public interface c_2 {
    void a(b status);
}
