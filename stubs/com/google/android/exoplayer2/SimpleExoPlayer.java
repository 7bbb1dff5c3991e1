// Stand-in for ExoPlayer 2's SimpleExoPlayer (not served here): keeps play-when-ready, a position that
// advances with SystemClock while playing, the duration of the prepared source, seeking, and tells its
// listener when the state changes (ENDED at the end of the track). Nothing is decoded or played aloud.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ending = this::end;
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long duration;
    private long position;
    private long positionTime;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean play) {
        update(play, state, getCurrentPosition());
    }

    /**
     * Before prepare this stub returns 0, where ExoPlayer returns C.TIME_UNSET for a duration it
     * does not know.
     */
    public long getDuration() {
        return duration;
    }

    public void seekTo(long positionMs) {
        update(playWhenReady, state == STATE_IDLE ? STATE_IDLE : STATE_READY, Math.max(0, Math.min(positionMs, duration)));
    }

    /**
     * Here prepare reads the duration at once and goes straight to STATE_READY, unlike ExoPlayer,
     * which prepares asynchronously and passes through STATE_BUFFERING first.
     */
    public void prepare(ExtractorMediaSource mediaSource) {
        duration = mediaSource.durationMs();
        update(playWhenReady, STATE_READY, 0);
    }

    public long getCurrentPosition() {
        if (!playWhenReady || state != STATE_READY) {
            return position;
        }
        return Math.min(duration, position + SystemClock.elapsedRealtime() - positionTime);
    }

    public int getPlaybackState() {
        return state;
    }

    public void release() {
        handler.removeCallbacks(ending);
        listeners.clear();
        state = STATE_IDLE;
    }

    private void end() {
        update(playWhenReady, STATE_ENDED, duration);
    }

    private void update(boolean play, int newState, long newPosition) {
        boolean changed = play != playWhenReady || newState != state;
        playWhenReady = play;
        state = newState;
        position = newPosition;
        positionTime = SystemClock.elapsedRealtime();
        handler.removeCallbacks(ending);
        if (play && newState == STATE_READY) {
            handler.postDelayed(ending, duration - newPosition);
        }
        if (changed) {
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(play, newState);
            }
        }
    }
}
