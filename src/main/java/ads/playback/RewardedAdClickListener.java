package ads.playback;

import android.content.DialogInterface;

import ads.playback.advert.RewardGrantListener;
import ads.playback.advert.RewardedAdState;

import media.fairytale.kidssongs.MainActivity;

/**
 * Dialog button handler for the rewarded ad offer; the dialog is cancelled whether or not an ad is
 * held.
 */
public final class RewardedAdClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        RewardedAdState rewardedAdState = activity.mRewardedAd;
        g.c.b.b.a.e0.b rewardedAd = rewardedAdState.rewardedAd;
        // Null until a load succeeds and again after RewardedAdContentCallback.a() clears it; then
        // only the dialog closes.
        if (rewardedAd != null) {
            rewardedAd.b(activity, new RewardGrantListener(rewardedAdState, activity));
        }
        dialog.cancel();
    }

    public RewardedAdClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
