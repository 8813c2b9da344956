/*
 * Binds a media list item. inflate builds the item_media tree for a parent without attaching it,
 * and in the same call resolves the more button, thumbnail and duration text under the
 * ConstraintLayout root.
 */
package app.databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_media. */
public final class ItemMediaBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView moreButton;
    public final AppCompatImageView thumbnail;
    public final TextView durationText;

    public ItemMediaBinding(ConstraintLayout rootView, AppCompatImageView moreButton, AppCompatImageView thumbnail, TextView durationText) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMediaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        android.view.View root = inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.item_media, parent, false);
        // Each child is found once by its id and typed by the constructor's parameter, and an
        // absent id stores null. moreButton and thumbnail are both AppCompatImageView, so argument
        // order alone decides which field each one lands in.
        return new ItemMediaBinding((ConstraintLayout) root, root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.moreButton), root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.thumbnail), root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.durationText));
    }
}
