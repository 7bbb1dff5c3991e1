/*
 * Concrete binding for a FrameLayout root containing the RecyclerView with id appList. It maps two
 * slots, passes the list up to AppListBaseBinding, tags the root so the binding can be looked up
 * from it, and schedules one rebind. With no variables bound, that pass only clears the dirty
 * bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import media.fairytale.kidssongs.R;

public class AppListBindingImpl extends AppListBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appList, 1);
    }
    /**
     * The constructor overwrites this with bit 0x2, the only bit this class sets;
     * hasPendingBindings reports true until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public AppListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }
    private AppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
