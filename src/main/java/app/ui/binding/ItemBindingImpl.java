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
        // No id map is passed. Slots 0 to 2 give card, icon and title, so the size is 3.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppTales category = this.item;
        int categoryPreDrawableId = 0;
        int categoryTitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null category leaves both resource ids at 0, and those zeros are still passed
                // to the icon and title.
                if (category != null) {
                    categoryPreDrawableId = category.preDrawableId;
                    categoryTitle = category.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(categoryPreDrawableId);
            this.title.setText(categoryTitle);
        }
    }

    @Override
    public void setItem(AppTales Category) {
        this.item = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
