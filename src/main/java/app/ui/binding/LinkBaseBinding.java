/*
 * Abstract binding exposing a layout's WebView and an ImageButton; the subclass supplies both
 * views from its mapped array, in the order webView then linkButton.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class LinkBaseBinding extends ViewDataBinding {

    public final WebView webView;
    public final ImageButton linkButton;

    public LinkBaseBinding(Object bindingComponent, View root, int localFieldCount, WebView webView, ImageButton linkButton) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.linkButton = linkButton;
    }
}
