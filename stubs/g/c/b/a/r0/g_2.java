// Stand-in for ExoPlayer 2's DataSource (not served here) and its Factory (a).
package g.c.b.a.r0;

public interface g_2 {
    /** open: returns the length of the opened resource in bytes. */
    long a(h_2 dataSpec);

    interface a {
        /** createDataSource */
        g_2 a();
    }
}
