/*
 * Checks data-binding setters on the real layouts: visibility flags on the main activity binding,
 * and the images and texts that the item, list item and player bindings show for their bound
 * model. Drawables are identified by the resource id Robolectric records when it creates them.
 * Each test calls executePendingBindings, because the setters only schedule the view update.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.AppTales;
import app.model.ContentType;
import app.model.RegionFilter;
import app.model.Song;

import media.fairytale.kidssongs.R;

import media.fairytale.media.MusicServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingSettersTest {
    /**
     * A set-up activity supplies the layout inflater for inflating the binding layouts.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Two different drawable resources sit in the fourth and sixth positions, so each binding's
     * assertion shows which of them it displays.
     */
    private final Song song = new Song(1, "song_one", "Song one", R.drawable.winter_songs, "01:00",
            R.drawable.disney_songs, 0, false, false);

    private <T extends ViewDataBinding> T inflate(int layout) {
        // Inflated without a parent and not attached.
        return DataBindingUtil.inflate(activity.getLayoutInflater(), layout, null, false);
    }

    private static int shown(ImageView view) {
        // The resource id the displayed drawable was created from, as tracked by Robolectric.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainShowFlagsShowAndHideTheirViews() {
        MainActivityBindingImpl binding = (MainActivityBindingImpl) MusicServiceHost.launch().binding;
        View[] views = {binding.adView, binding.logoImage, binding.menuButton, binding.footer};
        // A null flag hides its view just as false does.
        binding.setShowAdView(null);
        binding.setShowCover(false);
        binding.setShowButton(false);
        binding.setShowFooter(false);
        binding.executePendingBindings();
        for (View view : views) {
            assertEquals(View.GONE, view.getVisibility());
        }
        binding.setShowAdView(true);
        binding.setShowCover(true);
        binding.setShowButton(true);
        binding.setShowFooter(true);
        binding.executePendingBindings();
        for (View view : views) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        // Turning off one flag leaves the others as they were, so each flag drives only its own
        // view.
        binding.setShowFooter(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.footer.getVisibility());
        assertEquals(View.VISIBLE, binding.adView.getVisibility());
    }

    @Test
    public void itemShowsTheAppIconAndTitle() {
        ItemBaseBinding binding = inflate(R.layout.fragment_apptalesitem);
        binding.setItem(new AppTales(13, R.string.naturesounds_title, R.drawable.nature_sounds,
                R.string.naturesounds_about, R.string.naturesounds_app_name, ContentType.SONGS, RegionFilter.ALL));
        binding.executePendingBindings();
        // The icon comes from the third constructor argument and the title from the string
        // resource passed second.
        assertEquals(R.drawable.nature_sounds, shown(binding.icon));
        assertEquals("Naturesounds", binding.title.getText().toString());
    }

    @Test
    public void listItemShowsTheSongCoverAndTitle() {
        ListItemBaseBinding binding = inflate(R.layout.fragment_songitem);
        binding.setSong(song);
        binding.executePendingBindings();
        // The cover shows the sixth constructor argument, not the fourth.
        assertEquals(R.drawable.disney_songs, shown(binding.cover));
        assertEquals("Song one", binding.title.getText().toString());
    }

    @Test
    public void playerShowsTheTrackIconAndListState() {
        PlaylistBaseBinding binding = inflate(R.layout.fragment_songslist);
        binding.setSong(song);
        binding.setShowList(true);
        binding.executePendingBindings();
        // The play icon shows the fourth argument, and a true list flag marks it activated.
        assertEquals(R.drawable.winter_songs, shown(binding.playTrackIcon));
        assertTrue(binding.playTrackIcon.isActivated());
    }
}
