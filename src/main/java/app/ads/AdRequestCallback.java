/*
 * Turns a Retrofit string response into a parsed AdResponse protobuf and reports the outcome
 * through an AdClient.AdCallback.
 */
package app.ads;

import android.util.Base64;
import android.util.Log;

import proto.response.model.AdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdRequestCallback implements Callback<String> {
    public final AdClient adClient;
    public final AdClient.AdCallback<AdResponse> callback;

    public AdRequestCallback(AdClient adClient, AdClient.AdCallback<AdResponse> callback) {
        this.adClient = adClient;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body is an unpadded, URL-safe Base64 encoding of a serialized AdResponse
                byte[] bytes = Base64.decode(response.body(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                AdResponse adResponse = AdResponse.parseFrom(bytes);
                // onSuccess runs inside the try, so if it throws, the exception is caught and the
                // same callback then also gets onError.
                callback.onSuccess(adResponse);
            } catch (Exception ex) {
                // Malformed Base64, or bytes that fail to parse as an AdResponse, end up here
                // instead of escaping to Retrofit.
                callback.onError(ex);
            }

        } else {
            // When response.isSuccessful() is false the body is never read; callback gets an
            // IllegalStateException with this fixed message.
            final String message = "Failed to perform AdRequest";

            Log.e("ads", message);
            callback.onError(new IllegalStateException(message));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        final String message = "Failed to perform AdRequest";

        // Network and conversion failures pass the original Throwable on and log its stack trace,
        // unlike the non-2xx path, which sends a newly made exception.
        Log.e("ads", message, t);
        callback.onError(t);
    }
}
