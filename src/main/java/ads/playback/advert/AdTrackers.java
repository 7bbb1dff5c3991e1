/*
 * Holds the tracker map that TrackingAdListener reads when a banner ad loads or opens; while it is
 * null, nothing is reported.
 */
package ads.playback.advert;

import java.util.Map;

import proto.response.model.AdResponse;

public final class AdTrackers {
    public static volatile AdTrackers instance;
    public static final Companion Companion = new Companion();
    public Map<String, AdResponse.Ad.Tracker> trackers;

    public static final class Companion {
        private Companion() {}
    }
}
