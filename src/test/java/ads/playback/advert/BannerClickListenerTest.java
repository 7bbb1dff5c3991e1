/*
 * Checks the click debounce of BannerClickListener with Robolectric's controllable system clock.
 * Accepted clicks open the banner's click URL through a proxy AdEventListener and fire the click
 * tracker against a mock server, reached through the client placed in the shared ClientHolder.
 */
package ads.playback.advert;

import static org.junit.Assert.assertEquals;

import ads.playback.AdEventListener;

import app.ads.AdClient;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import proto.response.model.AdResponse;

@RunWith(RobolectricTestRunner.class)
public class BannerClickListenerTest {
    @Test
    public void clickWithinOneSecondIsDropped() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        ClientHolder.Companion.getInstance().client = new AdClient(server.url("/").toString());
        List<Object> opened = new ArrayList<>();
        // The proxy records the first two arguments of any listener method, here the click URL and
        // its open mode.
        AdEventListener listener = (AdEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdEventListener.class}, (proxy, method, args) -> opened.add(args[0] + " " + args[1]));
        AdResponse.Ad.AdBanner banner = AdResponse.Ad.AdBanner.newBuilder().setAdBase(AdResponse.Ad.AdBase.newBuilder()
                .setClickUrl("https://example.org/app").putTrackers("CLICK",
                        AdResponse.Ad.Tracker.newBuilder().addUrl(server.url("/click").toString()).build())).build();
        BannerClickListener click = new BannerClickListener(null, listener, banner);

        // Advancing five seconds first places the first click well after the clock's start, so the
        // debounce window cannot catch it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        click.onClick(null);
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        // Only 800 ms after the accepted click, so this one is dropped.
        click.onClick(null);
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        // Exactly 1000 ms after the last accepted click is let through, so the window runs from
        // that click and the dropped click did not restart it.
        click.onClick(null);

        assertEquals(List.of("https://example.org/app TOP", "https://example.org/app TOP"), opened);
        // Two tracker hits, one per accepted click.
        assertEquals("/click", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/click", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        server.shutdown();
    }
}
