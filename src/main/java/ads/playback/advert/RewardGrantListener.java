/*
 * Runs when the user earns a rewarded ad's reward. It hides the activity's footer, sets its
 * adsDisabled flag, saves the current time under ADS_DISABLED_TIME in the app's private
 * preferences, and reports ACTION trackers when the shared state has any.
 */
package ads.playback.advert;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Date;
import java.util.Map;

import media.fairytale.kidssongs.MainActivity;
import media.fairytale.kidssongs.R;

import proto.response.model.AdResponse;

public final class RewardGrantListener implements OnUserEarnedRewardListener {
    public final RewardedAdState holder;
    public final MainActivity activity;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.binding.setShowFooter(Boolean.FALSE);
        activity.adsDisabled = true;
        SharedPreferences.Editor editor = activity
                .getSharedPreferences(activity.getString(R.string.shared_file_name), Context.MODE_PRIVATE).edit();
        // Stores wall-clock epoch milliseconds, unlike the elapsed-realtime stamps used elsewhere,
        // so the value keeps its meaning across reboots. apply() writes in the background.
        editor.putLong("ADS_DISABLED_TIME", new Date().getTime());
        editor.apply();
        Map<String, AdResponse.Ad.Tracker> trackers = holder.trackers;
        if (trackers != null) {
            TrackersKt.process(trackers, "ACTION");
        }
    }

    public RewardGrantListener(RewardedAdState holder, MainActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }
}
