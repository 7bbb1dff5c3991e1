/*
 * Maps layout resource ids to the data binding classes that wrap inflated views. The static table
 * turns each supported layout id into a local index from 1 to 11. getDataBinder looks up that
 * index, checks that the root view's tag names the expected layout variant, and constructs the
 * matching binding. An unknown layout id yields null, while a known layout whose view has no tag
 * or an unexpected tag throws. The base adapters mapper is reported as this mapper's only
 * dependency.
 */
package media.fairytale.kidssongs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AboutBindingImpl;
import app.ui.binding.AppListBindingImpl;
import app.ui.binding.InfoBinding;
import app.ui.binding.ItemBindingImpl;
import app.ui.binding.LinkBindingImpl;
import app.ui.binding.ListItemBindingImpl;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.PlayerAltBindingImpl;
import app.ui.binding.PlayerBinding;
import app.ui.binding.PlayerBindingImpl;
import app.ui.binding.PrivacyBindingImpl;
import app.ui.binding.TextAdsBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 11 matches the eleven entries put below; keys are R.layout ids and values
     * are the local indexes used in the switch.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Index 0 is never used because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as unsupported.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.dialog_removeads, 2);
        layoutIds.put(R.layout.fragment_about, 3);
        layoutIds.put(R.layout.fragment_apptalesabout, 4);
        layoutIds.put(R.layout.fragment_apptalesitem, 5);
        layoutIds.put(R.layout.fragment_apptaleslist, 6);
        layoutIds.put(R.layout.fragment_listensong, 7);
        layoutIds.put(R.layout.fragment_privacy_policy, 8);
        layoutIds.put(R.layout.fragment_songitem, 9);
        layoutIds.put(R.layout.fragment_songslist, 10);
        layoutIds.put(R.layout.nav_header_main, 11);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list is built on every call, sized for its one entry.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout id that is not in the table gives 0, which skips the whole block
        // and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag must equal the expected layout's name string, for example
            // layout/activity_main_0; a null tag is rejected before any comparison.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag except case 7; any other tag throws
            // IllegalArgumentException naming the layout and the tag received.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/dialog_removeads_0".equals(tag)) {
                        return new TextAdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_removeads is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new AboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_apptalesabout_0".equals(tag)) {
                        return new LinkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_apptalesabout is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_apptalesitem_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_apptalesitem is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_apptaleslist_0".equals(tag)) {
                        return new AppListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_apptaleslist is invalid. Received: " + tag);
                }
                // fragment_listensong has two variants: the default folder's tag yields
                // PlayerBindingImpl and the layout-land tag yields PlayerAltBindingImpl, so a
                // landscape inflation gets the alternate binding.
                case 7: {
                    if ("layout/fragment_listensong_0".equals(tag)) {
                        return new PlayerBindingImpl(component, view);
                    }
                    if ("layout-land/fragment_listensong_0".equals(tag)) {
                        return new PlayerAltBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_listensong is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_privacy_policy_0".equals(tag)) {
                        return new PrivacyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_songitem_0".equals(tag)) {
                        return new ListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_songitem is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/fragment_songslist_0".equals(tag)) {
                        return new PlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_songslist is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/nav_header_main_0".equals(tag)) {
                        return new InfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only when the id is not in the table, since every mapped index either
        // returns or throws inside the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard ensures that views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked, and only for mapped layouts; when a tag is
        // present, or the id is unmapped, the method returns null.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
