/*
 * Abstract binding exposing one TextView, textAd, taken from the second of the two TextViews its
 * subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextAdsBaseBinding extends ViewDataBinding {

    public final TextView textAd;
    public static final int DEFAULT_ID = 0;

    public TextAdsBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textAdsView, TextView textAd) {
        super(bindingComponent, root, localFieldCount);
        this.textAd = textAd;
    }
}
