package app.net;

import h.o.c.h_2;

public final class EmptyInterceptor implements Interceptor {

    @Override
    public Result intercept(Request request, Response response) {
        h_2.f(response, "response");

        // Always returns null, whatever the request.
        return null;
    }
}
