package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Song;

import com.google.android.material.card.MaterialCardView;

/**
 * List row for a Song: cover, title and like button in a card. track stays null until setTrack.
 * Writing the field directly does not refresh the row.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {

    public final ImageButton likeButton;
    public final MaterialCardView container;
    public final ImageView cover;
    public final TextView title;
    public Song track;
    public static final int DEFAULT_ID = 0;

    public ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton likeButton, MaterialCardView container, RelativeLayout container1, ImageView cover, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.likeButton = likeButton;
        this.container = container;
        this.cover = cover;
        this.title = title;
    }
    public abstract void setTrack(Song track);

}
