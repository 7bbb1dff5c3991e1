/*
 * Checks layout-to-binding mapping. Inflating each layout yields its expected binding class, a
 * landscape qualifier picks the alternate player binding, and a view whose tag belongs to another
 * layout is refused with a message naming both.
 */
package media.fairytale.kidssongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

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

import media.fairytale.media.MusicServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Returns only the binding's class, since what matters is which implementation the mapper
     * picked.
     */
    private Class<?> inflated(int layout) {
        return DataBindingUtil.inflate(activity.getLayoutInflater(), layout, null, false).getClass();
    }

    @Test
    public void eachLayoutInflatesIntoItsBinding() {
        // The main activity layout is checked through a launched MainActivity.
        assertEquals(MainActivityBindingImpl.class, MusicServiceHost.launch().binding.getClass());
        // Layouts and expected bindings are index-aligned; fragment_songslist and nav_header_main
        // map to classes without the Impl suffix.
        int[] layouts = {R.layout.dialog_removeads, R.layout.fragment_about, R.layout.fragment_apptalesabout,
                R.layout.fragment_apptalesitem, R.layout.fragment_apptaleslist, R.layout.fragment_listensong,
                R.layout.fragment_privacy_policy, R.layout.fragment_songitem, R.layout.fragment_songslist,
                R.layout.nav_header_main};
        Class<?>[] bindings = {TextAdsBindingImpl.class, AboutBindingImpl.class, LinkBindingImpl.class,
                ItemBindingImpl.class, AppListBindingImpl.class, PlayerBindingImpl.class, PrivacyBindingImpl.class,
                ListItemBindingImpl.class, PlayerBinding.class, InfoBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            assertEquals(bindings[i], inflated(layouts[i]));
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeListenSongInflatesIntoTheAltBinding() {
        // The same layout id resolves to its landscape variant and so to the alternate binding.
        assertEquals(PlayerAltBindingImpl.class, inflated(R.layout.fragment_listensong));
    }

    @Test
    public void aViewOfAnotherLayoutIsRefused() {
        View about = activity.getLayoutInflater().inflate(R.layout.fragment_about, null);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, about, R.layout.fragment_privacy_policy));
        assertEquals("The tag for fragment_privacy_policy is invalid. Received: layout/fragment_about_0",
                e.getMessage());
    }
}
