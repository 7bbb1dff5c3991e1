// Stand-in for ExoPlayer 2's DefaultLoadErrorHandlingPolicy (not served here); nothing loads, so it holds nothing.
package g.c.b.a.r0;

public final class k_2 {
}
