/*
 * Shows Song items in a RecyclerView, with ListAdapter diffing lists through Song.DIFF_CALLBACK.
 * Each holder gets one inflated data-bound card plus the adapter's listener, context and view
 * model. Each bind sets the song, like icon and card colour, then attaches the play and like click
 * listeners.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.playback.AdEventListener;
import app.model.PlayerViewModel;
import app.model.Song;
import app.ui.binding.ListItemBaseBinding;

import androidx.recyclerview.widget.ListAdapter;

import media.fairytale.kidssongs.R;

public final class SongsAdapter extends ListAdapter<Song, RecyclerView.ViewHolder> {
    public final AdEventListener clickListener;
    public final Context context;
    /**
     * Not final and not set by the constructor; each holder copies the value present when it is
     * created, so a later assignment does not reach holders already built.
     */
    public PlayerViewModel songViewModel;

    public SongsAdapter(AdEventListener clickListener, Context context) {
        super(Song.DIFF_CALLBACK);
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        ListItemBaseBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_songitem, parent, false, null);
        return new SongViewHolder(binding, clickListener, context, songViewModel);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SongViewHolder holder = (SongViewHolder) viewHolder;
        Song song = getItem(position);
        ListItemBaseBinding binding = holder.binding;
        binding.setSong(song);
        // Icon and card colour come from the Song's isLikeSong and isSelected; for example, a
        // selected, liked song gets ic_like on colorSelected.
        holder.binding.likeButton.setImageResource(song.isLikeSong ? R.drawable.ic_like : R.drawable.ic_dislike);
        binding.songCard.setCardBackgroundColor(
                androidx.core.content.ContextCompat.getColor(holder.context, song.isSelected ? R.color.colorSelected : R.color.colorTitle));
        // Applies the binding immediately, so a recycled holder does not briefly show the previous
        // song.
        binding.executePendingBindings();
        holder.binding.songCard.setOnClickListener(new SongPlayClickListener(binding, holder, song));
        // New listeners replace those from the holder's previous position, so each tap acts on the
        // song bound last.
        holder.binding.likeButton.setOnClickListener(new SongLikeClickListener(holder, song));
    }

    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBaseBinding binding;
        public final AdEventListener clickListener;
        public final Context context;
        public final PlayerViewModel songViewModel;

        public SongViewHolder(ListItemBaseBinding binding, AdEventListener clickListener, Context context, PlayerViewModel songViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
            this.context = context;
            this.songViewModel = songViewModel;
        }
    }
}
