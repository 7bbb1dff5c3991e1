/*
 * onCreate builds the session, the player and PlaybackCallback, which handles session commands,
 * then publishes the session token for browser clients. The service listens to the player itself.
 * On each change between playing and not playing it posts a broadcast, starts or stops the
 * progress loop and the noisy receiver, and saves settings when playback stops. Browser clients
 * get the track list from the same AppPreferences instance that PlaybackCallback holds.
 */
package media.fairytale.media;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import app.media.settings.AppPreferences;
import app.media.settings.Track;
import app.playback.AudioNoisyReceiver;
import app.playback.PlaybackCallback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the songs: the media session with PlaybackCallback on the player stand-in. While playing it
 * broadcasts SeekTo (DURATION, POSITION) and listens for audio becoming noisy; a play/pause change
 * is broadcast as PlayPause (PLAYSTATE); a finished track moves on as the repeat mode says.
 */
public class MusicService extends MediaBrowserServiceCompat implements Player.EventListener {
    /**
     * Milliseconds, as postDelayed takes them, so two progress broadcasts a second.
     */
    static final long PROGRESS_INTERVAL = 500L;

    public MediaSessionCompat mediaSession;
    public SimpleExoPlayer player;
    public PlaybackCallback callback;
    public AppPreferences preferences;
    AudioNoisyReceiver noisyReceiver;
    /**
     * The last state broadcast. It lets onPlayerStateChanged skip changes that leave playing
     * unchanged, such as buffering while paused.
     */
    boolean playing;
    /**
     * The main-looper handler: the progress loop and the PlayPause broadcast run on the main
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself after every run until removeCallbacks stops it.
     */
    final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent("media.fairytale.kidssongs.action.SeekTo")
                    .putExtra("DURATION", player.getDuration())
                    .putExtra("POSITION", player.getCurrentPosition()));
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The same instance the UI uses, so list, modes and current track are shared with it.
        preferences = AppPreferences.Companion.getInstance(this);
        mediaSession = new MediaSessionCompat(this, "MusicService");
        player = new SimpleExoPlayer();
        player.addListener(this);
        // This class calls the callback's onStop and onSkipToNext when a track ends.
        callback = new PlaybackCallback(player, new RawResourceDataSource(this), mediaSession, preferences, getResources());
        mediaSession.setCallback(callback);
        // Publishing the token is what lets MediaBrowser clients connect to this session.
        setSessionToken(mediaSession.getSessionToken());
        noisyReceiver = new AudioNoisyReceiver(this, mediaSession.getSessionToken());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // ENDED with playWhenReady set means the track finished while playing. This is handled
        // before the playing check and sends no PlayPause broadcast.
        if (playWhenReady && playbackState == Player.STATE_ENDED) {
            onTrackEnded();
            return;
        }
        boolean nowPlaying = playWhenReady && playbackState == Player.STATE_READY;
        if (nowPlaying == playing) {
            return;
        }
        playing = nowPlaying;
        // Posted: this runs inside the player call, before PlaybackCallback sets the session's
        // state, which the receivers read.
        handler.post(() -> sendBroadcast(new Intent("media.fairytale.kidssongs.action.PlayPause")
                .putExtra("PLAYSTATE", nowPlaying ? "PLAY" : "PAUSE")));
        // Removing first leaves at most one progress loop queued, whichever way the state went.
        handler.removeCallbacks(progressTask);
        if (nowPlaying) {
            // unregisterReceiver throws for a receiver that isn't registered; the flag guards the
            // unregister calls made from here and from onDestroy.
            registerReceiver(noisyReceiver, noisyReceiver.noisyFilter);
            noisyReceiver.registered = true;
            // Sends the first update now; the task then repeats every PROGRESS_INTERVAL.
            progressTask.run();
        } else {
            unregisterNoisyReceiver();
            // Settings are saved every time playback stops.
            preferences.save();
        }
    }

    /**
     * Repeat one plays the track again, repeat all goes on and wraps, no repeat goes on and stops
     * at the last track (rewound, so play starts it again).
     */
    void onTrackEnded() {
        if (preferences.repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            player.seekTo(0);
        } else if (preferences.repeatMode != preferences.repeatAllMode && preferences.isLast()) {
            callback.onStop();
            player.seekTo(0);
        } else {
            callback.onSkipToNext();
        }
    }

    void unregisterNoisyReceiver() {
        if (noisyReceiver.registered) {
            unregisterReceiver(noisyReceiver);
            noisyReceiver.registered = false;
        }
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // parentId is not checked, so any id lists the same tracks.
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // The items follow preferences.tracks: the play mode's selection in shuffle order.
        // Liked-only mode lists every song when none are liked.
        for (Track track : preferences.tracks) {
            MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                    .setMediaId(track.name())
                    .setTitle(getString(track.title))
                    .build();
            // Each item is playable, and its media id is the enum name that Track.valueOf reads
            // back.
            items.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        result.sendResult(items);
    }

    @Override
    public void onDestroy() {
        // The progress loop and receiver stop before release, because the task reads the player.
        handler.removeCallbacks(progressTask);
        unregisterNoisyReceiver();
        preferences.save();
        player.release();
        mediaSession.release();
        super.onDestroy();
    }
}
