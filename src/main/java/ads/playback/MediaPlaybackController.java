/*
 * Connects to a media browser service at construction and mirrors its session into LiveData
 * holders, each of which starts with a default value. When the connection succeeds,
 * ConnectionCallback builds a MediaControllerCompat whose MediaControllerCallback feeds playback
 * state and metadata. It also registers two broadcast receivers that feed progress and play/pause
 * state. Suspension, failure or session destruction set isConnected back to false. Because
 * setValue is used throughout, construction and every callback must run on the main thread.
 */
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

import app.media.settings.PlayMode;
import app.model.ProgressInfo;
import app.playback.action.PlaybackAction;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Objects;

/**
 * Bridges a MediaBrowserCompat connection into holders for connection, state, metadata, progress,
 * play state and play mode, each given a default before any service callback.
 */
public final class MediaPlaybackController {
    public static volatile MediaPlaybackController instance;
    public static final Companion Companion = new Companion();

    public PlayPauseReceiver playPauseReceiver;
    public SeekToReceiver seekToReceiver;
    /**
     * Read by getTransportControls(); it is replaced with a new controller each time onConnected()
     * runs.
     */
    public MediaControllerCompat mediaController;

    /**
     * False at start and true once onConnected() has set up the controller and receivers. It turns
     * false again on suspension, failure or session destruction.
     */
    public final MutableLiveData<Boolean> isConnected;
    public final MutableLiveData<PlaybackStateCompat> playbackState;
    public final MutableLiveData<MediaMetadataCompat> metadata;
    /**
     * Fed only by SeekToReceiver broadcasts, not by the session's playback state.
     */
    public final MutableLiveData<ProgressInfo> progress;
    /**
     * Fed only by PlayPauseReceiver; it reads PAUSE until a broadcast arrives.
     */
    public final MutableLiveData<PlaybackAction> playState;
    public final MutableLiveData<PlayMode> playMode;

    /**
     * Kept as a field so MediaControllerCallback.onSessionDestroyed() can reuse its disconnect
     * handling.
     */
    public final ConnectionCallback connectionCallback;
    public final MediaBrowserCompat browser;

    /**
     * mediaController and both receivers stay null until ConnectionCallback.onConnected() runs, so the rest
     * of the class must allow for them being unset.
     */
    public MediaPlaybackController(Context context, ComponentName serviceComponent) {
        // Every holder gets a value before the browser connects, so observers see defaults rather
        // than null.
        MutableLiveData<Boolean> connected = new MutableLiveData<>();
        connected.setValue(Boolean.FALSE);
        isConnected = connected;
        MutableLiveData<PlaybackStateCompat> state = new MutableLiveData<>();
        state.setValue(PlaybackDefaults.EMPTY_PLAYBACK_STATE);
        playbackState = state;
        MutableLiveData<MediaMetadataCompat> mediaMetadata = new MutableLiveData<>();
        mediaMetadata.setValue(PlaybackDefaults.EMPTY_METADATA);
        metadata = mediaMetadata;
        MutableLiveData<ProgressInfo> progressInfo = new MutableLiveData<>();
        progressInfo.setValue(PlaybackDefaults.EMPTY_PROGRESS);
        progress = progressInfo;
        MutableLiveData<PlaybackAction> action = new MutableLiveData<>();
        action.setValue(PlaybackAction.PAUSE);
        playState = action;
        MutableLiveData<PlayMode> mode = new MutableLiveData<>();
        mode.setValue(PlayMode.ALL);
        playMode = mode;
        // The callback must exist before the browser, which takes it in its constructor. connect()
        // only starts the connection, and the result comes later through this callback.
        connectionCallback = new ConnectionCallback(context);
        MediaBrowserCompat mediaBrowser = new MediaBrowserCompat(context, serviceComponent, connectionCallback, null);
        Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
        mediaBrowser.connect();
        browser = mediaBrowser;
    }

    /**
     * Returns null until onConnected() has stored a controller, so callers must check before
     * sending commands.
     */
    public final MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat controller = mediaController;
        if (controller != null) {
            return controller.getTransportControls();
        }
        return null;
    }

    public final class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        public final Context context;

        // Called once the browser is connected to the service.
        @Override
        public void onConnected() {
            // Get a MediaController for the MediaSession.
            MediaControllerCompat controller = new MediaControllerCompat(context, browser.getSessionToken());
            // From here on, session changes reach playbackState and metadata through
            // MediaControllerCallback.
            controller.registerCallback(new MediaControllerCallback());
            mediaController = controller;
            IntentFilter intentFilter = new IntentFilter("media.fairytale.kidssongs.action.SeekTo");
            // A new receiver is created on each onConnected() call, so its registered flag starts
            // false and register() always registers it here.
            seekToReceiver = new SeekToReceiver(context, intentFilter);

            seekToReceiver.register();

            intentFilter = new IntentFilter("media.fairytale.kidssongs.action.PlayPause");
            playPauseReceiver = new PlayPauseReceiver(context, intentFilter);

            // The same once-only guard as SeekToReceiver.register(), written inline. The receiver
            // is new, so this branch is taken.
            if (!playPauseReceiver.registered) {
                playPauseReceiver.context.registerReceiver(playPauseReceiver, playPauseReceiver.intentFilter);
                playPauseReceiver.registered = true;
            }

            // Set last, so an observer reacting to true finds mediaController and both receivers
            // already in place.
            isConnected.setValue(Boolean.TRUE);
        }

        @Override
        public void onConnectionSuspended() {
            isConnected.setValue(Boolean.FALSE);
        }

        @Override
        public void onConnectionFailed() {
            isConnected.setValue(Boolean.FALSE);
        }

        public ConnectionCallback(Context context) {
            super();
            this.context = context;
        }
    }

    /**
     * Maps null session values to the PlaybackDefaults placeholders, so these two holders never
     * receive null from the session.
     */
    public final class MediaControllerCallback extends MediaControllerCompat.Callback {

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            playbackState.setValue(state == null ? PlaybackDefaults.EMPTY_PLAYBACK_STATE : state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat mediaMetadata) {
            metadata.setValue(mediaMetadata == null ? PlaybackDefaults.EMPTY_METADATA : mediaMetadata);
        }

        /**
         * Queue changes are ignored; no holder tracks the queue.
         */
        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
        }

        @Override
        public void onSessionDestroyed() {
            // Routed to ConnectionCallback.onConnectionFailed(), so this also marks the controller disconnected.
            connectionCallback.onConnectionFailed();
        }
    }

    public final class SeekToReceiver extends BroadcastReceiver {
        public boolean registered;
        public final Context context;
        public final IntentFilter intentFilter;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on the seek action with extras present. Missing keys read as 0 from
            // getLong. For example, POSITION 30000 and DURATION 120000 become ProgressInfo(30000,
            // 120000), with position first.
            if (intent != null && Objects.equals(intent.getAction(), "media.fairytale.kidssongs.action.SeekTo")
                    && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                long duration = extras.getLong("DURATION");
                long position = extras.getLong("POSITION");
                progress.setValue(new ProgressInfo(position, duration));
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

    public final class PlayPauseReceiver extends BroadcastReceiver {
        public boolean registered;
        public final Context context;
        public final IntentFilter intentFilter;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an exact PAUSE or PLAY value changes playState; a missing or different
            // PLAYSTATE leaves the current value.
            if (intent != null && Objects.equals(intent.getAction(), "media.fairytale.kidssongs.action.PlayPause")
                    && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                CharSequence state = extras.getCharSequence("PLAYSTATE");
                if (Objects.equals(state, "PAUSE")) {
                    playState.setValue(PlaybackAction.PAUSE);
                } else if (Objects.equals(state, "PLAY")) {
                    playState.setValue(PlaybackAction.PLAY);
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
