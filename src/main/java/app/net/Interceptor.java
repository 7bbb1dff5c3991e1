/*
 * A one-method contract that maps a request and its response to a result.
 */
package app.net;

public interface Interceptor {

    Result intercept(Request request, Response response);
}
