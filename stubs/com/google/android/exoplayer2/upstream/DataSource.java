// Stand-in for ExoPlayer 2's DataSource (not served here) and its Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    /** Returns the length of the opened resource in bytes. */
    long open(DataSpec dataSpec);

    interface Factory {
        DataSource createDataSource();
    }
}
