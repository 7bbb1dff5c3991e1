package ads.playback.advert;

import java.util.Map;

import proto.response.model.AdResponse;

/**
 * Reports trackers from holder per event and skips reporting while holder.trackers is null; the
 * map is reread on each event, so a replaced map takes effect.
 */
public final class TrackingAdListener extends g.c.b.b.a.c_2 {
    public final AdTrackers holder;

    @Override
    public void B() {
    }

    // Reports the impression and view trackers.
    @Override
    public void f() {
        Map<String, AdResponse.Ad.Tracker> trackers = holder.trackers;
        if (trackers != null) {
            TrackersKt.process(trackers, "IMPRESSION");
            TrackersKt.process(trackers, "VIEW");
        }
    }

    // Reports the click tracker.
    @Override
    public void h() {
        Map<String, AdResponse.Ad.Tracker> trackers = holder.trackers;
        if (trackers != null) {
            TrackersKt.process(trackers, "CLICK");
        }
    }

    @Override
    public void b() {
    }

    public TrackingAdListener(AdTrackers holder) {
        super();
        this.holder = holder;
    }
}
