package app.ui;

import androidx.lifecycle.Observer;

import media.fairytale.kidssongs.ui.SongsListFragment;

/**
 * Every emitted value triggers the same refresh. The value itself is never read.
 */
public final class PlaybackStateObserver<T> implements Observer<T> {
    public final SongsListFragment fragment;

    public PlaybackStateObserver(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object playbackAction) {
        fragment.updatePlayButton();
        fragment.updateButtonIcons();
    }
}
