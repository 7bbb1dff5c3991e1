/*
 * Builds, once at class initialization, the placeholders MediaPlaybackController uses before
 * service data arrives and in place of null. These are a STATE_NONE state at position 0, metadata
 * with an empty media id and zero duration, and zero progress.
 */
package ads.playback;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.model.ProgressInfo;

public final class PlaybackDefaults {
    public static final PlaybackStateCompat EMPTY_PLAYBACK_STATE;
    public static final MediaMetadataCompat EMPTY_METADATA;
    public static final ProgressInfo EMPTY_PROGRESS;

    static {
        // Read once when the class loads, so the shared empty state always carries that timestamp.
        long updateTime = SystemClock.elapsedRealtime();
        EMPTY_PLAYBACK_STATE = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0L, 0.0F, updateTime)
                .build();
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "");
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L);
        EMPTY_METADATA = builder.build();
        EMPTY_PROGRESS = new ProgressInfo(0L, 0L);
    }
}
