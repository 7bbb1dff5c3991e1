/*
 * Callback for boolean ad client results that ignores success and prints any error message to
 * standard error.
 */
package ads.playback.advert;

import app.ads.AdClient;

public final class LoggingResponseCallback implements AdClient.AdCallback<Boolean> {
    @Override
    public void onSuccess(Boolean t) {
    }

    @Override
    public void onError(Throwable t) {
        System.err.println(t.getMessage());
    }
}
