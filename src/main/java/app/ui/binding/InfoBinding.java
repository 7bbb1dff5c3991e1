/*
 * Data binding for an info layout with no bound variables. It maps the layout into an array, tags
 * the root view with itself and schedules one rebind. executeBindings only clears the dirty flags,
 * so afterwards hasPendingBindings returns false until the flags are set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import media.fairytale.kidssongs.R;

public class InfoBinding extends AbstractInfoBinding {

    /**
     * Maps three view ids to array slots 1 to 3. Slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.versionView, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public InfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private InfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // treat as root view tag
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A value of 1 marks the single pending first pass. The flag is read and written under
            // the same lock in executeBindings and hasPendingBindings.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
}
