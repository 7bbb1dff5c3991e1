/*
 * Base data binding for an info layout. It receives an icon view and two text views but forwards
 * only the component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoBinding extends ViewDataBinding {

    public AbstractInfoBinding(Object bindingComponent, View root, int localFieldCount,
              ImageView icon, TextView text, TextView version) {
        super(bindingComponent, root, localFieldCount);

    }

}
