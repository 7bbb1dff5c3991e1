/*
 * Tests the media session callback of MusicService on track stepping, seeking and noisy-audio
 * handling, using the service's preferences as both input and output. step sets the current track
 * by its constant name, invokes skip to next or previous, and reads back the track the callback
 * chose.
 */
package app.playback;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.settings.AppPreferences;
import app.media.settings.Track;
import media.fairytale.media.MusicService;
import media.fairytale.media.MusicServiceHost;

@RunWith(RobolectricTestRunner.class)
public class PlaybackCallbackTest {
    private MusicService service;
    private AppPreferences preferences;

    @Before
    public void setUp() {
        service = MusicServiceHost.start();
        preferences = service.preferences;
    }

    private Track step(Track from, boolean next) {
        preferences.currentTrackName = from.name();
        if (next) {
            service.callback.onSkipToNext();
        } else {
            service.callback.onSkipToPrevious();
        }
        return preferences.getCurrentTrack();
    }

    @Test
    public void nextAndPreviousAtBothEnds() {
        // Without repeat, stepping past either end leaves the track in place, and a step from the
        // middle moves by one.
        preferences.repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
        assertEquals(Track.SONG_FOUR, step(Track.SONG_FOUR, true));
        assertEquals(Track.SONG_ONE, step(Track.SONG_ONE, false));
        assertEquals(Track.SONG_THREE, step(Track.SONG_TWO, true));
        // With repeat all, stepping past an end wraps to the other end.
        preferences.repeatMode = PlaybackStateCompat.REPEAT_MODE_ALL;
        assertEquals(Track.SONG_ONE, step(Track.SONG_FOUR, true));
        assertEquals(Track.SONG_FOUR, step(Track.SONG_ONE, false));
    }

    @Test
    public void seekClampsIntoTheTrack() {
        service.callback.onPlay();
        // A negative position clamps to 0, and a position past the end clamps to the track length
        // of 3000 ms.
        service.callback.onSeekTo(-500);
        assertEquals(0, service.player.getCurrentPosition());
        service.callback.onSeekTo(10_000);
        assertEquals(3000, service.player.getCurrentPosition());
    }

    @Test
    public void audioBecomingNoisyPauses() {
        service.callback.onPlay();
        assertTrue(service.player.getPlayWhenReady());
        // The system noisy-audio broadcast, sent for example when headphones are unplugged, must
        // pause playback once the main looper delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(getMainLooper()).idle();
        assertFalse(service.player.getPlayWhenReady());
    }
}
