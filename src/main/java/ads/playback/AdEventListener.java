/*
 * Callbacks from the ad and playback code to the screen. They cover progress and title updates,
 * showing, hiding and failing ads, banner and loading visibility, opening ad links, messages, and
 * item clicks.
 */
package ads.playback;

import ads.playback.advert.AdPosition;

public interface AdEventListener {
    void updateProgress(int pos, int len);

    void showTitle(String title);

    void onAdFinished();

    void showAd(AdPosition position);

    void showAdError(String message);

    void hideAd();

    void setBannerVisible(boolean visible);

    void setLoading(boolean loading);

    void openAdUrl(String adUrl, AdPosition position);

    void showMessage(String message, String positiveButtonText);

    void onAppTalesClick(int id, int titleRes);

    void onSongClick(String mediaId, String title);

    void onCurrentSongChanged();
}
