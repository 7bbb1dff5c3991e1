package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Song;

/**
 * Playlist screen with transport controls, title, time texts, seek bar and list. isFavorite and
 * track start null and change through the setters. Constructor views are positional: totalTimeText
 * follows container, not timeText.
 */
public abstract class PlaylistBaseBinding extends ViewDataBinding {

    public final ImageButton prevButton;
    public final ImageButton playButton;
    public final ImageButton nextButton;
    public final ImageButton repeatButton;
    public final ImageButton shuffleButton;
    public final TextView titleText;
    public final ImageButton likeButton;
    public final TextView timeText;
    public final TextView totalTimeText;
    public final SeekBar seekBar;
    public final RecyclerView playlist;
    public Boolean isFavorite;
    public Song track;
    public static final int DEFAULT_ID = 0;

    public PlaylistBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton prevButton, ImageButton playButton, ImageButton nextButton, ImageButton repeatButton, ImageButton shuffleButton, TextView titleText, ImageButton likeButton, TextView timeText, RelativeLayout container, TextView totalTimeText, SeekBar seekBar, RecyclerView playlist) {
        super(bindingComponent, root, localFieldCount);
        this.prevButton = prevButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.titleText = titleText;
        this.likeButton = likeButton;
        this.timeText = timeText;
        this.totalTimeText = totalTimeText;
        this.seekBar = seekBar;
        this.playlist = playlist;
    }
    /**
     * Implementations record the value and schedule a rebind. Assigning the public fields directly
     * updates no view.
     */
    public abstract void setIsFavorite(Boolean isFavorite);
    public abstract void setTrack(Song track);

}
