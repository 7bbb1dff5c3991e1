package app.ui;

import androidx.lifecycle.Observer;

import media.fairytale.kidssongs.ui.SongsListFragment;

public final class PlayModeObserver<T> implements Observer<T> {
    public final SongsListFragment fragment;

    public PlayModeObserver(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignores the emitted mode and reloads the song list on every change.
     */
    @Override
    public void onChanged(Object value) {
        fragment.getViewModel().updateSongs(fragment.getViewModel().loadSongs());
    }
}
