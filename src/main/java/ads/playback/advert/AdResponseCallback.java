/*
 * Handles an ad server response by walking its ads in order. For each ad it first reports the
 * provider, count and trackers to the AdResponseHandler. Then, only for ads of the one provider
 * checked here whose type is banner, it passes either the whole banner list or its single banner.
 * Errors are printed to standard error and forwarded as text.
 */
package ads.playback.advert;

import app.ads.AdClient;

import java.util.List;

import proto.common.ad.enums.AdProvider;
import proto.common.ad.enums.AdType;
import proto.response.model.AdResponse;

public final class AdResponseCallback implements AdClient.AdCallback<AdResponse> {
    public final AdResponseHandler listener;

    @Override
    public void onSuccess(AdResponse resp) {
        // A null response or null ad list makes this a no-op.
        if (resp != null) {
            List<AdResponse.Ad> ads = resp.getAdsList();
            if (ads != null) {
                for (AdResponse.Ad ad : ads) {
                    if (ad != null) {
                        ad.getAdInfo().getTrackers();
                    }

                    AdType adType = null;
                    AdProvider provider;
                    if (ad != null) {
                        // forNumber gives null for a number with no constant, so UNRECOGNIZED
                        // stands in and a non-null ad always has a provider.
                        provider = AdProvider.forNumber(ad.getProviderValue());
                        if (provider == null) {
                            provider = AdProvider.UNRECOGNIZED;
                        }
                    } else {
                        // A null element is still reported below, with every argument null.
                        provider = null;
                    }
                    // Runs for every element, including null ones, before any banner handling.
                    listener.onAdResponse(provider, ad != null ? Integer.valueOf(ad.getAdCount()) : null,
                            ad != null ? ad.getAdInfo().getTrackers() : null);

                    if (provider == AdProvider.AD_PROVIDER_MOBILAB) {
                        if (ad != null) {
                            adType = AdType.forNumber(ad.getTypeValue());
                            if (adType == null) {
                                adType = AdType.UNRECOGNIZED;
                            }
                        }
                        // Banners are handled only for the banner ad type.
                        if (adType != AdType.AD_TYPE_BANNER) {
                            continue;
                        }
                        // ad is non-null here, because the provider can only match when ad was
                        // non-null.
                        List<AdResponse.Ad.AdBanner> adBannerList = ad.getAdBannerList();
                        if (!adBannerList.isEmpty()) {
                            // Example: three banners go to showBannerList together, one banner
                            // goes to showBanner, and an empty list sends nothing.
                            if (adBannerList.size() > 1) {
                                listener.showBannerList(adBannerList, ad.getAdCount());
                                continue;
                            }
                            if (adBannerList.size() == 1) {
                                listener.showBanner(adBannerList.get(0), ad.getAdCount());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        System.err.println(t.getMessage());
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        listener.onError(String.valueOf(t.getMessage()));
    }

    public AdResponseCallback(AdResponseHandler listener) {
        this.listener = listener;
    }
}
