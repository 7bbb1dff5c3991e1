/*
 * Toggles a song's liked state from its like button. The branch follows the Song's current
 * isLikeSong, and each branch updates the icon and the liked ids stored in AppPreferences. The
 * flag itself is flipped only at the end.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import app.model.PlayerViewModel;
import app.model.Song;
import app.media.settings.AppPreferences;
import app.media.settings.PlayMode;

import media.fairytale.kidssongs.R;

public final class SongLikeClickListener implements View.OnClickListener {
    public final SongsAdapter.SongViewHolder holder;
    public final Song songItem;

    public SongLikeClickListener(SongsAdapter.SongViewHolder holder, Song songItem) {
        this.holder = holder;
        this.songItem = songItem;
    }

    @Override
    public final void onClick(View view) {
        if (songItem.isLikeSong) {
            holder.binding.likeButton.setImageResource(R.drawable.ic_dislike);
            AppPreferences preferences = AppPreferences.Companion.getInstance(holder.context);
            String mediaId = songItem.idName;
            ArrayList<String> likedIds = preferences.likedIds;
            if (likedIds != null) {
                likedIds.remove(mediaId);
            }
            preferences.save();
            // Play mode is compared by enum name: any mode other than ALL drops the matching Track
            // from likedSongs, while ALL calls setLiked with false instead.
            if (!preferences.playMode.name().equals("ALL")) {
                // valueOf throws IllegalArgumentException if mediaId is not a constant name of
                // app.media.settings.Track.
                app.media.settings.Track song = app.media.settings.Track.valueOf(mediaId);
                ArrayList<app.media.settings.Track> likedSongs = preferences.likedSongs;
                if (likedSongs != null) {
                    likedSongs.remove(song);
                }
            } else {
                preferences.setLiked(mediaId, false);
            }
            // Reload the list when it only shows liked songs
            PlayerViewModel viewModel = holder.songViewModel;
            // Example: unliking in LIKE mode takes the non-ALL branch above and then reloads; in
            // ALL mode setLiked runs and no reload happens.
            if (viewModel.playlist.playMode == PlayMode.LIKE) {
                viewModel.updateSongs(viewModel.loadSongs());
            }
        } else {
            holder.binding.likeButton.setImageResource(R.drawable.ic_like);
            AppPreferences preferences = AppPreferences.Companion.getInstance(holder.context);
            String mediaId = songItem.idName;
            // Like path: the list is created on first use, and add does not check for an existing
            // entry, so a repeated id would be stored twice.
            if (preferences.likedIds == null) {
                preferences.likedIds = new ArrayList<>();
            }
            ArrayList<String> likedIds = preferences.likedIds;
            if (likedIds != null) {
                likedIds.add(mediaId);
            }
            preferences.save();
            preferences.setLiked(mediaId, true);
        }
        // Flipped last because both branches choose by the old value; the adapter reads this flag
        // on the next bind to pick the icon.
        songItem.isLikeSong = !songItem.isLikeSong;
    }
}
