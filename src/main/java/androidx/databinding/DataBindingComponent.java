package androidx.databinding;

/**
 * The app's data binding component type. The binding adapters are static, so it holds no adapter
 * instances; bindings built without a component get null.
 */
public interface DataBindingComponent {
}
