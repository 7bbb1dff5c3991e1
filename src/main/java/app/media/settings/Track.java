package app.media.settings;

import media.fairytale.kidssongs.R;

/**
 * The songs. The name is the media id; title and textSong (lyrics) are string resources,
 * notDrawableId the panel image, preDrawableId the list cover, audioResId the raw audio.
 * AppPreferences sets isSelected and isLikeSong when it builds the track list.
 */
public enum Track {
    SONG_ONE(1, R.string.song_one, R.drawable.song_one_panel, "00:03", R.drawable.song_one_cover,
            R.string.song_one_lyrics, R.raw.song_one),
    SONG_TWO(2, R.string.song_two, R.drawable.song_two_panel, "00:04", R.drawable.song_two_cover,
            R.string.song_two_lyrics, R.raw.song_two),
    SONG_THREE(3, R.string.song_three, R.drawable.song_three_panel, "00:05", R.drawable.song_three_cover,
            R.string.song_three_lyrics, R.raw.song_three),
    SONG_FOUR(4, R.string.song_four, R.drawable.song_four_panel, "00:06", R.drawable.song_four_cover,
            R.string.song_four_lyrics, R.raw.song_four);

    public final int id;
    public final int title;
    public final int notDrawableId;
    public final String duration;
    public final int preDrawableId;
    public final int textSong;
    public final int audioResId;
    public boolean isSelected;
    public boolean isLikeSong;

    Track(int id, int title, int notDrawableId, String duration, int preDrawableId, int textSong, int audioResId) {
        this.id = id;
        this.title = title;
        this.notDrawableId = notDrawableId;
        this.duration = duration;
        this.preDrawableId = preDrawableId;
        this.textSong = textSong;
        this.audioResId = audioResId;
    }
}
