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
}
