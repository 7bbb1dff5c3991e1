// Stands in for the data binding runtime's MergedDataBinderMapper (not served here): asks each added mapper,
// and the mappers it depends on, for a layout's binding.
package androidx.databinding;

import android.view.View;

import binding.core.BindingComponent;

import f.l.b;

import java.util.ArrayList;
import java.util.List;

public class MergedDataBinderMapper extends b {
    private final List<b> mappers = new ArrayList<>();

    public void addMapper(b mapper) {
        for (b known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (b dependency : mapper.a()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding b(BindingComponent bindingComponent, View view, int layoutId) {
        for (b mapper : mappers) {
            ViewDataBinding binding = mapper.b(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(BindingComponent bindingComponent, View[] views, int layoutId) {
        for (b mapper : mappers) {
            ViewDataBinding binding = mapper.c(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
