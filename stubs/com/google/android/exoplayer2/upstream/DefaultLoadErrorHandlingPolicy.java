// Stand-in for ExoPlayer 2's DefaultLoadErrorHandlingPolicy (not served here); nothing loads, so it holds nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultLoadErrorHandlingPolicy {
}
