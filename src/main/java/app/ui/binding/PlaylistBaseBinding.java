/*
 * Abstract binding for a playlist screen that keeps its views as final fields and leaves
 * setShowList and setSong to a subclass. The show-list state is read back through getShowList,
 * while the song and click listener sit in plain public fields.
 */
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
 * Playlist screen with transport controls, title, time texts, seek bar and list. mShowList and
 * track start null and change through the setters. Constructor views are positional: positionPlay
 * follows playerPanel, not playTrackName.
 */
public abstract class PlaylistBaseBinding extends ViewDataBinding {

    public final ImageButton btnNext;
    public final ImageButton btnPlay;
    public final ImageButton btnPrev;
    public final ImageButton btnRepeat;
    public final ImageButton btnShuffle;
    public final TextView durationPlay;
    public final ImageButton playTrackIcon;
    public final TextView playTrackName;
    public final TextView positionPlay;
    public final SeekBar seekBar;
    public final RecyclerView songsList;
    /**
     * getShowList returns this as stored, possibly null, so a caller that unboxes it must handle
     * null.
     */
    public Boolean mShowList;
    public Song track;
    /**
     * No setter is declared for clickListener; assigning it directly requests no rebind.
     */
    public View.OnClickListener clickListener;
    public static final int DEFAULT_ID = 0;

    /**
     * A swap among the five leading ImageButtons, or among the TextViews, still compiles, so the
     * argument order must match the layout's views exactly.
     */
    public PlaylistBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton btnNext, ImageButton btnPlay, ImageButton btnPrev, ImageButton btnRepeat, ImageButton btnShuffle, TextView durationPlay, ImageButton playTrackIcon, TextView playTrackName, RelativeLayout playerPanel, TextView positionPlay, SeekBar seekBar, RecyclerView songsList) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPrev = btnPrev;
        this.btnRepeat = btnRepeat;
        this.btnShuffle = btnShuffle;
        this.durationPlay = durationPlay;
        this.playTrackIcon = playTrackIcon;
        this.playTrackName = playTrackName;
        this.positionPlay = positionPlay;
        this.seekBar = seekBar;
        this.songsList = songsList;
    }
    public Boolean getShowList() {
        return mShowList;
    }
    public abstract void setShowList(Boolean showList);
    public abstract void setSong(Song track);

}
