/*
 * Receiver of parsed ad responses from AdResponseCallback: a report for each ad, display requests
 * for one or several banners, and error text.
 */
package ads.playback.advert;

import java.util.List;
import java.util.Map;

import proto.common.ad.enums.AdProvider;
import proto.response.model.AdResponse;

public interface AdResponseHandler {
    void onError(String message);

    void showBanner(AdResponse.Ad.AdBanner adBanner, Integer adCount);

    void showBannerList(List<AdResponse.Ad.AdBanner> bannerList, Integer adCount);

    void onAdResponse(AdProvider provider, Integer adCount, Map<String, AdResponse.Ad.Tracker> trackersMap);
}
