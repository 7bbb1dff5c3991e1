/*
 * Round-trips liked songs and play mode through saved preferences and checks that loading in like
 * mode lists only the liked tracks.
 */
package app.media.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Test
    public void likedIdsLastAndLikeModeListsOnlyThem() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Added out of order, yet loaded back as SONG_ONE then SONG_THREE, so the list follows
        // track order rather than insertion order.
        preferences.likedIds.add("SONG_THREE");
        preferences.likedIds.add("SONG_ONE");
        preferences.playMode = PlayMode.LIKE;
        preferences.save();

        // A fresh instance sees only what save() persisted.
        AppPreferences stored = new AppPreferences(RuntimeEnvironment.getApplication());
        MutableLiveData<List<Track>> holder = new MutableLiveData<>();
        stored.loadTracks(stored.shuffleMode, false, holder);
        assertEquals(Arrays.asList(Track.SONG_ONE, Track.SONG_THREE), holder.getValue());
        assertEquals(Arrays.asList(Track.SONG_ONE, Track.SONG_THREE), stored.likedSongs);
        // Loading also sets flags on the Track constants themselves, state that lives beyond this
        // preferences instance.
        assertTrue(Track.SONG_ONE.isSelected && Track.SONG_THREE.isLikeSong);
    }
}
