package app;

import android.view.View;

/**
 * Binding adapters the binding classes call from executeBindings.
 */
public final class BindingAdapters {

    /** Removes the view from the layout when hidden, shows it otherwise. */
    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /** Puts the view in the activated state when state is true. */
    public static void bindState(View view, boolean state) {
        view.setActivated(state);
    }
}
