/*
 * Static, process-wide list of AppTales with no initializer, so it is null until assigned.
 */
package app.cache;

import app.model.AppTales;

import java.util.ArrayList;

public final class ItemHolder {
    public static ArrayList<AppTales> items;
}
