package app.media.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

import media.fairytale.kidssongs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The player settings that last (liked ids, play mode, shuffle and repeat modes, current track),
 * kept in the shared preferences file, and the track list built from them. Track numbers are
 * 1-based.
 */
public final class AppPreferences {
    public static volatile AppPreferences instance;
    public static final Companion Companion = new Companion();

    public final int shuffleOn = 1;
    public final int shuffleOff = 2;
    public final int repeatAllMode = PlaybackStateCompat.REPEAT_MODE_ALL;

    public final SharedPreferences storage;
    public PlayMode playMode;
    public int shuffleMode;
    public int repeatMode;
    public String currentTrackName;
    public ArrayList<String> likedIds;
    public ArrayList<Track> likedSongs = new ArrayList<>();
    public List<Track> tracks = new ArrayList<>();

    public AppPreferences(Context context) {
        storage = context.getSharedPreferences(context.getString(R.string.shared_file_name), Context.MODE_PRIVATE);
        playMode = PlayMode.valueOf(storage.getString("playMode", PlayMode.ALL.name()));
        shuffleMode = storage.getInt("shuffleMode", shuffleOff);
        repeatMode = storage.getInt("repeatMode", PlaybackStateCompat.REPEAT_MODE_NONE);
        currentTrackName = storage.getString("currentTrack", Track.values()[0].name());
        likedIds = new ArrayList<>(storage.getStringSet("likedIds", new HashSet<>()));
        buildTracks(false);
    }

    public Track getCurrentTrack() {
        return Track.valueOf(currentTrackName);
    }

    /**
     * Rebuilds the list with the given shuffle mode, stores the settings and hands the list to
     * the holder. A shuffled list starts with the current track while it plays.
     */
    public void loadTracks(int shuffleMode, boolean playing, MutableLiveData<List<Track>> holder) {
        this.shuffleMode = shuffleMode;
        buildTracks(playing);
        save();
        holder.setValue(tracks);
    }

    private void buildTracks(boolean playing) {
        ArrayList<Track> list = new ArrayList<>();
        likedSongs = new ArrayList<>();
        for (Track track : Track.values()) {
            track.isLikeSong = likedIds.contains(track.name());
            track.isSelected = track.name().equals(currentTrackName);
            if (track.isLikeSong) {
                likedSongs.add(track);
            }
            // With nothing liked, the liked-only list is all songs: the player needs a non-empty list.
            if (playMode == PlayMode.ALL || likedIds.isEmpty() || track.isLikeSong) {
                list.add(track);
            }
        }
        if (shuffleMode == shuffleOn) {
            Collections.shuffle(list);
            if (playing && list.remove(getCurrentTrack())) {
                list.add(0, getCurrentTrack());
            }
        }
        tracks = list;
    }

    public Integer getTrackNumber(String name) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).name().equals(name)) {
                return i + 1;
            }
        }
        return null;
    }

    public boolean isFirst() {
        Integer number = getTrackNumber(currentTrackName);
        return number != null && number == 1;
    }

    public boolean isLast() {
        Integer number = getTrackNumber(currentTrackName);
        return number != null && number == tracks.size();
    }

    public void setLiked(String mediaId, boolean liked) {
        Track.valueOf(mediaId).isLikeSong = liked;
    }

    public void save() {
        storage.edit()
                .putString("playMode", playMode.name())
                .putInt("shuffleMode", shuffleMode)
                .putInt("repeatMode", repeatMode)
                .putString("currentTrack", currentTrackName)
                .putStringSet("likedIds", new HashSet<>(likedIds))
                .apply();
    }

    public static final class Companion {
        private Companion() {}

        /**
         * One instance per process, built from the application context.
         */
        public synchronized AppPreferences getInstance(Context context) {
            if (instance == null) {
                instance = new AppPreferences(context.getApplicationContext());
            }
            return instance;
        }
    }
}
