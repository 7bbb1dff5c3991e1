/*
 * Interceptor that throws on a null response and otherwise returns a null Result.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyInterceptor implements Interceptor {

    @Override
    public Result intercept(Request request, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");

        return null;
    }
}
