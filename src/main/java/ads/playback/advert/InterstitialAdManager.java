/*
 * Loads and shows one full-screen interstitial through the Google Mobile Ads SDK and reports its
 * trackers. loadAd stores the loaded ad and sends IMPRESSION; if the load fails, it clears the ad
 * and asks the listener to show FULL_SCREEN. showAd attaches a content callback, then shows the
 * stored ad and stamps the activity's last ad time, or starts a load when no ad is stored. When a
 * shown ad is dismissed, it sends VIEW and calls the listener the same way.
 */
package ads.playback.advert;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.playback.AdEventListener;

import java.util.Map;

import media.fairytale.kidssongs.MainActivity;
import media.fairytale.kidssongs.R;

import proto.response.model.AdResponse;

public final class InterstitialAdManager {
    public static volatile InterstitialAdManager instance;
    public static final Companion Companion = new Companion();
    public InterstitialAd interstitialAd;
    /**
     * While this is null, the load, dismissal and view events report nothing.
     */
    public Map<String, AdResponse.Ad.Tracker> trackers;
    public final AdEventListener listener;

    public final void loadAd(Context context) {
        // The ad unit id comes from a string resource.
        String adId = context.getString(R.string.interstitial_id);
        // Loading is asynchronous and results arrive in these callbacks, so a showAd call right
        // after loadAd finds no ad yet.
        InterstitialAd.load(context, adId, new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Map<String, AdResponse.Ad.Tracker> currentTrackers = trackers;
                if (currentTrackers != null) {
                    TrackersKt.process(currentTrackers, "IMPRESSION");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Clears any earlier ad, so showAd will start another load rather than show a
                // stale one.
                interstitialAd = null;
                listener.showAd(AdPosition.FULL_SCREEN);
            }
        });
    }

    public final void showAd(MainActivity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            // The content callback is attached on every showAd call, before show(activity) is
            // called below.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad is on screen, so the next showAd starts a new load
                    // instead of reusing this ad.
                    interstitialAd = null;
                }

                // Does nothing, so interstitialAd is not cleared on this path.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Map<String, AdResponse.Ad.Tracker> currentTrackers = trackers;
                    if (currentTrackers != null) {
                        TrackersKt.process(currentTrackers, "VIEW");
                    }
                    listener.showAd(AdPosition.FULL_SCREEN);
                }
            });
        }

        // Read again after the callback is attached. When no ad is stored, the load result is only
        // stored for a later call and is not shown now.
        InterstitialAd current = interstitialAd;
        if (current != null) {
            current.show(activity);
            // Stamped in elapsed-realtime milliseconds, the same clock the click debounce uses.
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
