// Stand-in for an ExoPlayer 2 source-package object that PlaybackCallback builds and drops (not served
// here); it holds nothing.
package g.c.b.a.n0;

public final class q {
}
