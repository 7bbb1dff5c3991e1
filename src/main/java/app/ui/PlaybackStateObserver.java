package app.ui;

import f.p.r;

import media.fairytale.kidssongs.ui.SongsListFragment;

/**
 * Every emitted value triggers the same refresh. The value itself is never read.
 */
public final class PlaybackStateObserver<T> implements r {
    public final SongsListFragment fragment;

    public PlaybackStateObserver(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object playbackAction) {
        fragment.refreshState();
        fragment.refreshControls();
    }
}
