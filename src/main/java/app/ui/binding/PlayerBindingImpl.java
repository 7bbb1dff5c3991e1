/*
 * Binds the same player layout shape with no data variables. Ten views are mapped by id into slots
 * 1 to 10, with the RelativeLayout root at slot 0, and passed to PlayerBaseBinding in its
 * parameter order. The root is tagged with this binding and one rebind is scheduled;
 * executeBindings only clears the dirty bits. setTrack has an empty body, so a call changes
 * neither the views nor the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.model.Song;
import androidx.databinding.DataBindingComponent;

import media.fairytale.kidssongs.R;

public class PlayerBindingImpl extends PlayerBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textWebView, 1);
        sViewsWithIds.put(R.id.cardPl, 2);
        sViewsWithIds.put(R.id.tvRest, 3);
        sViewsWithIds.put(R.id.tvFullTrask, 4);
        sViewsWithIds.put(R.id.playButton, 5);
        sViewsWithIds.put(R.id.prevButton, 6);
        sViewsWithIds.put(R.id.shuffleButton, 7);
        sViewsWithIds.put(R.id.nextButton, 8);
        sViewsWithIds.put(R.id.repeatButton, 9);
        // The constructor's casts rely on these indexes: seek bar 10, card 2, play 5, previous 6,
        // shuffle 7, next 8, repeat 9, WebView 1, rest text 3 and full-track text 4. Changing one
        // here means changing the matching cast.
        sViewsWithIds.put(R.id.brSeek, 10);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }
    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.webkit.WebView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x4 is the only flag ever set; hasPendingBindings reports true until
            // executeBindings zeroes it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setTrack(Song song) {
    }
}
