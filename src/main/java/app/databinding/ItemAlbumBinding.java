/*
 * Holds an album list item's card root, rounded image, inner container, title text and subtitle
 * text, plus an int kind, all passed in by the caller.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_album. */
public final class ItemAlbumBinding implements ViewBinding {
    public final CardView root;
    public final RoundedImageView image;
    public final ConstraintLayout container;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    /**
     * kind is a plain int fixed during construction; nothing in this class reads it or limits its
     * range.
     */
    public final int kind;

    public ItemAlbumBinding(CardView root, RoundedImageView image, ConstraintLayout container, AppCompatTextView titleView, AppCompatTextView subtitleView, int kind) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.kind = kind;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
