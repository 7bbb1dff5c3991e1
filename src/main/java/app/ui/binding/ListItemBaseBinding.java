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
 * List row for a Song: cover, title and like button in a card. song stays null until setSong.
 * Writing the field directly does not refresh the row.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {

    public final ImageButton likeButton;
    public final MaterialCardView songCard;
    public final ImageView cover;
    public final TextView title;
    public Song song;
    public static final int DEFAULT_ID = 0;

    public ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton likeButton, MaterialCardView songCard, RelativeLayout container, ImageView cover, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.likeButton = likeButton;
        this.songCard = songCard;
        this.cover = cover;
        this.title = title;
    }
    public abstract void setSong(Song song);

}
