/*
 * Checks what MusicService does at the end of a track in each repeat mode. Each case in playToEnd
 * starts a fresh service, writes the repeat mode and current track straight into its preferences,
 * starts playback through the session callback, and advances the main looper clock past the
 * track's end.
 */
package media.fairytale.media;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.media.session.PlaybackStateCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.media.settings.Track;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private MusicService service;

    /** Plays the track to its end; returns the track then current. */
    private Track playToEnd(Track track, int repeatMode) {
        service = MusicServiceHost.start();
        // Set before onPlay so playback reads these values.
        service.preferences.repeatMode = repeatMode;
        service.preferences.currentTrackName = track.name();
        service.callback.onPlay();
        // The 100 ms margin lets the end-of-track handling run; after a repeat-one restart, the
        // track plays through those 100 ms, which is why position 100 is expected below.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(service.player.getDuration() + 100));
        return service.preferences.getCurrentTrack();
    }

    @Test
    public void endOfTrackFollowsTheRepeatMode() {
        assertEquals(Track.SONG_TWO, playToEnd(Track.SONG_ONE, PlaybackStateCompat.REPEAT_MODE_NONE));
        assertTrue(service.player.getPlayWhenReady());
        assertEquals(Track.SONG_ONE, playToEnd(Track.SONG_ONE, PlaybackStateCompat.REPEAT_MODE_ONE));
        assertEquals(100, service.player.getCurrentPosition());
        // With repeat-all, SONG_FOUR wraps round to SONG_ONE.
        assertEquals(Track.SONG_ONE, playToEnd(Track.SONG_FOUR, PlaybackStateCompat.REPEAT_MODE_ALL));
        assertTrue(service.player.getPlayWhenReady());
        // With no repeat, SONG_FOUR stays current, playback stops and the position returns to 0,
        // unlike SONG_ONE, which moved on.
        assertEquals(Track.SONG_FOUR, playToEnd(Track.SONG_FOUR, PlaybackStateCompat.REPEAT_MODE_NONE));
        assertFalse(service.player.getPlayWhenReady());
        assertEquals(0, service.player.getCurrentPosition());
    }
}
