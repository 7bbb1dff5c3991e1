/*
 * Controls the shared player from the listen screen. It loads the song's lyrics by media id and
 * sends play, pause, skip, seek and mode actions through PlayerViewModel. Its LiveData drives the
 * redraws: progress updates set the times and seek bar, and song and control changes refresh the
 * button icons. The view model is built lazily over the process-wide controller that MainActivity
 * creates.
 */
package media.fairytale.kidssongs.ui

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ads.playback.AdEventListener
import ads.playback.MediaPlaybackController
import app.media.settings.Track
import app.model.PlayerViewModel
import app.playback.action.PlaybackAction
import app.ui.ListenSongFragmentArgs
import app.ui.binding.PlayerBaseBinding
import app.util.time.TimeFormatter
import media.fairytale.kidssongs.R

/**
 * Listen screen: the song's lyrics, its times and the transport buttons, driving the shared player.
 */
class ListenSongFragment : Fragment() {
    val args: ListenSongFragmentArgs by navArgs()

    val viewModel by viewModels<PlayerViewModel> {
        // The !! throws if no controller exists yet. The factory runs only when viewModel is first
        // read.
        PlayerViewModel.PlayerViewModelFactory(MediaPlaybackController.instance!!, requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AdEventListener).showTitle(args.title)
        val binding: PlayerBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_listensong, container, false)
        // Track.valueOf throws for an id that names no Track. loadData renders the lyrics string
        // as HTML.
        binding.webView.loadData(getString(Track.valueOf(args.songId).textSong), "text/html", "utf-8")

        binding.playButton.setOnClickListener {
            // The action is chosen from the view model's state at the moment of the tap, so each
            // tap toggles.
            viewModel.dispatchControl(if (viewModel.isPlaying) PlaybackAction.PAUSE else PlaybackAction.PLAY)
        }
        binding.prevButton.setOnClickListener { viewModel.transportControls?.skipToPrevious() }
        binding.nextButton.setOnClickListener { viewModel.transportControls?.skipToNext() }
        // Shared by both mode buttons and the song observer, so the icons match the playlist after
        // every change.
        val updateButtonIcons = {
            SongsListFragment.ButtonIcons.update(viewModel.playlist, binding.prevButton, binding.nextButton, binding.repeatButton, binding.shuffleButton)
        }
        binding.shuffleButton.setOnClickListener {
            viewModel.applyModeChange(PlaybackAction.SHUFFLE)
            updateButtonIcons()
        }
        binding.repeatButton.setOnClickListener {
            // REPEAT_MODE_ALL sends REPEAT_OFF, REPEAT_MODE_NONE sends REPEAT_ONE, and any other
            // mode sends REPEAT_ON.
            viewModel.applyModeChange(
                when (viewModel.playlist.repeatMode) {
                    PlaybackStateCompat.REPEAT_MODE_ALL -> PlaybackAction.REPEAT_OFF
                    PlaybackStateCompat.REPEAT_MODE_NONE -> PlaybackAction.REPEAT_ONE
                    else -> PlaybackAction.REPEAT_ON
                }
            )
            updateButtonIcons()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress from the observer below also fires this callback, with fromUser
                // false; the check stops those updates from seeking back.
                if (fromUser) viewModel.transportControls?.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // The rest is duration minus position: for example, 125000 - 5000 = 120000 ms left. Both
        // values are cut to Int for the seek bar.
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.fullTrackText.text = time(progress.duration)
            binding.restText.text = time(progress.duration - progress.position)
            binding.seekBar.max = progress.duration.toInt()
            binding.seekBar.progress = progress.position.toInt()
        }
        viewModel.currentSong.observe(viewLifecycleOwner) { updateButtonIcons() }
        viewModel.controlAction.observe(viewLifecycleOwner) {
            // The icon is read from isPlaying, not from the action value, so it follows the view
            // model's state.
            binding.playButton.setImageResource(if (viewModel.isPlaying) R.drawable.pause_48 else R.drawable.play_48)
        }
        return binding.root
    }

    /**
     * Joins minutes and seconds of a millisecond value with a colon.
     */
    private fun time(millis: Long) = TimeFormatter.paddedMinutes(millis) + ":" + TimeFormatter.paddedSeconds(millis)
}
