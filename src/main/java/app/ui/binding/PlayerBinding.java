package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.model.Song;
import media.fairytale.kidssongs.R;

/**
 * Binding for the player layout. Only the track icon is updated from bound data; the other views
 * are passed to the base class as plain references.
 */
public class PlayerBinding extends PlaylistBaseBinding {

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed; the constructor
     * reads them as the root layout and the track icon.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.songsList, 2);
        sViewsWithIds.put(R.id.playerPanel, 3);
        sViewsWithIds.put(R.id.positionPlay, 4);
        sViewsWithIds.put(R.id.durationPlay, 5);
        sViewsWithIds.put(R.id.btnPlay, 6);
        sViewsWithIds.put(R.id.btnPrev, 7);
        sViewsWithIds.put(R.id.btnShuffle, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
        sViewsWithIds.put(R.id.btnRepeat, 10);
        sViewsWithIds.put(R.id.playTrackName, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    public PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 must stay one more than the highest slot used (12), or reading bindings[12] fails.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[9]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[8]
                , (TextView) bindings[5]
                , (ImageButton) bindings[1]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (SeekBar) bindings[12]
                , (RecyclerView) bindings[2]
        );

        mDirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        playTrackIcon.setTag(null);

        // treat as root view tag
        root.setTag(R.id.dataBinding, this);
        // Bit 0x4 marks the first pass. Both masks 5 and 6 include it, so the first
        // executeBindings sets the track icon and its state together.
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        Song track;
        Boolean showList;
        int trackNotDrawableId = 0;

        // Read and clear the dirty bits under the lock, so a setter that runs meanwhile re-marks
        // them for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        track = this.track;
        showList = this.mShowList;
        // 5 = the track bit 0x1 plus the initial bit 0x4.
        final long trackTagsFlags = 5;
        if ((dirtyFlags & trackTagsFlags) != 0) {

            if(track != null){
                // With a null track, the id stays 0.
                trackNotDrawableId = track.notDrawableId;
            }
        }

        // 6 = the showList bit 0x2 plus the initial bit 0x4.
        final long isShowListFlags = 6;
        boolean isShowList = false;
        if ((dirtyFlags & isShowListFlags) != 0) {
            // safeUnbox turns a null Boolean into false.
            isShowList = ViewDataBinding.safeUnbox(showList);
        }

        if ((dirtyFlags & isShowListFlags) != 0) {
            BindingAdapters.bindState(playTrackIcon, isShowList);
        }
        if ((dirtyFlags & trackTagsFlags) != 0) {
            playTrackIcon.setImageResource(trackNotDrawableId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowList(Boolean showList) {
        // Bit 0x2 must match mask 6 in executeBindings.
        this.mShowList = showList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public void setSong(Song track) {
        this.track = track;
        synchronized(this) {
            // Bit 0x1 must match mask 5 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        this.requestRebind();
    }
}
