/*
 * Click handler for a banner reported through an AdEventListener. Taps within one second of the
 * last accepted tap are dropped.
 */
package ads.playback.advert;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import ads.playback.AdEventListener;

import java.util.Map;

import proto.response.model.AdResponse;

public final class BannerClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final Context context;
    public final AdEventListener listener;
    public final AdResponse.Ad.AdBanner adBanner;

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // An accepted tap stamps the time, reports the banner's CLICK trackers, and asks the
        // listener to open the click URL with position TOP.
        lastClickTime = SystemClock.elapsedRealtime();
        AdResponse.Ad.AdBase adBase = adBanner.getAdBase();
        Map<String, AdResponse.Ad.Tracker> trackersMap = adBase.getTrackersMap();
        TrackersKt.process(trackersMap, "CLICK");
        String clickUrl = adBase.getClickUrl();
        listener.openAdUrl(clickUrl, AdPosition.TOP);
    }

    public BannerClickListener(Context context, AdEventListener listener, AdResponse.Ad.AdBanner adBanner) {
        this.context = context;
        this.listener = listener;
        this.adBanner = adBanner;
    }
}
