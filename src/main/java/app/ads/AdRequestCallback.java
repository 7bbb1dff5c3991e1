package app.ads;

import android.util.Base64;
import android.util.Log;

import app.ads.proto.AdResponse;

import l.d0;
import l.d_2;
import l.f_2;

/**
 * Forwards the outcome of a requestAd call to callback; each path below ends in exactly one
 * onSuccess or onError.
 */
public class AdRequestCallback implements f_2<String> {
    public final AdClient adClient;
    public final AdClient.AdCallback<AdResponse> callback;

    public AdRequestCallback(AdClient adClient, AdClient.AdCallback<AdResponse> callback) {
        this.adClient = adClient;
        this.callback = callback;
    }

    @Override
    public void a(d_2<String> call, d0<String> response) {
        if (response.a()) {
            try {
                // The body is an unpadded, URL-safe Base64 encoding of a serialized AdResponse
                byte[] bytes = Base64.decode(response.b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                // Any failure in decoding or parsing, including malformed Base64, is caught below
                // and reported through onError instead of being thrown.
                AdResponse adResponse = (AdResponse) ((g.c.d.c_2) AdResponse.PARSER).d(bytes);
                callback.onSuccess(adResponse);
            } catch (Exception ex) {
                callback.onError(ex);
            }

        } else {
            // When response.a() is false the body is never read; callback gets an
            // IllegalStateException with this fixed message.
            final String message = "Failed to perform AdRequest";

            Log.e("ads", message);
            callback.onError(new IllegalStateException(message));
        }
    }

    @Override
    public void b(d_2<String> call, Throwable t) {
        final String message = "Failed to perform AdRequest";

        // Transport failures are logged and passed on unchanged.
        Log.e("ads", message, t);
        callback.onError(t);
    }
}
