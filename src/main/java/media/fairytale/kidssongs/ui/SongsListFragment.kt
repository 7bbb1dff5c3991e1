/*
 * Shows the song grid together with a player bar of prev, play, next, repeat and shuffle buttons,
 * a seek bar and the current track name. onCreateView notifies the host, inflates the binding,
 * sizes the grid from screen width, wires the click and seek listeners, subscribes observers to
 * the view model's live data and asks it to load tracks. Clicks become transport-control calls or
 * mode changes, and the icons are then redrawn from the playlist state. The binding and listener
 * exist only after onCreateView, so every other method depends on that call having run.
 */
package media.fairytale.kidssongs.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ads.playback.MediaPlaybackController
import ads.playback.AdEventListener
import media.fairytale.kidssongs.R
import app.ui.CurrentSongObserver
import app.ui.PlayModeObserver
import app.ui.PlaybackProgressObserver
import app.ui.PlaybackStateObserver
import app.ui.SongsAdapter
import app.ui.SongsListObserver
import app.ui.binding.PlaylistBaseBinding as FragmentSongslistBinding
import app.media.settings.AppPreferences
import app.model.PlayerViewModel
import media.fairytale.media.MusicService
import app.playback.action.PlaybackAction

class SongsListFragment : Fragment(), View.OnClickListener {
    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Exposes the private binding to Java callers; because binding is lateinit, calling this
         * before onCreateView throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getBinding(fragment: SongsListFragment) = fragment.binding
    }

    /**
     * Built lazily on first access, so the factory lambda runs then; requireActivity throws if the
     * fragment is not attached at that moment.
     */
    val viewModel
        by viewModels<PlayerViewModel> {
            val context: Context = requireActivity()
            val applicationContext = context.applicationContext
            val serviceComponent = ComponentName(applicationContext, MusicService::class.java)
            // One shared controller for the music service
            val controller = MediaPlaybackController.instance
                ?: synchronized(MediaPlaybackController::class.java) {
                    // Checked a second time inside the lock, so when two threads both saw null,
                    // only the first creates the controller and the second reuses it.
                    MediaPlaybackController.instance
                        ?: MediaPlaybackController(applicationContext, serviceComponent)
                            .also { MediaPlaybackController.instance = it }
                }
            PlayerViewModel.PlayerViewModelFactory(controller, context)
        }

    fun updateButtonIcons() = ButtonIcons.update(viewModel.playlist, binding.btnPrev, binding.btnNext, binding.btnRepeat, binding.btnShuffle)

    /** The prev/next/repeat/shuffle icons for the playlist's state, on either player screen. */
    object ButtonIcons {
    // Prev is greyed on the first track and next on the last; shuffle is lit only when shuffleMode
    // equals the playlist's shuffleOn value.
    fun update(playlist: AppPreferences, btnPrev: ImageView, btnNext: ImageView, btnRepeat: ImageView, btnShuffle: ImageView) {

        btnPrev.setImageResource(
            if (!playlist.isFirst()) {
                R.drawable.prev_on_48
            } else {
                R.drawable.prev_off_48
            }
        )

        btnNext.setImageResource(
            if (!playlist.isLast()) {
                R.drawable.next_on_48
            } else {
                R.drawable.next_off_48
            }
        )

        // REPEAT_MODE_NONE, REPEAT_MODE_GROUP or any other value falls through to the off icon.
        btnRepeat.setImageResource(
            if (playlist.repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
                R.drawable.repeat_on_48
            } else if (playlist.repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
                R.drawable.repeat_one_48
            } else {
                R.drawable.repeat_off_48
            }
        )

        btnShuffle.setImageResource(
            if (playlist.shuffleMode == playlist.shuffleOn) {
                R.drawable.shuffle_on_48
            } else {
                R.drawable.shuffle_off_48
            }
        )
    }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host activity must implement AdEventListener, or this cast throws.
        listener = activity as AdEventListener
        // The host is set up for this screen before any view exists, so these calls need only the
        // activity.
        val bannerTitle = getString(R.string.nav_header_title)
        listener.showTitle(bannerTitle)
        listener.setBannerVisible(false)
        listener.setLoading(true)
        listener.onAdFinished()

        // Calculate the number of cells for songslist images
        val displayMetrics = requireContext().resources.displayMetrics
        // Example: 720 px at density 2.0 gives 360 dp, so spanCount is 2 and showList is false,
        // because 360 is not below 360.
        val dpWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        val spanCount = dpWidth / 160
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_songslist, container, false)

        // Both times start at zero until a track's position and length are shown.
        binding.durationPlay.text = "00:00"
        binding.positionPlay.text = "00:00"
        binding.showList = dpWidth < 360

        binding.clickListener = this
        binding.btnPrev.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnPlay.setOnClickListener(this)
        binding.btnRepeat.setOnClickListener(this)
        binding.btnShuffle.setOnClickListener(this)
        binding.playTrackIcon.setOnClickListener(this)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // setProgress calls made from code also reach this method with fromUser false;
                // skipping those keeps progress updates from seeking back into the track. The
                // progress value goes straight to seekTo, which takes milliseconds.
                if (fromUser) viewModel.transportControls?.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        val adapter = SongsAdapter(listener, requireContext())
        binding.songsList.layoutManager =
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        binding.songsList.adapter = adapter

        // The adapter receives the view model after it is constructed.
        adapter.songViewModel = viewModel

        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are not
        // stacked when the view is created again.
        viewModel.tracks.observe(viewLifecycleOwner, SongsListObserver(this, adapter))
        viewModel.currentSong.observe(viewLifecycleOwner, CurrentSongObserver(this))
        viewModel.filter.observe(viewLifecycleOwner, PlayModeObserver(this))
        viewModel.progress.observe(viewLifecycleOwner, PlaybackProgressObserver(this))
        viewModel.controlAction.observe(viewLifecycleOwner, PlaybackStateObserver(this))

        viewModel.loadTracks(
            viewModel.isPlaying
        )

        // Icons are drawn once from the current state so they are correct before any observer
        // fires.
        updateButtonIcons()
        updatePlayButton()
        return binding.root
    }

    lateinit var listener: AdEventListener
    private lateinit var binding: FragmentSongslistBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Prev, next, shuffle and repeat fall through to updateButtonIcons at the end; play, the track
     * icon and unknown views return early.
     */
    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            binding.btnPrev.id -> {
                viewModel.transportControls?.skipToPrevious()
            }
            binding.btnNext.id -> {
                viewModel.transportControls?.skipToNext()
            }
            binding.btnPlay.id -> {
                // The icon is switched before the action is dispatched, so it shows the requested
                // state rather than a confirmed one: if the view model reports not playing, PLAY
                // is sent and the pause icon appears.
                var action = PlaybackAction.PAUSE


                binding.btnPlay.setImageResource(
                    if (!viewModel.isPlaying) {
                        action = PlaybackAction.PLAY
                        R.drawable.pause_48
                    } else {
                        R.drawable.play_48
                    }
                )
                viewModel.dispatchControl(action)
                return
            }
            binding.btnShuffle.id -> {
                viewModel.applyModeChange(PlaybackAction.SHUFFLE)
            }
            binding.btnRepeat.id -> {
                // REPEAT_ON stays the action when the mode is REPEAT_MODE_ONE or any value other
                // than ALL or NONE.
                var action = PlaybackAction.REPEAT_ON

                // Cycles repeat modes none → one → all → none, which matches the icon order off,
                // repeat-one, repeat-on in updateButtonIcons.
                if (viewModel.playlist.repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
                    action = PlaybackAction.REPEAT_OFF
                } else if (viewModel.playlist.repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE) {
                    action = PlaybackAction.REPEAT_ONE
                }

                viewModel.applyModeChange(action)
            }
            binding.playTrackIcon.id -> {
                val track = binding.track
                // With no bound track, the tap does nothing.
                if (track != null) listener.showMessage(
                    track.idName,
                    track.title
                )
                return
            }
            else -> {
                return
            }
        }
        // Redrawn right after the request, so the icons show whatever playlist state holds at that
        // moment.
        updateButtonIcons()
    }


    fun updatePlayButton() {
        binding.btnPlay.setImageResource(
            if (viewModel.isPlaying) {
                R.drawable.pause_48
            } else {
                R.drawable.play_48
            }
        )
    }

    /**
     * Recursively drops the last word until the text fits on one line, counting the removals in
     * pass. Example: if "Row Row Row Your Boat" wraps, "Row Row Row Your" is tried next, and so
     * on. A text with no space past index 0 stops the recursion without writing playTrackName. A
     * TextView that has not been laid out reports zero lines, so the full text is kept.
     */
    fun fitTrackName(text: TextView, newText: String, pass: Int) {
        text.text = newText
        if (text.lineCount > 1) {
            // Drop the last word and try again
            val idx = newText.lastIndexOf(" ")
            if (idx > 0) {
                val newSt = newText.substring(0, idx)
                fitTrackName(text, newSt, pass + 1)
            }
        } else {
            // The result goes to playTrackName, not to the view that was measured, and " ..." is
            // added only when at least one word was removed.
            binding.playTrackName.text = if (pass > 0) "$newText ..." else newText
        }
    }
}
