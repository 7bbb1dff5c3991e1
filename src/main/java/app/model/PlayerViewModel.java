/*
 * Mediates between the player screen and a MediaPlaybackController. It mirrors the controller's
 * metadata, play state, progress and play mode into its own LiveData. It reads and writes the
 * current track, the track list, shuffle and repeat through the AppPreferences singleton. It sends
 * prepare, play and pause commands through the controller's transport controls. Track lists reach
 * the UI through trackItems, which is filled from the cached preferences list or by
 * AppPreferences.loadTracks writing into it.
 */
package app.model;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;

import ads.playback.MediaPlaybackController;
import app.playback.action.PlaybackAction;
import app.media.settings.AppPreferences;
import app.media.settings.PlayMode;
import app.media.settings.Track;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collection;
import java.util.List;

/**
 * Copies controller state into its own holders for the player screen. Observers are added in the
 * constructor and removed in onCleared().
 */
public final  class PlayerViewModel extends ViewModel {

    public final MediaPlaybackController connection;

    public final Context appContext;

    /**
     * Set at construction, on every metadata change, and on each getCurrentSong call.
     */
    public final MutableLiveData<Track> currentSong = new MutableLiveData<>();

    /**
     * Written only by progressObserver, which skips nulls, so it keeps the last non-null
     * ProgressInfo.
     */
    public final MutableLiveData<ProgressInfo> progress;

    public final MutableLiveData<PlayMode> filter;

    /**
     * Seeded with the controller's current play state, which may be null. After that, only
     * controlObserver writes it, and it skips nulls.
     */
    public final MutableLiveData<PlaybackAction> controlAction ;

    public final Observer<ProgressInfo> progressObserver;

    public final Observer<PlayMode> filterObserver;

    public final Observer<PlaybackAction> controlObserver;

    public final Observer<MediaMetadataCompat> metadataObserver;

    /**
     * Assigned before the observers are registered, because metadataObserver dereferences it.
     */
    public AppPreferences playlist;

    public final MutableLiveData<List<Track>> trackItems = new MutableLiveData<>();

    /**
     * The same object as trackItems, exposed as read-only LiveData.
     */
    public final LiveData<List<Track>> tracks = trackItems;

    public PlayerViewModel(MediaPlaybackController mediaConnection, Context context) {


        super();
        this.appContext = context;
        this.connection = mediaConnection;

        MutableLiveData<PlaybackAction> state = new MutableLiveData<>();
        state.setValue(connection.playState.getValue());
        this.controlAction = state;

        this.progress = new MutableLiveData<>();
        this.filter = new MutableLiveData<>();
        // Starts at ALL. Later values come from connection.playMode through filterObserver.
        this.filter.setValue(PlayMode.ALL);

        this.progressObserver = new Observer<ProgressInfo>() {
            public void onChanged(ProgressInfo v) {

                if(v == null) return;
                PlayerViewModel.this.progress.setValue(v);

            }
        };

        this.filterObserver = new Observer<PlayMode>() {
            public void onChanged(PlayMode v) {

                if(v == null) return;
                PlayerViewModel.this.filter.setValue(v);

            }
        };


        this.controlObserver = new Observer<PlaybackAction>(){

            @Override
            public void onChanged(PlaybackAction v) {

                if(v == null) return;
                PlayerViewModel.this.controlAction.setValue(v);

            }
        };

        // Starts as an empty list, so observers of tracks never receive null before the first
        // load.
        this.trackItems.setValue(kotlin.collections.CollectionsKt.emptyList());



        this.metadataObserver = new Observer<MediaMetadataCompat>(){

            @Override
            public void onChanged(MediaMetadataCompat metadata) {

                // Reads the current track from preferences instead of from the metadata argument.
                Track song = playlist.getCurrentTrack();
                PlayerViewModel.this.currentSong.setValue(song);

                // registers the seek receiver once, or again if it was unregistered
                MediaPlaybackController.SeekToReceiver receiver = connection.seekToReceiver;
                if (receiver == null) {
                    IntentFilter intentFilter = new IntentFilter("media.fairytale.kidssongs.action.SeekTo");
                    (connection.seekToReceiver = connection.new SeekToReceiver(PlayerViewModel.this.appContext, intentFilter)).register();
                } else if (!receiver.registered) {
                    receiver.register();
                }

            }
        };


        // Must run before the observeForever calls below. observeForever delivers any value the
        // source already holds straight away, and metadataObserver reads playlist.
        playlist = AppPreferences.Companion.getInstance(context);

        this.currentSong.setValue(playlist.getCurrentTrack());

        // Each observeForever here has a matching removeObserver in onCleared() on the same source
        // and observer instance. Add or remove both together.
        connection.metadata.observeForever(metadataObserver);
        connection.playState.observeForever(controlObserver);
        connection.progress.observeForever(progressObserver);
        connection.playMode.observeForever(filterObserver);




    }


    /**
     * Refreshes currentSong as a side effect, then builds a Song from the Track. current.title is
     * resolved through context.getString. The current track must be non-null.
     */
    public final Song getCurrentSong(Context context) {
        Track current = playlist.getCurrentTrack();
        this.currentSong.setValue(current);
        return new Song(current.id, current.name(), context.getString(current.title), current.notDrawableId,
                current.duration, current.preDrawableId, current.textSong, current.isSelected, current.isLikeSong);
    }

    /**
     * A non-empty cached list is published directly. Otherwise AppPreferences builds the list
     * using the stored shuffle mode and writes it into trackItems. playing is passed through
     * unchanged.
     */
    public final void loadTracks(boolean playing) {
        Collection cached = playlist.tracks;
        if (cached != null && !cached.isEmpty()) {
            this.trackItems.setValue(playlist.tracks);
        } else {
            playlist.loadTracks(playlist.shuffleMode, playing, this.trackItems);
        }
    }


    /**
     * Rebuilds the track list from the preferences (play mode, liked ids, shuffle mode).
     */
    public final List<Track> loadSongs() {
        // A fresh MutableLiveData is passed, so neither trackItems nor its observers are updated
        // by this call.
        playlist.loadTracks(playlist.shuffleMode, isPlaying(), new MutableLiveData<>());
        return playlist.tracks;
    }

    public final void updateSongs(List<Track> songs) {
        this.trackItems.setValue(songs);
    }

    /**
     * BUFFERING counts as playing. A missing playback state counts as not playing.
     */
    public final boolean isPlaying() {

        PlaybackStateCompat playState = connection.playbackState.getValue();

        if (playState == null) return false;

        int state = playState.getState();

        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
            return true;
        }

        return false;
    }

    /**
     * PLAYING, BUFFERING and PAUSED count as active. So PLAY from a paused state skips prepare().
     * Actions other than PLAY and PAUSE have no effect here.
     */
    public final void dispatchControl(PlaybackAction state) {


        boolean enabled =  false;
        PlaybackStateCompat playState = connection.playbackState.getValue();

        if (playState == null) {
            enabled = false;

        } else if(playState.getState() == PlaybackStateCompat.STATE_PLAYING  ||
                playState.getState() == PlaybackStateCompat.STATE_BUFFERING  ||
                playState.getState() == PlaybackStateCompat.STATE_PAUSED )
        {
            enabled = true;

        }


        // getTransportControls may return null, and then each command is skipped.
        MediaControllerCompat.TransportControls controls = null;

        // From an inactive state, PLAY calls prepare() first and then play() below. From an active
        // state it calls only play().
        if (!enabled && state == PlaybackAction.PLAY) {

              controls = this.getTransportControls();

             if (controls != null) {controls.prepare();}

        }

        if (state == PlaybackAction.PLAY ) {
            controls = this.getTransportControls();
            if(controls != null){controls.play();}
        }

        if (state == PlaybackAction.PAUSE) {
            controls = this.getTransportControls();
            if(controls != null){controls.pause();}
        }


    }




    /**
     * Unlike dispatchControl, PAUSED counts as not playing here. The flag is passed to loadTracks
     * only for SHUFFLE.
     */
    public final void applyModeChange(PlaybackAction state) {

        PlaybackStateCompat playbackState = this.connection.playbackState.getValue();
        boolean isPlaying = false;

        if (playbackState  == null) {
            isPlaying = false;
        } else if(playbackState.getState() == PlaybackStateCompat.STATE_PLAYING  ||
                            playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING )
        {
            isPlaying = true;
        }

        // A shuffleMode of 0 maps to shuffleOff. Otherwise the mode toggles: shuffleOn becomes
        // shuffleOff, and any other non-zero value becomes shuffleOn. The value is computed for
        // every action but used only by SHUFFLE.
        int newMode = playlist.shuffleMode !=  0 ? (playlist.shuffleMode ==  playlist.shuffleOn ? playlist.shuffleOff : playlist.shuffleOn) : playlist.shuffleOff;

        if (state == PlaybackAction.SHUFFLE) {
           playlist.loadTracks(newMode , isPlaying, this.trackItems);
        } else if (state == PlaybackAction.REPEAT_ON) {
            // Only the stored preference changes. Nothing here passes the repeat mode to the
            // transport controls.
            playlist.repeatMode = PlaybackStateCompat.REPEAT_MODE_ALL;
        } else if (state == PlaybackAction.REPEAT_OFF) {
            playlist.repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
        } else if (state ==PlaybackAction.REPEAT_ONE) {
            playlist.repeatMode = PlaybackStateCompat.REPEAT_MODE_ONE;
        }
        // Runs for every action, including ones that changed nothing.
        playlist.save();


    }

    public final MediaControllerCompat.TransportControls getTransportControls() {

        return this.connection.getTransportControls();

    }

    /**
     * Called when the ViewModel's store is cleared. Without these removals, the controller's
     * LiveData would keep referencing this ViewModel.
     */
    @Override
    public void onCleared(){
        this.connection.metadata.removeObserver(metadataObserver);
        this.connection.progress.removeObserver(progressObserver);
        this.connection.playState.removeObserver(controlObserver);
        this.connection.playMode.removeObserver(filterObserver);

    }



    public  static final class PlayerViewModelFactory extends ViewModelProvider.NewInstanceFactory{

        public final Context context;
        public final MediaPlaybackController connection;

        public PlayerViewModelFactory(MediaPlaybackController connection, Context context) {
            super();
            this.connection = connection;
            this.context = context;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and a PlayerViewModel is always returned. The cast is
            // unchecked.
            return (T)new PlayerViewModel(this.connection,this.context);
        }


    }



}
