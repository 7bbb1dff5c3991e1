/*
 * Lazily creates one shared ItemCache holding a list of AppTales, reached through
 * Companion.getInstance, which uses double-checked locking so only the first caller builds it.
 */
package app.cache;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.model.AppTales;

import java.util.ArrayList;

public final class ItemCache {
    /**
     * Volatile so that a thread seeing a non-null value also sees a fully built object; the
     * unsynchronized first read in getInstance depends on this.
     */
    public static volatile ItemCache instance;
    public static final Companion Companion = new Companion(null);

    public ArrayList<AppTales> items;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public final ItemCache getInstance() {
            ItemCache cache = ItemCache.instance;
            if (cache == null) {
                synchronized (this) {
                    cache = ItemCache.instance;
                    if (cache == null) {
                        cache = new ItemCache();
                        ItemCache.instance = cache;
                    }
                }
            }
            return cache;
        }
    }
}
