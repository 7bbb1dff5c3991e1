package ads.playback.advert;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Map;

import proto.response.model.AdResponse;

/**
 * Shared rewarded ad and its trackers; rewardedAd is set on load and cleared by
 * RewardedAdContentCallback.onAdDismissedFullScreenContent().
 */
public final class RewardedAdState {
    public static volatile RewardedAdState instance;
    public static final Companion Companion = new Companion();
    public Map<String, AdResponse.Ad.Tracker> trackers;
    public RewardedAd rewardedAd;

    public static final class Companion {
        private Companion() {}
    }
}
