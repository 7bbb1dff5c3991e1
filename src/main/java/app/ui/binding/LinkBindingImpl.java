/*
 * Binds a RelativeLayout root holding a link button and a WebView, with no data variables. Three
 * slots are mapped, the WebView and button are passed to LinkBaseBinding, the root is tagged with
 * this binding, and a single rebind is scheduled that only clears the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import media.fairytale.kidssongs.R;

public class LinkBindingImpl extends LinkBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linkButton, 1);
        // Slot 2 holds appWebView and slot 1 holds linkButton; the constructor passes them as
        // bindings[2] then bindings[1], matching the base constructor's parameter order.
        sViewsWithIds.put(R.id.appWebView, 2);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public LinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private LinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the first
            // executeBindings.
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
