/*
 * Shared single instance that receives the ads SDK initialization-complete event and does nothing
 * with the status.
 */
package ads.playback.advert;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoopEventListener implements OnInitializationCompleteListener {
    public static final NoopEventListener INSTANCE = new NoopEventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {}
}
