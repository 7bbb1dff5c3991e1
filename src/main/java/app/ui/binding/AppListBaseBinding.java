package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps the app list RecyclerView. The reference is final and fixed once the constructor runs.
 */
public abstract class AppListBaseBinding extends ViewDataBinding {

    public final RecyclerView appList;
    public static final int DEFAULT_ID = 0;

    public AppListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView appList) {
        super(bindingComponent, root, localFieldCount);
        this.appList = appList;
    }
}
