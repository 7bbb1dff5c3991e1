/*
 * Builds one OkHttp client and one Retrofit service for fetching ads as plain strings. The
 * constructor sets up logging and timeouts, checks that the base URL ends in a slash, and gives
 * Retrofit the client and a scalars converter so that it can generate the AdService
 * implementation. AdCallback is the two-method result interface that the request callback classes
 * forward their outcomes to.
 */
package app.ads;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class AdClient {
    public final OkHttpClient httpClient;
    public final AdService adService;

    public AdClient(String baseUrl) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status, size and timing, not headers
        // or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // HTTP client with logging and 20 second timeouts
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(20L, unit);
        clientBuilder.readTimeout(20L, unit);
        clientBuilder.writeTimeout(20L, unit);
        // Retrofit uses this same client and it is also exposed publicly, so calls made either way
        // share the interceptor and timeouts.
        httpClient = clientBuilder.build();

        // Retrofit instance with a scalars converter
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl url = HttpUrl.get(baseUrl);
        Objects.requireNonNull(url, "baseUrl == null");
        List<String> pathSegments = url.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        Objects.requireNonNull(httpClient, "client == null");
        Objects.requireNonNull(httpClient, "factory == null");
        Retrofit adRetrofit = new Retrofit.Builder().baseUrl(url).client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create()).build();

        // Every call on adService is handled by Retrofit's proxy for the AdService interface.
        adService = adRetrofit.create(AdService.class);
    }

    public interface AdCallback<T> {
        void onError(Throwable thr);

        void onSuccess(T val);
    }

    public interface AdService {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, so any path in
         * the base URL is dropped; the adRequest value is percent-encoded into one segment.
         */
        @GET("/ad/request/{adRequest}")
        Call<String> requestAd(
                @Path("adRequest") String adRequest);
    }
}
