package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.AppTales;

import com.google.android.material.card.MaterialCardView;

/**
 * Card item showing an AppTales icon and title. item stays null until setItem. Assigning
 * the field directly marks nothing dirty, so the views would not update.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {

    public final ImageView icon;
    public final MaterialCardView itemCard;
    public final TextView title;
    public AppTales item;
    public static final int DEFAULT_ID = 0;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, MaterialCardView card, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.itemCard = card;
        this.title = title;
    }
    public abstract void setItem(AppTales item);

}
