package ads.playback.advert;

import android.content.Context;
import android.os.SystemClock;

import ads.playback.AdEventListener;

import java.util.Map;

import media.fairytale.kidssongs.MainActivity;
import media.fairytale.kidssongs.R;

import proto.response.model.AdResponse;

/**
 * Keeps at most one interstitial; IMPRESSION is reported when a loaded ad arrives and VIEW from
 * the content callback.
 */
public final class InterstitialAdManager {
    public static volatile InterstitialAdManager instance;
    public static final Companion Companion = new Companion();
    public g.c.b.b.a.z.a interstitialAd;
    public Map<String, AdResponse.Ad.Tracker> trackers;
    public final AdEventListener listener;

    public final void loadAd(Context context) {
        String adId = context.getString(R.string.interstitial_id);
        g.c.b.b.a.f_2.a builder = new g.c.b.b.a.f_2.a();
        g.c.b.b.a.f_2 adRequest = new g.c.b.b.a.f_2(builder);
        g.c.b.b.a.z.a.a(context, adId, adRequest, new g.c.b.b.a.z.b() {
            @Override
            public void b(Object loaded) {
                g.c.b.b.a.z.a ad = (g.c.b.b.a.z.a) loaded;
                interstitialAd = ad;
                Map<String, AdResponse.Ad.Tracker> currentTrackers = trackers;
                if (currentTrackers != null) {
                    TrackersKt.process(currentTrackers, "IMPRESSION");
                }
            }

            @Override
            public void a(g.c.b.b.a.l_2 adError) {
                // A failed load clears the ad and still calls showAd(FULL_SCREEN) on the listener.
                interstitialAd = null;
                listener.showAd(AdPosition.FULL_SCREEN);
            }
        });
    }

    public final void showAd(MainActivity activity) {
        g.c.b.b.a.z.a ad = interstitialAd;
        if (ad != null) {
            // The content callback is attached on every showAd call, before d(activity) is called
            // below.
            ad.b(new g.c.b.b.a.k_2() {
                @Override
                public void c() {
                    // Clearing the ad here makes the next showAd call start a fresh load.
                    interstitialAd = null;
                }

                @Override
                public void b(g.c.b.b.a.a adError) {
                }

                @Override
                public void a() {
                    Map<String, AdResponse.Ad.Tracker> currentTrackers = trackers;
                    if (currentTrackers != null) {
                        TrackersKt.process(currentTrackers, "VIEW");
                    }
                    listener.showAd(AdPosition.FULL_SCREEN);
                }
            });
        }

        // Reread after the callback is attached; with no ad held, this call only starts a load and
        // shows nothing until showAd runs again.
        g.c.b.b.a.z.a current = interstitialAd;
        if (current != null) {
            current.d(activity);
            // elapsedRealtime clock, so compare lastAdTime only with that clock, not wall time.
            activity.lastAdTime = SystemClock.elapsedRealtime();
        } else {
            loadAd(activity);
        }
    }

    public InterstitialAdManager(AdEventListener listener) {
        this.listener = listener;
    }

    public static final class Companion {
        private Companion() {}
    }
}
