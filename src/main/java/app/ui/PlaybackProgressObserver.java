/*
 * Updates the fragment's duration label, position label and seek bar from each ProgressInfo,
 * ignoring null updates and those whose duration is zero.
 */
package app.ui;

import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import app.model.ProgressInfo;
import app.util.time.TimeFormatter;
import media.fairytale.kidssongs.ui.SongsListFragment;

public final class PlaybackProgressObserver implements Observer<ProgressInfo> {
    public final SongsListFragment fragment;

    public PlaybackProgressObserver(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ProgressInfo progress) {
        // Skipping a zero duration keeps the seek bar's maximum from being set to 0.
        if (progress != null && progress.duration != 0L) {
            // Example: a formatted result such as 03:25 has 5 characters and is shown, while
            // 100:05 has 6 and leaves the label unchanged.
            String duration = TimeFormatter.paddedMinutes(progress.duration) + ":" + TimeFormatter.paddedSeconds(progress.duration);
            // Only show a duration that fits the short mm:ss label
            if (duration.length() < 6) {
                SongsListFragment.getBinding(fragment).durationPlay.setText(duration);
            }
            SongsListFragment.getBinding(fragment).positionPlay.setText(
                    TimeFormatter.paddedMinutes(progress.position) + ":" + TimeFormatter.paddedSeconds(progress.position));
            SeekBar seekBar = SongsListFragment.getBinding(fragment).seekBar;
            // setMax runs only when the maximum differs, so repeated ticks for the same track just
            // move the progress; both values are cast from long to int.
            if (seekBar.getMax() != (int) progress.duration) {
                SongsListFragment.getBinding(fragment).seekBar.setMax((int) progress.duration);
            }
            SongsListFragment.getBinding(fragment).seekBar.setProgress((int) progress.position);
        }
    }
}
