/*
 * Pins down which fields the DIFF_CALLBACK comparators of AppTales and Song consult.
 */
package app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DiffCallbackTest {
    /**
     * Only id, title and the fourth argument vary; the other arguments are fixed, so the third
     * stays at 5 in every comparison.
     */
    private static AppTales app(int id, int title, int about) {
        return new AppTales(id, title, 5, about, 6, ContentType.SONGS, RegionFilter.ALL);
    }

    private static Song song(int id, String title, boolean selected, boolean liked) {
        return new Song(id, "SONG", title, 1, "01:00", 2, 3, selected, liked);
    }

    @Test
    public void appTalesAreTheSameItemByIdAndTheSameContentByTitleAndCover() {
        // Items match by id alone: a changed title keeps them the same item, while a changed id
        // does not.
        assertTrue(AppTales.DIFF_CALLBACK.areItemsTheSame(app(1, 2, 3), app(1, 9, 3)));
        assertFalse(AppTales.DIFF_CALLBACK.areItemsTheSame(app(1, 2, 3), app(2, 2, 3)));
        // Contents ignore the fourth argument but not the title.
        assertTrue(AppTales.DIFF_CALLBACK.areContentsTheSame(app(1, 2, 3), app(1, 2, 4)));
        assertFalse(AppTales.DIFF_CALLBACK.areContentsTheSame(app(1, 2, 3), app(1, 9, 3)));
    }

    @Test
    public void songsDifferAsItemsWhenSelectionChangesButNotWhenLiked() {
        // The selected flag counts toward item identity while the liked flag does not, so a
        // selection change makes a list diff treat the row as a new item.
        assertFalse(Song.DIFF_CALLBACK.areItemsTheSame(song(1, "a", false, false), song(1, "a", true, false)));
        assertTrue(Song.DIFF_CALLBACK.areItemsTheSame(song(1, "a", false, false), song(1, "a", false, true)));
        // Contents ignore both flags and compare the title.
        assertTrue(Song.DIFF_CALLBACK.areContentsTheSame(song(1, "a", false, false), song(1, "a", true, true)));
        assertFalse(Song.DIFF_CALLBACK.areContentsTheSame(song(1, "a", false, false), song(1, "b", false, false)));
    }
}
