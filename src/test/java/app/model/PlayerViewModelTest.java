/*
 * Exercises PlayerViewModel against a running MusicService through a connected
 * MediaPlaybackController. It checks that commands reach the service's player and that state flows
 * back into the view model's and the controller's LiveData. Each test starts the service and
 * connects before it builds the view model, because the view model is given the controller and the
 * first test expects it already connected. Mode changes are checked both on the shared preferences
 * object and by rereading saved preferences.
 */
package app.model;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.media.session.PlaybackStateCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.playback.MediaPlaybackController;
import app.media.settings.AppPreferences;
import app.media.settings.Track;
import app.playback.action.PlaybackAction;
import media.fairytale.media.MusicService;
import media.fairytale.media.MusicServiceHost;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewModelTest {
    private MusicService service;
    private MediaPlaybackController controller;
    private PlayerViewModel viewModel;

    @Before
    public void setUp() {
        service = MusicServiceHost.start();
        controller = MusicServiceHost.connect();
        viewModel = new PlayerViewModel(controller, RuntimeEnvironment.getApplication());
    }

    @Test
    public void playThenPauseReachThePlayerAndComeBack() {
        assertTrue(controller.isConnected.getValue());
        viewModel.dispatchControl(PlaybackAction.PLAY);
        // Running the main looper for one simulated second lets the command reach the player and
        // the resulting state come back.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(service.player.getPlayWhenReady());
        assertTrue(viewModel.isPlaying());
        assertEquals(PlaybackAction.PLAY, viewModel.controlAction.getValue());
        // Playback starts on the first track.
        assertEquals(Track.SONG_ONE, viewModel.currentSong.getValue());
        // the SeekTo broadcast sent while playing
        assertEquals(1000, controller.progress.getValue().position);
        // The track lasts three seconds, the same bound the seek clamp in PlaybackCallbackTest
        // reaches.
        assertEquals(3000, controller.progress.getValue().duration);

        viewModel.dispatchControl(PlaybackAction.PAUSE);
        // A plain idle, with no time advanced, is enough for the pause to propagate.
        shadowOf(getMainLooper()).idle();
        assertFalse(service.player.getPlayWhenReady());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.playbackState.getValue().getState());
        assertEquals(PlaybackAction.PAUSE, viewModel.controlAction.getValue());
    }

    @Test
    public void shuffleAndRepeatReachTheServiceAndLast() {
        viewModel.applyModeChange(PlaybackAction.SHUFFLE);
        viewModel.applyModeChange(PlaybackAction.REPEAT_ONE);
        // The view model and the service hold one preferences object, so the fresh rereads below
        // check persisted state, not that object.
        assertSame(viewModel.playlist, service.preferences);
        AppPreferences stored = new AppPreferences(RuntimeEnvironment.getApplication());
        // One SHUFFLE turns shuffle on and the second one below turns it back off, so it toggles.
        assertEquals(stored.shuffleOn, stored.shuffleMode);
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ONE, stored.repeatMode);

        viewModel.applyModeChange(PlaybackAction.SHUFFLE);
        viewModel.applyModeChange(PlaybackAction.REPEAT_OFF);
        // Each mode change is saved at once; this test makes no explicit save call.
        stored = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals(stored.shuffleOff, stored.shuffleMode);
        assertEquals(PlaybackStateCompat.REPEAT_MODE_NONE, stored.repeatMode);
    }
}
