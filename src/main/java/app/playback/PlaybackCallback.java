/*
 * Drives an ExoPlayer instance from media-session commands and keeps the session's playback state
 * and metadata in step. Track-changing callbacks pick a track from the preferences-held list,
 * publish its art and title with updateMetadata, then load its raw audio resource with
 * playResource, which skips reloading the resource already prepared. Play, pause and stop toggle
 * the player's play-when-ready flag and publish a new state through one shared state builder, so
 * the actions mask set in the constructor rides along with every update. The current selection
 * lives in trackRepository.currentTrackName, which the skip commands read and write.
 */
package app.playback;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import kotlin.jvm.internal.Intrinsics;

import app.media.settings.AppPreferences;
import app.media.settings.Track;

public final class PlaybackCallback extends MediaSessionCompat.Callback {
    public final SimpleExoPlayer player;
    public final RawResourceDataSource dataSource;
    public final MediaSessionCompat mediaSession;
    public final AppPreferences trackRepository;
    public final Resources resources;
    public final PlaybackStateCompat.Builder stateBuilder;
    public final MediaMetadataCompat.Builder metadataBuilder;

    /**
     * Raw resource id last prepared on the player; null until the first playResource call, and
     * compared there to skip re-preparing the same track.
     */
    public Integer lastResourceId;

    public PlaybackCallback(SimpleExoPlayer player, RawResourceDataSource dataSource,
                            MediaSessionCompat mediaSession,
                            AppPreferences trackRepository,
                            Resources resources) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(mediaSession, "mediaSession");
        Intrinsics.checkNotNullParameter(trackRepository, "trackRepository");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.player = player;
        this.dataSource = dataSource;
        this.mediaSession = mediaSession;
        this.trackRepository = trackRepository;
        this.resources = resources;
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        // bitmask of the supported transport actions
        builder.setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SEEK_TO
                | PlaybackStateCompat.ACTION_PLAY_PAUSE);
        this.stateBuilder = builder;
        this.metadataBuilder = new MediaMetadataCompat.Builder();
    }

    @Override
    public void onPlay() {
        // The current track is loaded and the session switched only when getPlayWhenReady() is
        // false. The state update below runs on every call.
        if (!player.getPlayWhenReady()) {
            Track track = trackRepository.getCurrentTrack();
            updateMetadata(track);
            playResource(track.audioResId);
            mediaSession.setActive(true);
            player.setPlayWhenReady(true);
        }
        // Published even when the player was already playing; every state set in this class
        // reports position unknown at speed 1.0.
        stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0F);
        mediaSession.setPlaybackState(stateBuilder.build());
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        // The chosen track is stored by name as current before loading, so later skips count from
        // it.
        Track track = Track.valueOf(mediaId);
        trackRepository.currentTrackName = track.name();
        updateMetadata(track);
        playResource(track.audioResId);
        // If playback was idle, onPlay loads getCurrentTrack again; playResource returns early
        // when that is the resource prepared just above.
        onPlay();
    }

    @Override
    public void onPause() {
        // Only flips the flag when playing; the paused state is published either way so the
        // session reflects it.
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }

        stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0F);
        mediaSession.setPlaybackState(stateBuilder.build());
    }

    @Override
    public void onStop() {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
        // onPlay reactivates the session when it next loads a track.
        mediaSession.setActive(false);
        stateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0F);
        mediaSession.setPlaybackState(stateBuilder.build());
    }

    @Override
    public void onSkipToNext() {
        // Track numbers are 1-based here, since the list index below is the number minus one. A
        // null number starts from track 1.
        Integer currentTrackNumber = trackRepository.getTrackNumber(trackRepository.currentTrackName);
        int nextTrackNumber = 1;
        if (currentTrackNumber != null) {
            nextTrackNumber = currentTrackNumber + 1;
        }
        // past the last track: stay on it unless the repeat mode wraps around
        if (nextTrackNumber > trackRepository.tracks.size()) {
            // With 5 tracks on track 5, next is 6: repeat-all wraps to 1, any other mode stays on
            // 5 and playResource returns early because the resource is unchanged.
            if (trackRepository.repeatMode != trackRepository.repeatAllMode) {
                nextTrackNumber = trackRepository.tracks.size();
            } else {
                nextTrackNumber = 1;
            }
        }
        // Assumes a non-empty track list; with none, the computed index is out of range.
        Track track = trackRepository.tracks.get(nextTrackNumber - 1);
        trackRepository.currentTrackName = track.name();
        // Leaves playWhenReady and the published state untouched, so a paused player stays paused
        // on the new track.
        updateMetadata(track);
        playResource(track.audioResId);
    }

    @Override
    public void onSkipToPrevious() {
        Integer currentTrackNumber = trackRepository.getTrackNumber(trackRepository.currentTrackName);
        int previousTrackNumber;
        if (currentTrackNumber != null) {
            previousTrackNumber = currentTrackNumber - 1;
        } else {
            // With no current number, stepping back starts from the last track.
            previousTrackNumber = trackRepository.tracks.size();
        }
        // before the first track: wrap to the last one only if the repeat mode wraps around
        if (previousTrackNumber < 1) {
            // With 5 tracks on track 1, previous is 0: repeat-all wraps to 5 and any other mode
            // stays on 1.
            if (trackRepository.repeatMode == trackRepository.repeatAllMode) {
                previousTrackNumber = trackRepository.tracks.size();
            } else {
                previousTrackNumber = 1;
            }
        }
        Track track = trackRepository.tracks.get(previousTrackNumber - 1);
        trackRepository.currentTrackName = track.name();
        updateMetadata(track);
        playResource(track.audioResId);
    }

    @Override
    public void onSeekTo(long pos) {
        long seekPos = pos;
        if (seekPos < 0) {
            seekPos = 0;
        }
        // Clamped into 0..player.getDuration(), so -500 becomes 0.
        if (seekPos > player.getDuration()) {
            seekPos = player.getDuration();
        }

        player.seekTo(seekPos);
    }

    public final void playResource(int resourceId) {
        // The same id as last prepared returns early, keeping the current position and avoiding a
        // fresh prepare.
        if (lastResourceId != null && resourceId == lastResourceId) {
            return;
        }

        // Raw-resource URI read by RawResourceDataSource, built from the numeric resource id.
        Uri uri = Uri.parse("rawresource:///" + resourceId);
        // Opens the shared data source on the resource from offset 0 with unset length; the
        // factory below hands back this same instance.
        dataSource.open(new DataSpec(uri, 0L, 0L, -1L, null, 0));

        // Recorded only after open succeeds, so a failed open leaves the old id and a retry opens
        // again.
        lastResourceId = resourceId;

        ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri, new DataSource.Factory() {
            @Override
            public final DataSource createDataSource() {
                return dataSource;
            }
        },
                new DefaultExtractorsFactory(), new DefaultLoadErrorHandlingPolicy(), null, 1048576, null, null);
        player.prepare(mediaSource);
    }

    public final void updateMetadata(Track song) {
        // The builder is reused across tracks; both keys are overwritten on each call, so no
        // earlier track's art or title remains.
        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART,
                BitmapFactory.decodeResource(resources, song.notDrawableId));
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE,
                resources.getText(song.title).toString());
        mediaSession.setMetadata(metadataBuilder.build());
    }
}
