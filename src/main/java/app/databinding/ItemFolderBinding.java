package app.databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_folder. */
public final class ItemFolderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatTextView nameView;
    public final AppCompatTextView countView;

    public ItemFolderBinding(FrameLayout rootView, ConstraintLayout container, AppCompatTextView nameView, AppCompatTextView countView) {
        this.rootView = rootView;
        this.container = container;
        this.nameView = nameView;
        this.countView = countView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
