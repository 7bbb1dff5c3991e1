/*
 * Binds a RelativeLayout root containing two TextViews, with no data variables. Three slots are
 * mapped, both text views go to TextAdsBaseBinding, the root is tagged with this binding, and one
 * rebind is scheduled that only clears the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import media.fairytale.kidssongs.R;

public class TextAdsBindingImpl extends TextAdsBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textads, 1);
        // Slot 2, the view with id time_ads, is passed last and so becomes the textAd field; the
        // textads view in slot 1 goes to the first TextView parameter.
        sViewsWithIds.put(R.id.time_ads, 2);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public TextAdsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private TextAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
}
