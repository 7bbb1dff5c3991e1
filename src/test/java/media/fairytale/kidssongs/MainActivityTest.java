/*
 * Robolectric UI tests for the songs app that start MainActivity on a fresh MusicService before
 * each test, then drive it through view clicks, drawer menu actions and broadcasts. The helpers
 * that act (click, menu, tapSong) idle the main looper afterwards, so posted work such as
 * navigation, rebinding and playback callbacks has run before anything is asserted. Results are
 * read back from views, from the NavController's current destination and from the
 * MediaPlaybackController singleton. The default screen is 360dp by 640dp; single tests override
 * the qualifiers for a wider screen or the Russian locale.
 */
package media.fairytale.kidssongs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ads.playback.MediaPlaybackController;
import app.media.settings.Track;
import app.ui.AppTalesAdapter;
import app.ui.SongsAdapter;
import media.fairytale.media.MusicServiceHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {
    /**
     * Replaced before every test by start(), so no test sees a view tree another test changed.
     */
    private MainActivity activity;

    @Before
    public void start() {
        // launch() clears the AppPreferences and MediaPlaybackController singletons before it
        // builds the service and activity, so playback state does not leak between tests.
        activity = MusicServiceHost.launch();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Without idling, assertions would run before the work the click posted to the main looper
        // and would see the old state.
        shadowOf(getMainLooper()).idle();
    }

    private void menu(int id) {
        // Runs the drawer item's handler directly, as if the user had chosen it, without opening
        // the drawer first; flags 0 asks for no extra behaviour.
        activity.binding.navigationView.getMenu().performIdentifierAction(id, 0);
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
        // compared by resource id rather than by pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private int destination() {
        return activity.navController.getCurrentDestination().getId();
    }

    private int playState() {
        // Reads the state held by the shared controller singleton, which is what the UI observes,
        // rather than asking the service.
        return MediaPlaybackController.instance.playbackState.getValue().getState();
    }

    private void tapSong(int position) {
        ((SongsAdapter.SongViewHolder) list(R.id.songsList).findViewHolderForAdapterPosition(position)).binding.songCard.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsTheSongsListWithTheCurrentSong() {
        assertEquals(R.id.songsListFragment, destination());
        assertEquals(activity.getString(R.string.nav_header_title), text(R.id.taleTitle));
        // One list item per Track constant when the liked-only mode is off.
        assertEquals(Track.values().length, list(R.id.songsList).getAdapter().getItemCount());
        assertEquals(activity.getString(Track.SONG_ONE.title), text(R.id.playTrackName));
        assertEquals(View.VISIBLE, activity.binding.menuButton.getVisibility());
    }

    @Test
    @Config(qualifiers = "w720dp-h640dp")
    public void gridColumnsFollowTheWidth() {
        // At 720dp wide the staggered grid uses 4 spans.
        assertEquals(4, ((StaggeredGridLayoutManager) list(R.id.songsList).getLayoutManager()).getSpanCount());
    }

    @Test
    public void playNextAndPauseFromThePanel() {
        // The same button toggles: the first click plays and shows pause_48, and the second click
        // (after Next moves to SONG_TWO) pauses and shows play_48 again.
        click(R.id.btnPlay);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, playState());
        assertEquals(R.drawable.pause_48, icon(R.id.btnPlay));
        click(R.id.btnNext);
        assertEquals(activity.getString(Track.SONG_TWO.title), text(R.id.playTrackName));
        click(R.id.btnPlay);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, playState());
        assertEquals(R.drawable.play_48, icon(R.id.btnPlay));
        // Sent with the app's own action string; the looper is idled by hand because this step
        // does not go through click().
        activity.sendBroadcast(new Intent("media.fairytale.kidssongs.action.PlayPause"));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.play_48, icon(R.id.btnPlay));
    }

    @Test
    public void tappedSongPlaysOnTheListenScreen() {
        // Position 2 is the third card, so SONG_THREE is the song expected on the listen screen.
        tapSong(2);
        assertEquals(R.id.listenSongFragment, destination());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, playState());
        assertEquals(activity.getString(Track.SONG_THREE.title), text(R.id.taleTitle));
        WebView lyrics = activity.findViewById(R.id.textWebView);
        // getLastLoadData returns the data passed to loadData, so the lyrics are compared with the
        // raw string resource.
        assertEquals(activity.getString(Track.SONG_THREE.textSong), shadowOf(lyrics).getLastLoadData().data);
        assertEquals(R.drawable.pause_48, icon(R.id.playButton));
        assertEquals(R.drawable.prev_on_48, icon(R.id.prevButton));
        // One click moves the repeat button from its starting mode to the repeat-one icon.
        click(R.id.repeatButton);
        assertEquals(R.drawable.repeat_one_48, icon(R.id.repeatButton));
    }

    @Test
    public void likedOnlyModeListsTheLikedSongs() {
        // Liked-only with nothing liked lists all songs, so the player has one to move on to.
        menu(R.id.menu_liked);
        click(R.id.btnNext);
        assertEquals(activity.getString(Track.SONG_TWO.title), text(R.id.playTrackName));
        // Each menu_liked action toggles the mode. This call turns it off so the full list shows
        // and position 1 holds SONG_TWO's card to like; the next call turns it on again.
        menu(R.id.menu_liked);
        ((SongsAdapter.SongViewHolder) list(R.id.songsList).findViewHolderForAdapterPosition(1)).binding.likeButton.performClick();
        menu(R.id.menu_liked);
        // Only the one song just liked is listed.
        assertEquals(1, list(R.id.songsList).getAdapter().getItemCount());
        assertTrue(activity.browserViewModel.isLikeMode());
        menu(R.id.menu_liked);
        assertEquals(Track.values().length, list(R.id.songsList).getAdapter().getItemCount());
    }

    @Test
    public void currentSongIconShowsItsIdAndTitle() {
        click(R.id.playTrackIcon);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the enum constant's name as its message and the song title on its
        // positive button.
        assertEquals(Track.SONG_ONE.name(), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(Track.SONG_ONE.title), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void englishCataloguesShowOnlyTheEntriesForAllRegions() {
        menu(R.id.menu_audio_digest);
        assertEquals(activity.getString(R.string.audio_digest), text(R.id.taleTitle));
        // With the default English locale the digest lists 2 entries and the audio book list is
        // empty.
        assertEquals(2, list(R.id.appList).getAdapter().getItemCount());
        menu(R.id.menu_audio_book);
        assertEquals(0, list(R.id.appList).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "ru-w360dp-h640dp")
    public void russianCataloguesShowTheRussianEntriesToo() {
        menu(R.id.menu_audio_digest);
        // Under the ru qualifier the same menus list 8 and 5 entries, the Russian ones added to
        // those shown everywhere.
        assertEquals(8, list(R.id.appList).getAdapter().getItemCount());
        menu(R.id.menu_audio_book);
        assertEquals(5, list(R.id.appList).getAdapter().getItemCount());
    }

    @Test
    public void appCardOpensItsDetailAndStorePage() {
        menu(R.id.menu_audio_digest);
        ((AppTalesAdapter.AppItemViewHolder) list(R.id.appList).findViewHolderForAdapterPosition(1)).binding.itemCard.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.appTalesItemFragment, destination());
        assertEquals(activity.getString(R.string.disneysongs_title), text(R.id.taleTitle));
        WebView about = activity.findViewById(R.id.appWebView);
        assertEquals(activity.getString(R.string.disneysongs_about), shadowOf(about).getLastLoadData().data);
        click(R.id.linkButton);
        // Only the end of the started intent's URI is checked: it must finish with "=" followed by
        // the app name.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("=" + activity.getString(R.string.disneysongs_app_name)));
    }

    @Test
    public void aboutAndPrivacyShowTheirPages() {
        menu(R.id.menu_about);
        assertEquals(R.id.aboutFragment, destination());
        // Both pages are local asset files, checked by the URL the WebView last loaded.
        assertEquals("file:///android_asset/about.html", shadowOf((WebView) activity.findViewById(R.id.aboutWebView)).getLastLoadedUrl());
        menu(R.id.menu_privacy);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) activity.findViewById(R.id.webPrivView)).getLastLoadedUrl());
        // Navigating from a drawer item leaves the drawer closed.
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(activity.binding.navigationView));
    }
}
