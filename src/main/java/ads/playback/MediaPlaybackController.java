package ads.playback;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import ads.mode.PlayMode;
import app.model.ProgressInfo;
import app.playback.action.PlaybackAction;

import f.p.q;

import java.util.List;
import java.util.Objects;

/**
 * Bridges a MediaBrowserCompat connection into holders for connection, state, metadata, progress,
 * play state and repeat mode, each given a default before any service callback.
 */
public final class MediaPlaybackController {
    public static volatile MediaPlaybackController instance;
    public static final Companion Companion = new Companion();

    public PlayPauseReceiver playPauseReceiver;
    public SeekToReceiver seekToReceiver;
    public MediaControllerCompat mediaController;

    public final q<Boolean> isConnected;
    public final q<PlaybackStateCompat> playbackState;
    public final q<MediaMetadataCompat> metadata;
    public final q<ProgressInfo> progress;
    public final q<PlaybackAction> playState;
    public final q<PlayMode> repeatMode;

    public final ConnectionCallback connectionCallback;
    public final MediaBrowserCompat browser;

    /**
     * mediaController and both receivers stay null until ConnectionCallback.a() runs, so the rest
     * of the class must allow for them being unset.
     */
    public MediaPlaybackController(Context context, ComponentName serviceComponent) {
        q<Boolean> connected = new q<>();
        connected.k(Boolean.FALSE);
        isConnected = connected;
        q<PlaybackStateCompat> state = new q<>();
        state.k(PlaybackDefaults.EMPTY_PLAYBACK_STATE);
        playbackState = state;
        q<MediaMetadataCompat> mediaMetadata = new q<>();
        mediaMetadata.k(PlaybackDefaults.EMPTY_METADATA);
        metadata = mediaMetadata;
        q<ProgressInfo> progressInfo = new q<>();
        progressInfo.k(PlaybackDefaults.EMPTY_PROGRESS);
        progress = progressInfo;
        q<PlaybackAction> action = new q<>();
        action.k(PlaybackAction.PAUSE);
        playState = action;
        q<PlayMode> mode = new q<>();
        mode.k(PlayMode.ALL);
        repeatMode = mode;
        // Built before the browser because the browser takes it as a constructor argument.
        connectionCallback = new ConnectionCallback(context);
        MediaBrowserCompat mediaBrowser = new MediaBrowserCompat(context, serviceComponent, connectionCallback, null);
        Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
        mediaBrowser.b_3.g();
        browser = mediaBrowser;
    }

    /**
     * Returns null until connected, so callers must check the result.
     */
    public final MediaControllerCompat.e_2 getTransportControls() {
        MediaControllerCompat controller = mediaController;
        if (controller != null) {
            return controller.b();
        }
        return null;
    }

    public final class ConnectionCallback extends MediaBrowserCompat.b {
        public final Context context;

        // Called once the browser is connected to the service.
        @Override
        public void a() {
            // Get a MediaController for the MediaSession.
            MediaControllerCompat controller = new MediaControllerCompat(context, browser.b_3.b());
            controller.c(new MediaControllerCallback());
            mediaController = controller;
            IntentFilter intentFilter = new IntentFilter("media.fairytale.kidssongs.action.SeekTo");
            seekToReceiver = new SeekToReceiver(context, intentFilter);

            seekToReceiver.register();

            intentFilter = new IntentFilter("media.fairytale.kidssongs.action.PlayPause");
            playPauseReceiver = new PlayPauseReceiver(context, intentFilter);

            // Same once-only guard as SeekToReceiver.register(), written out inline.
            if (!playPauseReceiver.registered) {
                playPauseReceiver.context.registerReceiver(playPauseReceiver, playPauseReceiver.intentFilter);
                playPauseReceiver.registered = true;
            }

            // Set last, so observers of isConnected find mediaController and both receivers
            // already in place.
            isConnected.k(Boolean.TRUE);
        }

        /**
         * Both of the other connection callbacks reset isConnected to false.
         */
        @Override
        public void b() {
            isConnected.k(Boolean.FALSE);
        }

        @Override
        public void c() {
            isConnected.k(Boolean.FALSE);
        }

        public ConnectionCallback(Context context) {
            super();
            this.context = context;
        }
    }

    /**
     * Forwards session updates into the holders, substituting the empty defaults for null so the
     * holders never receive null.
     */
    public final class MediaControllerCallback extends MediaControllerCompat.a {

        @Override
        public void b(PlaybackStateCompat state) {
            playbackState.k(state == null ? PlaybackDefaults.EMPTY_PLAYBACK_STATE : state);
        }

        @Override
        public void a(MediaMetadataCompat mediaMetadata) {
            metadata.k(mediaMetadata == null ? PlaybackDefaults.EMPTY_METADATA : mediaMetadata);
        }

        /**
         * Queue changes are ignored.
         */
        @Override
        public void c(List<MediaSessionCompat.QueueItem> queue) {
        }

        @Override
        public void d() {
            // Routed to ConnectionCallback.c(), so this also marks the controller disconnected.
            connectionCallback.c();
        }
    }

    /**
     * Turns SeekTo broadcasts into a ProgressInfo update.
     */
    public final class SeekToReceiver extends BroadcastReceiver {
        public boolean registered;
        public final Context context;
        public final IntentFilter intentFilter;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras must be present; a missing DURATION or POSITION key reads as 0, so extras
            // holding only POSITION=5000 give ProgressInfo(5000, 0).
            if (intent != null && Objects.equals(intent.getAction(), "media.fairytale.kidssongs.action.SeekTo")
                    && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                long duration = extras.getLong("DURATION");
                Bundle positionExtras = intent.getExtras();
                long position = positionExtras.getLong("POSITION");
                progress.k(new ProgressInfo(position, duration));
            }
        }

        public SeekToReceiver(Context context, IntentFilter intentFilter) {
            super();
            this.context = context;
            this.intentFilter = intentFilter;
        }

        /**
         * Registers this receiver for seek broadcasts, once.
         */
        public final void register() {
            if (!registered) {
                context.registerReceiver(this, intentFilter);
                registered = true;
            }
        }
    }

    /**
     * Maps a PLAYSTATE of "PAUSE" or "PLAY" to playState; any other value leaves playState
     * unchanged.
     */
    public final class PlayPauseReceiver extends BroadcastReceiver {
        public boolean registered;
        public final Context context;
        public final IntentFilter intentFilter;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Objects.equals(intent.getAction(), "media.fairytale.kidssongs.action.PlayPause")) {
                Bundle extras = intent.getExtras();
                CharSequence state = extras.getCharSequence("PLAYSTATE");
                // Objects.equals matches only when the extra is a String equal to the literal;
                // another CharSequence type with the same text does not match.
                if (Objects.equals(state, "PAUSE")) {
                    playState.k(PlaybackAction.PAUSE);
                } else if (Objects.equals(state, "PLAY")) {
                    playState.k(PlaybackAction.PLAY);
                }
            }
        }

        public PlayPauseReceiver(Context context, IntentFilter intentFilter) {
            super();
            this.context = context;
            this.intentFilter = intentFilter;
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
