package media.fairytale.media;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.media.MediaBrowserServiceCompat;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.playback.MediaPlaybackController;
import media.fairytale.kidssongs.MainActivity;
import app.media.settings.AppPreferences;

/**
 * The host's part for MusicService in tests: builds the service and serves its browser binder to
 * bindService, so a MediaBrowserCompat connects. Call start() before anything binds (before the
 * activity starts). It also clears the singletons an earlier test left behind.
 */
public final class MusicServiceHost {
    public static MusicService service;

    private MusicServiceHost() {}

    public static MusicService start() {
        AppPreferences.instance = null;
        MediaPlaybackController.instance = null;
        Application application = RuntimeEnvironment.getApplication();
        // Held here as the system holds a running service: its binder only keeps a weak reference.
        service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(component(),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    /** MainActivity started as a user starts the app, on a fresh service. */
    public static MainActivity launch() {
        start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    public static ComponentName component() {
        return new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class);
    }

    /** A controller connected to the started service, built as SongsListFragment builds it. */
    public static MediaPlaybackController connect() {
        MediaPlaybackController controller = new MediaPlaybackController(RuntimeEnvironment.getApplication(), component());
        shadowOf(getMainLooper()).idle();
        return controller;
    }
}
