/*
 * Declares a factory turning an integer min–max Range into a Response.
 */
package app.net;

public interface CallFactory {

    Response newCall(Range r);

    interface Range {

        int getMin();

        int getMax();
    }
}
