/*
 * Lazily created process-wide holder for one AdClient. getInstance uses double-checked locking on
 * the Companion. The volatile read skips the lock once the holder is set, and the second check
 * inside the lock stops two threads from creating separate holders.
 */
package ads.playback.advert;

import app.ads.AdClient;

public final class ClientHolder {
    public static volatile ClientHolder instance;
    public static final Companion Companion = new Companion();

    public AdClient client;

    public static final class Companion {
        private Companion() {}

        public final ClientHolder getInstance() {
            ClientHolder holder = ClientHolder.instance;
            if (holder == null) {
                synchronized (this) {
                    holder = ClientHolder.instance;
                    if (holder == null) {
                        holder = new ClientHolder();
                        ClientHolder.instance = holder;
                    }
                }
            }
            return holder;
        }
    }
}
