/*
 * Turns each emitted list of Tracks into Song items for the adapter. When the list is not empty,
 * it shows the view model's current song in the fragment header. The play button and icons are
 * refreshed on every change.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.model.PlayerViewModel;
import app.model.Song;
import media.fairytale.kidssongs.ui.SongsListFragment;

public final class SongsListObserver implements Observer<List<app.media.settings.Track>> {
    public final SongsListFragment fragment;
    public final SongsAdapter adapter;

    public SongsListObserver(SongsListFragment fragment, SongsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<app.media.settings.Track> list) {
        if (list != null) {
            Context context = fragment.requireContext();
            // Same Track-to-Song mapping as CurrentSongObserver, with each title resolved from its
            // string resource.
            ArrayList<Song> items = new ArrayList<>(list.size());
            for (app.media.settings.Track song : list) {
                items.add(new Song(song.id, song.name(), context.getString(song.title), song.notDrawableId,
                        song.duration, song.preDrawableId, song.textSong, song.isSelected, song.isLikeSong));
            }
            adapter.submitList(items);
            // An empty list still reaches the adapter but leaves the header as it was; a null list
            // skips both.
            if (!items.isEmpty()) {
                PlayerViewModel viewModel = fragment.getViewModel();
                Song current = viewModel.getCurrentSong(fragment.requireContext());
                SongsListFragment.getBinding(fragment).setSong(current);
                SongsListFragment.getBinding(fragment).durationPlay.setText(current.duration);
                fragment.fitTrackName(SongsListFragment.getBinding(fragment).playTrackName, current.title, 0);
            }
        }
        fragment.updatePlayButton();
        fragment.updateButtonIcons();
    }
}
