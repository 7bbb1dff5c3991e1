package ads.playback.advert;

import java.util.Map;

import proto.response.model.AdResponse;

public final class RewardedAdLoadCallback extends g.c.b.b.a.e0.c_2 {
    public final RewardedAdState holder;
    public final RewardedAdContentCallback callback;

    @Override
    public void b(Object loaded) {
        g.c.b.b.a.e0.b rewardedAd = (g.c.b.b.a.e0.b) loaded;
        // The content callback is attached before the ad is stored in holder, so any handler
        // reading holder.rewardedAd gets an ad that already has it.
        rewardedAd.a(callback);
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
