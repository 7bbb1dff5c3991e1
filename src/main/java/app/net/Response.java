/*
 * A response type with no members, passed to Interceptor.intercept.
 */
package app.net;

public class Response {
}
