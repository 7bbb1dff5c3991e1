/*
 * Fills a song list row. setSong stores the Song, marks bit 0x1 and requests a rebind, and
 * executeBindings copies its preDrawableId into the cover and its title into the title view. Five
 * slots are mapped: card, cover and title by binding tag at 0 to 2, and the container and like
 * button by id at 3 and 4. The like button receives no data here.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Song;
import androidx.databinding.DataBindingComponent;

import media.fairytale.kidssongs.R;

public class ListItemBindingImpl extends ListItemBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.btnLikeList, 4);
    }
    public long mDirtyFlags = -1L;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.songCard.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x4 is the initial full bind; the 0x5 mask in executeBindings accepts either it
            // or the song bit 0x1.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so a setSong during the pass sets a new bit for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int songPreDrawableId = 0;
        String songTitle = null;
        Song song = this.song;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null song leaves the cover resource id at 0 and the title at null.
                if (song != null) {
                    songPreDrawableId = song.preDrawableId;
                    songTitle = song.title;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // preDrawableId is passed directly as a drawable resource id.
            this.cover.setImageResource(songPreDrawableId);
            // Replace the title text only when its contents differ from what is shown
            CharSequence oldText = this.title.getText();
            // Skips the write when both references match, or when the new title is null and the
            // view already shows empty text.
            if (songTitle != oldText && (songTitle != null || oldText.length() != 0)) {
                if ((Object) songTitle instanceof Spanned) {
                    if (songTitle.equals(oldText)) {
                        // These returns leave executeBindings entirely, so any step added after
                        // the title update would be skipped whenever the text is unchanged.
                        return;
                    }
                } else {
                    boolean changed = false;
                    // A null title against existing text counts as changed, so setText(null) runs
                    // and the view's text is cleared.
                    if ((songTitle == null) != (oldText == null)) {
                        changed = true;
                    } else if (songTitle != null) {
                        // Example: old text Lullaby and new title Lullaby match at all 7
                        // positions, so changed stays false and nothing is written. A new title
                        // Lullabies has length 9, not 7, so it is written.
                        int length = songTitle.length();
                        if (length != oldText.length()) {
                            changed = true;
                        } else {
                            for (int index = 0; index < length; index++) {
                                if (songTitle.charAt(index) != oldText.charAt(index)) {
                                    changed = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!changed) {
                        return;
                    }
                }
                this.title.setText(songTitle);
            }
        }
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
