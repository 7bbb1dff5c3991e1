/*
 * Abstract binding for the main activity layout. It exposes the drawer, navigation view, toolbar,
 * title, logo, menu button and ad view, and holds four Boolean visibility inputs whose abstract
 * setters a subclass implements to update the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final AdView adView;
    public final ImageView logoImage;
    /**
     * Boxed and null until set; a direct assignment marks nothing dirty, so only the matching
     * setter makes the views follow.
     */
    public Boolean showAdView;
    public Boolean showCover;
    public final ImageButton menuButton;
    public Boolean showButton;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public Boolean showFooter;
    public final TextView taleTitle;
    public final Toolbar toolbar;

    /**
     * Views arrive by position; the footer is not among them and is held only by the subclass.
     */
    public MainActivityBinding(Object bindingComponent, View root, int localFieldCount, AdView adView, ImageView logoImage, ImageButton menuButton, DrawerLayout drawerLayout, NavigationView navigationView, TextView taleTitle, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.logoImage = logoImage;
        this.menuButton = menuButton;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.taleTitle = taleTitle;
        this.toolbar = toolbar;
    }

    public abstract void setShowAdView(Boolean showAdView);

    public abstract void setShowCover(Boolean showCover);

    public abstract void setShowButton(Boolean showButton);

    public abstract void setShowFooter(Boolean showFooter);
}
