/*
 * Fills a card row from an AppTales item. setItem stores the item, marks bit 0x1 and requests a
 * rebind, and executeBindings later reads preDrawableId and title from it into the icon and title
 * views. Views are found by their binding tags in a three-slot array: card at 0, icon at 1, title
 * at 2.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AppTales;
import androidx.databinding.DataBindingComponent;

import media.fairytale.kidssongs.R;

public class ItemBindingImpl extends ItemBaseBinding  {

    /**
     * 0x1 marks item, 0x2 the initial bind. The 0x3 mask in executeBindings covers either bit.
     */
    public long mDirtyFlags = -1L;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With a null id table, every bound view is reached through its binding tag, which the
        // constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }
    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.itemCard.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            // Copy and clear under the lock, so a setItem arriving during this pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppTales item = this.item;
        int itemPreDrawableId = 0;
        int itemTitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both resource ids at 0, and those zeros are still passed
                // to the icon and title.
                if (item != null) {
                    itemPreDrawableId = item.preDrawableId;
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(itemPreDrawableId);
            // itemTitle is an int, so setText treats it as a string resource id rather than
            // literal text.
            this.title.setText(itemTitle);
        }
    }

    @Override
    public void setItem(AppTales item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
