/*
 * Full-screen callback attached to each loaded rewarded ad. On dismissal it clears the shared ad,
 * so RewardedAdClickListener will not show it again, and it reports VIEW trackers.
 */
package ads.playback.advert;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Map;

import proto.response.model.AdResponse;

public final class RewardedAdContentCallback extends FullScreenContentCallback {
    public final RewardedAdState holder;

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.rewardedAd = null;
        Map<String, AdResponse.Ad.Tracker> trackers = holder.trackers;
        if (trackers != null) {
            TrackersKt.process(trackers, "VIEW");
        }
    }

    public RewardedAdContentCallback(RewardedAdState holder) {
        super();
        this.holder = holder;
    }
}
