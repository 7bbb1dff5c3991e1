// Stands in for the data binding adapters library's mapper (androidx.databinding:databinding-adapters, not
// served here): that library binds no layouts of its own.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.core.BindingComponent;

import f.l.b;

public class DataBinderMapperImpl extends b {
    @Override
    public ViewDataBinding b(BindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(BindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
