/*
 * Banner ad listener that reports trackers from a shared AdTrackers holder. It sends IMPRESSION
 * then VIEW on load and CLICK on open; the click and close callbacks themselves report nothing.
 */
package ads.playback.advert;

import com.google.android.gms.ads.AdListener;

import java.util.Map;

import proto.response.model.AdResponse;

public final class TrackingAdListener extends AdListener {
    public final AdTrackers holder;

    @Override
    public void onAdClicked() {
    }

    // Reports the impression and view trackers.
    @Override
    public void onAdLoaded() {
        Map<String, AdResponse.Ad.Tracker> trackers = holder.trackers;
        // While the holder's map is null, these events report nothing and are not replayed later.
        if (trackers != null) {
            TrackersKt.process(trackers, "IMPRESSION");
            TrackersKt.process(trackers, "VIEW");
        }
    }

    // Reports the click tracker.
    @Override
    public void onAdOpened() {
        Map<String, AdResponse.Ad.Tracker> trackers = holder.trackers;
        if (trackers != null) {
            TrackersKt.process(trackers, "CLICK");
        }
    }

    @Override
    public void onAdClosed() {
    }

    public TrackingAdListener(AdTrackers holder) {
        super();
        this.holder = holder;
    }
}
