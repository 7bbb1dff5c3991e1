/*
 * Abstract binding for the app list fragment layout, exposing its RecyclerView; inflate builds the
 * concrete binding for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import media.fairytale.kidssongs.R;

public abstract class AppListBaseBinding extends ViewDataBinding {

    public final RecyclerView appList;
    public static final int DEFAULT_ID = 0;

    public AppListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView appList) {
        super(bindingComponent, root, localFieldCount);
        this.appList = appList;
    }

    /**
     * Passes a null component, so the default binding component applies; the result is whatever
     * binding the library maps fragment_apptaleslist to.
     */
    public static AppListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apptaleslist, parent, attachToParent, null);
    }
}
