// Stand-in for ExoPlayer 2's ExtractorMediaSource (not served here): the uri and the data source
// factory the player opens it with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class ExtractorMediaSource {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The duration of the opened resource in ms (0 when the data source cannot tell). */
    public long durationMs() {
        DataSource source = dataSourceFactory.createDataSource();
        source.open(new DataSpec(uri, 0L, 0L, -1L, null, 0));
        return source instanceof RawResourceDataSource ? ((RawResourceDataSource) source).durationMs : 0L;
    }
}
