// Stands in for the data binding runtime's DataBinderMapper (not served here), by the name the app's mapper
// extends: a() = collectDependencies, b = getDataBinder for one view, c = getDataBinder for several views.
package f.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.core.BindingComponent;

import java.util.Collections;
import java.util.List;

public abstract class b {
    public List<b> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(BindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(BindingComponent bindingComponent, View[] views, int layoutId);
}
