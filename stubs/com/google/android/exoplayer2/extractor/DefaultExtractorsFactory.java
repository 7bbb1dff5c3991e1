// Stand-in for ExoPlayer 2's DefaultExtractorsFactory (not served here); nothing is extracted, so it holds nothing.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
