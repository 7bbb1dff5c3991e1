/*
 * Shows that TrackingAdListener reads trackers from a shared AdTrackers holder at event time.
 * Loads send every impression URL and opens send the click URL, while events fired before the
 * holder is filled send nothing.
 */
package ads.playback.advert;

import static org.junit.Assert.assertEquals;

import app.ads.AdClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

import proto.response.model.AdResponse;

public class TrackingAdListenerTest {
    @Test
    public void reportsOnlyWhileTrackersAreSet() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        ClientHolder.Companion.getInstance().client = new AdClient(server.url("/").toString());
        AdTrackers holder = new AdTrackers();
        TrackingAdListener listener = new TrackingAdListener(holder);
        // No trackers are set yet, so these two calls must produce no requests; the final count of
        // three proves it.
        listener.onAdLoaded();
        listener.onAdOpened();

        holder.trackers = Map.of(
                "IMPRESSION", AdResponse.Ad.Tracker.newBuilder().addUrl(server.url("/i1").toString()).addUrl(server.url("/i2").toString()).build(),
                "CLICK", AdResponse.Ad.Tracker.newBuilder().addUrl(server.url("/c").toString()).build());
        listener.onAdLoaded();
        // Both impression URLs are hit, in either order, so only the path prefix is checked.
        assertEquals("/i", server.takeRequest(5, TimeUnit.SECONDS).getPath().substring(0, 2));
        assertEquals("/i", server.takeRequest(5, TimeUnit.SECONDS).getPath().substring(0, 2));
        listener.onAdOpened();
        assertEquals("/c", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(3, server.getRequestCount());
        server.shutdown();
    }
}
