/*
 * Drives the ad response path end to end against a local mock HTTP server. Each request fetches a
 * body with a Retrofit call and hands the response to AdRequestCallback, whose result reaches a
 * recording handler through AdResponseCallback. The handler turns every callback into a string in
 * calls, so each test asserts the exact order of handler invocations. The server is shut down
 * after every test.
 */
package ads.playback.advert;

import static org.junit.Assert.assertEquals;

import app.ads.AdClient;
import app.ads.AdRequestCallback;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.common.ad.enums.AdProvider;
import proto.common.ad.enums.AdType;
import proto.response.model.AdResponse;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class AdResponseCallbackTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Ordered log of handler invocations; each entry is the callback's kind followed by its key
     * argument.
     */
    private final List<String> calls = new ArrayList<>();

    private final AdResponseHandler handler = new AdResponseHandler() {
        public void onError(String message) {
            calls.add("error " + message);
        }

        public void showBanner(AdResponse.Ad.AdBanner adBanner, Integer adCount) {
            calls.add("banner " + adBanner.getImageUrl());
        }

        public void showBannerList(List<AdResponse.Ad.AdBanner> bannerList, Integer adCount) {
            calls.add("list " + bannerList.size());
        }

        public void onAdResponse(AdProvider provider, Integer adCount, Map<String, AdResponse.Ad.Tracker> trackers) {
            calls.add("response " + provider);
        }
    };

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void request(MockResponse response) throws Exception {
        server.enqueue(response);
        // A new client per request, rooted at the server, so the request is answered by whatever
        // response was queued just before it.
        AdClient client = new AdClient(server.url("/").toString());
        Call<String> call = client.adService.requestAd("banner");
        // execute() runs the call on the test thread, so the tests rely on the handler having been
        // called by the time request returns, with no waiting.
        new AdRequestCallback(client, new AdResponseCallback(handler)).onResponse(call, call.execute());
    }

    private static AdResponse.Ad ad(AdProvider provider, AdType type, String... images) {
        // The ad count is set to the number of images, so one image yields a single-banner ad and
        // two yield a multi-banner ad.
        AdResponse.Ad.Builder ad = AdResponse.Ad.newBuilder().setProvider(provider).setType(type).setAdCount(images.length);
        for (String image : images) {
            ad.addAdBanner(AdResponse.Ad.AdBanner.newBuilder().setImageUrl(image));
        }
        return ad.build();
    }

    private void request(AdResponse.Ad... ads) throws Exception {
        byte[] bytes = AdResponse.newBuilder().addAllAds(List.of(ads)).build().toByteArray();
        // Bodies are the serialized AdResponse in URL-safe Base64 without padding, the form a
        // decodable response takes here.
        request(new MockResponse().setBody(Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)));
    }

    @Test
    public void oneBannerIsShownAndSeveralAsList() throws Exception {
        // Each ad produces its own response notification first, then a banner call for one image
        // or a list call for two, in response order.
        request(ad(AdProvider.AD_PROVIDER_MOBILAB, AdType.AD_TYPE_BANNER, "a.png"),
                ad(AdProvider.AD_PROVIDER_MOBILAB, AdType.AD_TYPE_BANNER, "b.png", "c.png"));
        assertEquals(List.of("response AD_PROVIDER_MOBILAB", "banner a.png", "response AD_PROVIDER_MOBILAB", "list 2"), calls);
    }

    @Test
    public void otherTypeOrProviderShowsNone() throws Exception {
        // An interstitial ad, or a banner from a different provider, still reports the response
        // but shows nothing.
        request(ad(AdProvider.AD_PROVIDER_MOBILAB, AdType.AD_TYPE_INTERSTITIAL, "a.png"),
                ad(AdProvider.AD_PROVIDER_ADMOB, AdType.AD_TYPE_BANNER, "b.png"));
        assertEquals(List.of("response AD_PROVIDER_MOBILAB", "response AD_PROVIDER_ADMOB"), calls);
    }

    @Test
    public void undecodableBodyAndHttpErrorReachOnError() throws Exception {
        // The asterisk makes this body invalid Base64; the message of the error it causes is not
        // checked.
        request(new MockResponse().setBody("not*base64"));
        request(new MockResponse().setResponseCode(500));
        // Exactly one entry per request shows that neither failure also reports a response.
        assertEquals(2, calls.size());
        assertEquals("error Failed to perform AdRequest", calls.get(1));
    }
}
