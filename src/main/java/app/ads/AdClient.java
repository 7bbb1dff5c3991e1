package app.ads;

import app.net.e0;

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

import l.a0;
import l.d_2;
import l.e_2;
import l.f0;
import l.i_2;
import l.k0.a.k_2;
import l.l0.f_2;
import l.l0.s;
import l.m_2;
import l.w;

/**
 * Builds one HTTP client and one AdService proxy per instance. Construction throws if baseUrl is
 * null or lacks a trailing slash, or if AdService is generic.
 */
public class AdClient {
    public final e0 httpClient;
    public final AdService adService;

    public AdClient(String baseUrl) {
        j.q0.a loggingInt = new j.q0.a();
        loggingInt.b_3 = j.q0.a.a_2.BASIC;

        // HTTP client with logging and 20 second timeouts
        e0.a clientBuilder = new e0.a();
        clientBuilder.c.add(loggingInt);
        TimeUnit unit = TimeUnit.SECONDS;
        // All three limits are 20 seconds.
        clientBuilder.r = j.p0.c_2.b("timeout", 20L, unit);
        clientBuilder.s_2 = j.p0.c_2.b("timeout", 20L, unit);
        clientBuilder.t = j.p0.c_2.b("timeout", 20L, unit);
        httpClient = new e0(clientBuilder);

        // Retrofit instance with a scalars converter
        a0 platform = a0.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        j.a0.a urlBuilder = new j.a0.a();
        urlBuilder.d(null, baseUrl);
        j.a0 url = urlBuilder.a();
        Objects.requireNonNull(url, "baseUrl == null");
        List<String> pathSegments = url.i_3;
        // The last path segment is empty only when the URL ends in "/". For example, a base ending
        // in /api/ passes and one ending in /api throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        Objects.requireNonNull(httpClient, "client == null");
        Objects.requireNonNull(httpClient, "factory == null");
        k_2 converterFactory = new k_2();
        Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        m_2 defaultAdapterFactory = new m_2(executor);
        adapterFactories.addAll(platform.b
                ? Arrays.asList(new e_2.a[]{i_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        // Capacity is the caller's factories plus l.c_2, plus one more when platform.b holds. With
        // one scalars factory that is 1 + 1 + 1 = 3.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        // l.c_2 goes ahead of the scalars factory, and w.a, when present, goes last.
        allConverterFactories.add(new l.c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b ? Collections.singletonList(w.a) : Collections.emptyList());
        f0 adRetrofit = new f0(httpClient, url, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor, false);

        // The service type must be a non-generic interface
        if (!AdService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over AdService and all its superinterfaces. A type parameter on any
        // of them aborts construction.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(AdService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // The message also names AdService when the offending type is one of its
                // superinterfaces.
                if (candidate != AdService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(AdService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (adRetrofit.g) {
            a0 eagerPlatform = a0.a;
            for (Method method : AdService.class.getDeclaredMethods()) {
                // Static methods are always skipped, and default methods only when platform.b
                // holds.
                if (!(eagerPlatform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    adRetrofit.b(method);
                }
            }
        }

        // Every call on adService is handled by l.e0 over adRetrofit.
        adService = (AdService) Proxy.newProxyInstance(AdService.class.getClassLoader(),
                new Class[]{AdService.class}, new l.e0(adRetrofit, AdService.class));
    }

    public interface AdCallback<T> {
        void onError(Throwable thr);

        void onSuccess(T val);
    }

    public interface AdService {
        /**
         * The caller's adRequest string is placed into the URL path as this segment.
         */
        @f_2("/ad/request/{adRequest}")
        d_2<String> requestAd(
                @s("adRequest") String adRequest);
    }
}
