/*
 * Drives ad behaviour in a launched MainActivity. The remove-ads dialog grants an ad-free period
 * that is saved in shared preferences and honoured across relaunches. Interstitials show on song
 * changes only after an interval and never while ads are off, and house banners from a mock ad
 * server fill the footer and open their click pages. Helpers read the footer as the ad view's
 * parent after flushing bindings, and they open the dialog through the navigation menu.
 */
package media.fairytale.kidssongs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.playback.advert.ClientHolder;
import app.ads.AdClient;
import media.fairytale.media.MusicServiceHost;

import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.locks.LockSupport;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import proto.common.ad.enums.AdProvider;
import proto.common.ad.enums.AdType;
import proto.response.model.AdResponse;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {
    private static View footer(MainActivity activity) {
        // Flushed first so that visibility reflects the latest binding flags.
        activity.binding.executePendingBindings();
        return (View) activity.binding.adView.getParent();
    }

    private static AlertDialog removeAdsDialog(MainActivity activity) {
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.menu_remove_ads, 0);
        // The dialog is shown through the main looper, so the looper must be idled before the
        // latest dialog is fetched.
        shadowOf(getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String timeText(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.time_ads)).getText().toString();
    }

    @Test
    public void rewardedAdTurnsAdsOffUntilTheAdFreePeriodEnds() {
        MainActivity activity = MusicServiceHost.launch();
        assertEquals(View.VISIBLE, footer(activity).getVisibility());
        AlertDialog offer = removeAdsDialog(activity);
        // Before any reward the dialog offers the full ad-free period.
        assertEquals("30 minutes", timeText(offer));
        // Accepting the offer grants the reward; adsDisabled and the stored time are set once the
        // looper is idle.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.adsDisabled);
        assertEquals(View.GONE, footer(activity).getVisibility());
        SharedPreferences preferences = activity.getSharedPreferences(activity.getString(R.string.shared_file_name), Context.MODE_PRIVATE);
        // The grant time is stored so that a relaunch can work out what remains of the period.
        long disabledAt = preferences.getLong("ADS_DISABLED_TIME", 0);
        assertTrue(disabledAt > 0);

        // A new launch reads the stored time, so ads stay off and the dialog shows the remaining
        // time without the accept button.
        MainActivity restarted = MusicServiceHost.launch();
        assertTrue(restarted.adsDisabled);
        assertEquals(View.GONE, footer(restarted).getVisibility());
        AlertDialog left = removeAdsDialog(restarted);
        assertTrue(timeText(left).startsWith("Ads are off for"));
        assertEquals(View.GONE, left.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        // Backdating the grant by exactly the ad-free period makes the next launch treat it as
        // expired and turn ads back on.
        preferences.edit().putLong("ADS_DISABLED_TIME", disabledAt - activity.getResources().getInteger(R.integer.ad_free_period)).commit();
        MainActivity later = MusicServiceHost.launch();
        assertFalse(later.adsDisabled);
        assertEquals(View.VISIBLE, footer(later).getVisibility());
    }

    @Test
    public void interstitialShowsOnASongChangeOnlyAfterTheIntervalAndNotWhileAdsAreOff() {
        MainActivity activity = MusicServiceHost.launch();
        // lastAdTime changes only when an interstitial is shown.
        long startTime = activity.lastAdTime;
        // A song change right after launch falls within the interval, so no ad is shown.
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(startTime, activity.lastAdTime);

        // Four simulated minutes pass the interval, so the next change shows an ad and moves
        // lastAdTime.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(4));
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(getMainLooper()).idle();
        long shownTime = activity.lastAdTime;
        assertTrue(shownTime > startTime);

        // Even past the interval, no ad is shown while ads are off.
        activity.adsDisabled = true;
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(4));
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(shownTime, activity.lastAdTime);
    }

    /**
     * A banner whose image and impression tracker are served by the mock server; its click URL is
     * only opened, never fetched.
     */
    private static AdResponse.Ad.AdBanner banner(MockWebServer server, String name) {
        AdResponse.Ad.Tracker impression = AdResponse.Ad.Tracker.newBuilder().addUrl(server.url("/impression/" + name).toString()).build();
        return AdResponse.Ad.AdBanner.newBuilder().setImageUrl(server.url("/image/" + name).toString())
                .setAdBase(AdResponse.Ad.AdBase.newBuilder().setClickUrl("https://ads.example/" + name).putTrackers("IMPRESSION", impression)).build();
    }

    @Test
    public void houseBannersFillTheFooterAndOpenTheirPage() throws Exception {
        MockWebServer server = new MockWebServer();
        AdResponse.Ad.Tracker view = AdResponse.Ad.Tracker.newBuilder().addUrl(server.url("/view").toString()).build();
        // Two house banner ads, holding one and two banners, plus an interstitial from another
        // provider that carries a VIEW tracker.
        AdResponse response = AdResponse.newBuilder()
                .addAds(AdResponse.Ad.newBuilder().setProvider(AdProvider.AD_PROVIDER_MOBILAB).setType(AdType.AD_TYPE_BANNER).addAdBanner(banner(server, "one")))
                .addAds(AdResponse.Ad.newBuilder().setProvider(AdProvider.AD_PROVIDER_MOBILAB).setType(AdType.AD_TYPE_BANNER)
                        .addAdBanner(banner(server, "two")).addAdBanner(banner(server, "three")))
                .addAds(AdResponse.Ad.newBuilder().setProvider(AdProvider.AD_PROVIDER_ADMOB).setType(AdType.AD_TYPE_INTERSTITIAL)
                        .setAdInfo(AdResponse.Ad.AdInfo.newBuilder().putTrackers("VIEW", view)))
                .build();
        String body = Base64.getUrlEncoder().withoutPadding().encodeToString(response.toByteArray());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only ad requests get the encoded response; image, impression and all other
                // requests get an empty body.
                return new MockResponse().setBody(request.getPath().startsWith("/ad/request/") ? body : "");
            }
        });
        // Set before launch so that the activity's ad request goes to the mock server; the finally
        // block clears it again.
        ClientHolder.Companion.getInstance().client = new AdClient(server.url("/").toString());
        try {
            MainActivity activity = MusicServiceHost.launch();
            ViewGroup footer = (ViewGroup) footer(activity);
            // The banners arrive asynchronously, so the loop sleeps 10 ms and drains the main
            // looper up to 500 times, about five seconds, until the footer holds four children:
            // its first child followed by the three banners in response order.
            for (int i = 0; i < 500 && footer.getChildCount() < 4; i++) {
                LockSupport.parkNanos(10_000_000);
                shadowOf(getMainLooper()).idle();
            }
            assertEquals(4, footer.getChildCount());
            // The interstitial's trackers are kept on the interstitial manager.
            assertNotNull(activity.interstitialAdManager.trackers.get("VIEW"));
            // a click in the first second after the start falls within the banners' debounce
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Child 1 is the first banner, and clicking it starts an activity for its click URL.
            footer.getChildAt(1).performClick();
            assertEquals("https://ads.example/one", shadowOf(activity).getNextStartedActivity().getDataString());
            footer.getChildAt(3).performClick();
            assertEquals("https://ads.example/three", shadowOf(activity).getNextStartedActivity().getDataString());
            // The ad request plus image or impression fetches reached the server.
            assertTrue(server.getRequestCount() >= 4);
        } finally {
            // Clearing the singleton keeps this test's client out of later tests.
            ClientHolder.instance = null;
            server.shutdown();
        }
    }
}
