package app.ads;

import android.util.Log;

import app.net.f_2;
import app.net.g_2;
import app.net.k0;

import java.io.IOException;

/**
 * Every response goes to onSuccess as response.b(), whatever it holds; only an IOException reaches
 * onError.
 */
public class EventRequestCallback implements g_2 {
    public final AdClient.AdCallback callback;

    public EventRequestCallback(AdClient adClient, AdClient.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(f_2 call, k0 response) {
        callback.onSuccess(response.b());
    }

    @Override
    public void b(f_2 call, IOException ex) {
        final String message = "Failed to perform EventRequest";

        Log.e("ads", message, ex);
        callback.onError(ex);
    }
}
