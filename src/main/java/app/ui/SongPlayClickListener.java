/*
 * Forwards a tap on a song card to the holder's AdEventListener as onSongClick, passing the bound
 * Song's idName and title.
 */
package app.ui;

import android.view.View;

import app.model.Song;
import app.ui.binding.ListItemBaseBinding;

public final class SongPlayClickListener implements View.OnClickListener {
    public final ListItemBaseBinding binding;
    public final SongsAdapter.SongViewHolder holder;

    public SongPlayClickListener(ListItemBaseBinding binding, SongsAdapter.SongViewHolder holder, Song item) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Reads the binding's current song at click time, not the Song given to the constructor.
        holder.clickListener.onSongClick(binding.song.idName, binding.song.title);
    }
}
