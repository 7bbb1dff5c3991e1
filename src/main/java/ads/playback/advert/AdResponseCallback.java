package ads.playback.advert;

import app.ads.AdClient;

import java.util.List;

import proto.common.ad.enums.AdProvider;
import proto.common.ad.enums.AdType;
import proto.response.model.AdResponse;

/**
 * Reports every ad entry to onAdResponse, then shows banners only for one provider and type.
 */
public final class AdResponseCallback implements AdClient.AdCallback<AdResponse> {
    public final AdResponseHandler listener;

    @Override
    public void onSuccess(AdResponse resp) {
        if (resp != null) {
            List<AdResponse.Ad> ads = resp.getAdsList();
            if (ads != null) {
                for (AdResponse.Ad adBase : ads) {
                    if (adBase != null) {
                        adBase.getAdInfo().getTrackers();
                    }

                    AdType adEnum = null;
                    AdProvider providerEnum;
                    if (adBase != null) {
                        providerEnum = AdProvider.forNumber(adBase.getProviderValue());
                        // Unknown provider numbers become UNRECOGNIZED, so only a null entry gives
                        // a null provider.
                        if (providerEnum == null) {
                            providerEnum = AdProvider.UNRECOGNIZED;
                        }
                    } else {
                        providerEnum = null;
                    }
                    // Null entries still reach onAdResponse, with all three arguments null.
                    listener.onAdResponse(providerEnum, adBase != null ? Integer.valueOf(adBase.getAdCount()) : null,
                            adBase != null ? adBase.getAdInfo().getTrackers() : null);

                    // Other providers stop after onAdResponse; only this one has its banners
                    // handled.
                    if (providerEnum == AdProvider.AD_PROVIDER_MOBILAB) {
                        if (adBase != null) {
                            adEnum = AdType.forNumber(adBase.getTypeValue());
                            if (adEnum == null) {
                                adEnum = AdType.UNRECOGNIZED;
                            }
                        }
                        // Banners are handled only for the banner ad type.
                        if (adEnum == null || adEnum != AdType.AD_TYPE_BANNER) {
                            continue;
                        }
                        List<AdResponse.Ad.AdBanner> adBannerList = adBase.getAdBannerList();
                        // Several banners go to showBannerList, exactly one to showBanner, and an
                        // empty list to neither.
                        if (!adBannerList.isEmpty()) {
                            if (adBannerList.size() > 1) {
                                listener.showBannerList(adBannerList, adBase.getAdCount());
                                continue;
                            }
                            if (adBannerList.size() == 1) {
                                AdResponse.Ad.AdBanner adBanner = adBannerList.get(0);
                                listener.showBanner(adBanner, adBase.getAdCount());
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
        // String.valueOf turns a null message into the text "null", so onError never receives
        // null.
        listener.onError(String.valueOf(t.getMessage()));
    }

    public AdResponseCallback(AdResponseHandler listener) {
        this.listener = listener;
    }
}
