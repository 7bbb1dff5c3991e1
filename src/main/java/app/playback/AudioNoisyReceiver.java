/*
 * Pauses playback through a media session's transport controls when the system broadcasts that
 * audio is becoming noisy. The controller is built from the session token at construction.
 * noisyFilter matches only that one broadcast, so a caller can register this receiver with it; the
 * class never registers itself.
 */
package app.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.jvm.internal.Intrinsics;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final MediaControllerCompat controller;
    public final IntentFilter noisyFilter;
    public final Context context;

    public boolean registered;

    public AudioNoisyReceiver(Context context, MediaSessionCompat.Token sessionToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        this.context = context;
        noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        controller = new MediaControllerCompat(context, sessionToken);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Checked again because onReceive runs for any intent the receiver gets, and only the
        // noisy action should pause.
        if (Intrinsics.areEqual(intent.getAction(), AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            controller.getTransportControls().pause();
        }
    }
}
