/*
 * When a rewarded ad loads, this attaches the content callback, publishes the ad in the shared
 * RewardedAdState and reports IMPRESSION trackers. Load failures are not overridden here.
 */
package ads.playback.advert;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Map;

import proto.response.model.AdResponse;

public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final RewardedAdState holder;
    public final RewardedAdContentCallback callback;

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // Attached before the ad is published, so any show through the shared state already has
        // the dismissal handler.
        rewardedAd.setFullScreenContentCallback(callback);
        holder.rewardedAd = rewardedAd;
        Map<String, AdResponse.Ad.Tracker> trackers = holder.trackers;
        if (trackers != null) {
            TrackersKt.process(trackers, "IMPRESSION");
        }
    }

    public RewardedAdLoadCallback(RewardedAdState holder, RewardedAdContentCallback callback) {
        super();
        this.holder = holder;
        this.callback = callback;
    }
}
