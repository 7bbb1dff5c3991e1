package app.ui;

import f.p.r;

import media.fairytale.kidssongs.ui.SongsListFragment;

public final class PlayModeObserver<T> implements r {
    public final SongsListFragment fragment;

    public PlayModeObserver(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignores the emitted mode and reloads the song list on every change.
     */
    @Override
    public void a(Object value) {
        fragment.getSongViewModel().updateSongs(fragment.getSongViewModel().loadSongs());
    }
}
