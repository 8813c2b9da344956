/*
 * Binds a folder list item whose FrameLayout root holds a container and two text views. Its single
 * inflate method both inflates the tree and resolves the children, with no separate bind step.
 */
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

    public static ItemFolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // The parent is passed only for layout params; false leaves adding the row to the caller.
        android.view.View root = inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.item_folder, parent, false);
        // The fields come from ids that don't match their names: container from constraintLayout,
        // nameView from appCompatTextView3 and countView from appCompatTextView6. Each untyped
        // findViewById result is inferred as the type of its parameter.
        return new ItemFolderBinding((FrameLayout) root, root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.constraintLayout), root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.appCompatTextView3), root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.appCompatTextView6));
    }
}
