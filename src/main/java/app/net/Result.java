/*
 * A result type with no members, returned by Interceptor.intercept.
 */
package app.net;

public class Result {
}
