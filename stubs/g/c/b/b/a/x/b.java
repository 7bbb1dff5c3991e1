// Stand-in for Google Mobile Ads' InitializationStatus.
package g.c.b.b.a.x;

public class b {
}
