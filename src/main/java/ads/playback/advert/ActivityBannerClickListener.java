/*
 * Click handler for a banner shown by the activity. It ignores taps within one second of the last
 * accepted one, reports the banner's CLICK trackers, and asks the activity to open the banner's
 * click URL with position NONE.
 */
package ads.playback.advert;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;

import media.fairytale.kidssongs.MainActivity;

import proto.response.model.AdResponse;

public final class ActivityBannerClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final MainActivity activity;
    public final AdResponse.Ad.AdBanner adBanner;

    @Override
    public void onClick(View v) {
        // Example: an accepted tap at 5000 ms followed by a tap at 5600 ms gives 600, which is
        // below 1000, so the second tap is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        AdResponse.Ad.AdBase adBase = adBanner.getAdBase();
        Map<String, AdResponse.Ad.Tracker> trackersMap = adBase.getTrackersMap();
        TrackersKt.process(trackersMap, "CLICK");
        String clickUrl = adBase.getClickUrl();
        activity.openAdUrl(clickUrl, AdPosition.NONE);
    }

    public ActivityBannerClickListener(MainActivity activity, AdResponse.Ad.AdBanner adBanner) {
        this.activity = activity;
        this.adBanner = adBanner;
    }
}
