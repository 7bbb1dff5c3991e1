/*
 * Dialog button handler that shows the rewarded ad held in the activity's RewardedAdState, passing
 * a RewardGrantListener to receive the reward.
 */
package ads.playback;

import android.content.DialogInterface;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.playback.advert.RewardGrantListener;
import ads.playback.advert.RewardedAdState;

import media.fairytale.kidssongs.MainActivity;

public final class RewardedAdClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RewardedAdState rewardedAdState = activity.rewardedAdState;
        RewardedAd rewardedAd = rewardedAdState.rewardedAd;
        // Null until a load succeeds and again after
        // RewardedAdContentCallback.onAdDismissedFullScreenContent() clears it; then only the
        // dialog closes.
        if (rewardedAd != null) {
            rewardedAd.show(activity, new RewardGrantListener(rewardedAdState, activity));
        }
        // Cancel runs whether or not an ad was shown, so the dialog closes on every click.
        dialog.cancel();
    }

    public RewardedAdClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
