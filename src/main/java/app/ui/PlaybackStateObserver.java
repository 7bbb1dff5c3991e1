/*
 * On every playback action change, including null, refreshes the fragment's play button and then
 * its button icons; the action value is not read.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.playback.action.PlaybackAction;

import media.fairytale.kidssongs.ui.SongsListFragment;

public final class PlaybackStateObserver implements Observer<PlaybackAction> {
    public final SongsListFragment fragment;

    public PlaybackStateObserver(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PlaybackAction playbackAction) {
        fragment.updatePlayButton();
        fragment.updateButtonIcons();
    }
}
