/*
 * Abstract binding exposing one WebView, supplied by subclasses such as AboutBindingImpl from
 * their mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBaseBinding extends ViewDataBinding {

    public final WebView webView;

    public WebPageBaseBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
