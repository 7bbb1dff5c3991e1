/*
 * Where an ad is shown; it is passed with showAd and openAdUrl calls.
 */
package ads.playback.advert;

public enum AdPosition {
    ALL, TOP, FULL_SCREEN, REWARDED, NONE
}
