/*
 * Abstract binding that exposes the player layout's seek bar, five transport buttons, WebView and
 * two text views, and declares setTrack for a subclass to take a Song.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Song;

import com.google.android.material.card.MaterialCardView;

public abstract class PlayerBaseBinding extends ViewDataBinding {

    public final SeekBar seekBar;
    public final ImageButton nextButton;
    public final ImageButton playButton;
    public final ImageButton prevButton;
    public final ImageButton repeatButton;
    public final ImageButton shuffleButton;
    public final WebView webView;
    public final TextView fullTrackText;
    /**
     * In the shown subclasses, restText and fullTrackText come from the tvRest and tvFullTrask
     * ids.
     */
    public final TextView restText;

    /**
     * Views bind by position. Five ImageButton and two TextView parameters sit side by side, so a
     * swapped argument still compiles and lands in the wrong field.
     */
    public PlayerBaseBinding(Object bindingComponent, View root, int localFieldCount, SeekBar seekBar, MaterialCardView playerCard, ImageButton nextButton, ImageButton playButton, ImageButton prevButton, ImageButton repeatButton, ImageButton shuffleButton, WebView webView, TextView fullTrackText, TextView restText) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.webView = webView;
        this.fullTrackText = fullTrackText;
        this.restText = restText;
    }
    public abstract void setTrack(Song track);

}
