/*
 * Drives the visibility of the main screen's ad view, logo, menu button and footer from four
 * Boolean flags. Each setter stores its flag, sets its own dirty bit (footer 0x1, cover 0x2,
 * button 0x4, ad view 0x8) and requests a rebind. executeBindings then inverts the relevant flags
 * and passes each result to BindingAdapters.setHidden for the matching view. Bit 0x10 is the
 * initial full bind and appears in all four masks, so the first pass updates all four views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import androidx.databinding.DataBindingComponent;

import media.fairytale.kidssongs.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.taleTitle, 6);
        // Toolbar, title and navigation view are found by id into slots 5 to 7; drawer, menu
        // button, footer, ad view and logo come from binding tags in slots 0 to 4.
        sViewsWithIds.put(R.id.navigation_view, 7);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout footer;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.adView.setTag(null);
        this.logoImage.setTag(null);
        this.menuButton.setTag(null);
        this.drawerLayout.setTag(null);
        this.footer = (LinearLayout) bindings[2];
        this.footer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the full-bind bit is set, so the first pass covers all four views even before
            // any setter runs, with every unset flag treated as false.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter racing this pass leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        Boolean showFooter = this.showFooter;
        Boolean showCover = this.showCover;
        Boolean showButton = this.showButton;
        Boolean showAdView = this.showAdView;
        boolean hideFooter = false;
        boolean hideCover = false;
        boolean hideButton = false;
        boolean hideAdView = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null showFooter into false, so an unset flag yields hideFooter
            // true.
            hideFooter = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(showFooter)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            hideCover = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(showCover)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            hideButton = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(showButton)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            hideAdView = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(showAdView));
        }
        // Each view is touched only when its own bit or 0x10 is set. After setShowCover(true)
        // alone the flags are 0x2, so only the 0x12 checks pass, hideCover is false, and only
        // logoImage gets a setHidden call.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setHidden(this.adView, hideAdView);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setHidden(this.logoImage, hideCover);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setHidden(this.menuButton, hideButton);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setHidden(this.footer, hideFooter);
        }
    }

    @Override
    public void setShowAdView(Boolean showAdView) {
        this.showAdView = showAdView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setShowFooter(Boolean showFooter) {
        this.showFooter = showFooter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setShowCover(Boolean showCover) {
        this.showCover = showCover;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public void setShowButton(Boolean showButton) {
        this.showButton = showButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
