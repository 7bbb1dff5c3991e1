// Stand-in for ExoPlayer 2's ExtractorMediaSource (not served here): the uri and the data source
// factory the player opens it with.
package g.c.b.a.n0;

import android.net.Uri;

import g.c.b.a.k0.e_2;
import g.c.b.a.r0.g_2;
import g.c.b.a.r0.h_2;
import g.c.b.a.r0.k_2;
import g.c.b.a.r0.m_2;

public final class u {
    public final Uri uri;
    public final g_2.a dataSourceFactory;

    public u(Uri uri, g_2.a dataSourceFactory, e_2 extractorsFactory, k_2 loadErrorHandlingPolicy,
             String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The duration of the opened resource in ms (0 when the data source cannot tell). */
    public long durationMs() {
        g_2 source = dataSourceFactory.a();
        source.a(new h_2(uri, 0L, 0L, -1L, null, 0));
        return source instanceof m_2 ? ((m_2) source).durationMs : 0L;
    }
}
