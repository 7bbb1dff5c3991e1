/*
 * When the play mode changes, reloads songs through the fragment's view model and hands them to
 * updateSongs; the new PlayMode value itself is not read.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.media.settings.PlayMode;

import media.fairytale.kidssongs.ui.SongsListFragment;

public final class PlayModeObserver implements Observer<PlayMode> {
    public final SongsListFragment fragment;

    public PlayModeObserver(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PlayMode value) {
        fragment.getViewModel().updateSongs(fragment.getViewModel().loadSongs());
    }
}
