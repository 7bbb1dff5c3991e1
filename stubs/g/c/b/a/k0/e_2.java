// Stand-in for ExoPlayer 2's DefaultExtractorsFactory (not served here); nothing is extracted, so it holds nothing.
package g.c.b.a.k0;

public final class e_2 {
}
