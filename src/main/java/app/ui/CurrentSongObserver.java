/*
 * Reacts to a change of the current Track by telling the fragment's listener and copying the Track
 * into a Song for the fragment's header binding and track name. It then refreshes the play button
 * and icons.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.model.Song;
import media.fairytale.kidssongs.ui.SongsListFragment;

public final class CurrentSongObserver implements Observer<app.media.settings.Track> {
    public final SongsListFragment fragment;

    public CurrentSongObserver(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(app.media.settings.Track song) {
        // The listener is told first, even for a null Track; a null only skips the header update.
        fragment.listener.onCurrentSongChanged();
        if (song != null) {
            Context context = fragment.requireContext();
            // song.title is a string resource id here, resolved through the fragment's context.
            Song current = new Song(song.id, song.name(), context.getString(song.title), song.notDrawableId,
                    song.duration, song.preDrawableId, song.textSong, song.isSelected, song.isLikeSong);
            SongsListFragment.getBinding(fragment).setSong(current);
            SongsListFragment.getBinding(fragment).durationPlay.setText(current.duration);
            fragment.fitTrackName(SongsListFragment.getBinding(fragment).playTrackName, current.title, 0);
        }
        fragment.updatePlayButton();
        fragment.updateButtonIcons();
    }
}
