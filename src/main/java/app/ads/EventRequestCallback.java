/*
 * Adapts an OkHttp callback to AdClient.AdCallback for event requests and logs transport failures.
 */
package app.ads;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Every response goes to onSuccess as response.isSuccessful(), whatever it holds; only an IOException reaches
 * onError.
 */
public class EventRequestCallback implements Callback {
    /**
     * Because this is a raw type, onSuccess receives an autoboxed Boolean and the compiler does
     * not check the callback's type argument.
     */
    public final AdClient.AdCallback callback;

    public EventRequestCallback(AdClient adClient, AdClient.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        callback.onSuccess(response.isSuccessful());
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        final String message = "Failed to perform EventRequest";

        Log.e("ads", message, ex);
        callback.onError(ex);
    }
}
