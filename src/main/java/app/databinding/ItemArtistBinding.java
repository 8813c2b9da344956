/*
 * Holds an artist list item's card root, image, inner container and three text views for the name,
 * the audio count and the album count. Everything is supplied by the caller.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_artist. */
public final class ItemArtistBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatImageView image;
    public final ConstraintLayout container;
    public final AppCompatTextView nameView;
    public final AppCompatTextView audiosCount;
    public final AppCompatTextView albumsCount;

    /**
     * audiosCount and albumsCount are both AppCompatTextView, so swapping them in a call still
     * compiles and shows each count in the other's place.
     */
    public ItemArtistBinding(CardView root, AppCompatImageView image, ConstraintLayout container, AppCompatTextView nameView, AppCompatTextView audiosCount, AppCompatTextView albumsCount) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.nameView = nameView;
        this.audiosCount = audiosCount;
        this.albumsCount = albumsCount;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
