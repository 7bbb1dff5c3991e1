/*
 * Display model for one track, built by PlayerViewModel.getCurrentSong from a Track with its title
 * already resolved to text. DIFF_CALLBACK serves RecyclerView list diffing. equals and hashCode
 * cover all nine fields, including the mutable isLikeSong.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class Song {

    public final int id;
    public final String idName;
    public final String title;
    public final int notDrawableId;
    public final String duration;
    public final int preDrawableId;
    public final int textSong;
    public final boolean isSelected;
    /**
     * The only non-final field. Flipping it changes equals and hashCode, so a Song must not be
     * changed while it is a key in a hash-based collection.
     */
    public boolean isLikeSong;

    public Song(int id,
                String idName,
                String title,
                int notDrawableId,
                String duration,
                int preDrawableId,
                int textSong,
                boolean isSelected,
                boolean isLikeSong) {
        this.id = id;
        this.idName = idName;
        this.title = title;
        this.notDrawableId = notDrawableId;
        this.duration = duration;
        this.preDrawableId = preDrawableId;
        this.textSong = textSong;
        this.isSelected = isSelected;
        this.isLikeSong = isLikeSong;
    }

    /**
     * areItemsTheSame matches on both id and isSelected, so toggling selection makes it a different
     * item. areContentsTheSame compares only id, title and preDrawableId, so changes in duration,
     * notDrawableId or isLikeSong pass it.
     */
    public static final DiffUtil.ItemCallback<Song> DIFF_CALLBACK = new DiffUtil.ItemCallback<Song>() {
        @Override
        public boolean areContentsTheSame(Song oldItem, Song newItem) {
            return oldItem.id == newItem.id &&
                    Intrinsics.areEqual(oldItem.title, newItem.title) &&
                    oldItem.preDrawableId == newItem.preDrawableId;
        }

        @Override
        public boolean areItemsTheSame(Song oldItem, Song newItem) {
            return oldItem.id == newItem.id &&
                    oldItem.isSelected == newItem.isSelected;
        }
    };


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Song)) return false;
        Song song = (Song) o;
        // Intrinsics.areEqual is null-safe for the three String fields.
        return id == song.id &&
                Intrinsics.areEqual(idName, song.idName) &&
                Intrinsics.areEqual(title, song.title) &&
                notDrawableId == song.notDrawableId &&
                Intrinsics.areEqual(duration, song.duration) &&
                preDrawableId == song.preDrawableId &&
                textSong == song.textSong &&
                isSelected == song.isSelected &&
                isLikeSong == song.isLikeSong;
    }

    @Override
    public int hashCode() {

        // Booleans contribute 1 or 0. Null strings contribute 0. The int arithmetic wraps on
        // overflow.
        int result = id;
        result = 31 * result + (idName != null ? idName.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + notDrawableId;
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + preDrawableId;
        result = 31 * result + textSong;
        result = 31 * result + (isSelected ? 1 : 0);
        result = 31 * result + (isLikeSong ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        // idName is printed under the label "id_name".
        return "Song(id=" + id +
                ", id_name=" + idName +
                ", title=" + title +
                ", notDrawableId=" + notDrawableId +
                ", duration=" + duration +
                ", preDrawableId=" + preDrawableId +
                ", textSong=" + textSong +
                ", isSelected=" + isSelected +
                ", isLikeSong=" + isLikeSong + ")";
    }
}
