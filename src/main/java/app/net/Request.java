/*
 * A request type with no members, taken by Interceptor.intercept.
 */
package app.net;

public class Request {
}
