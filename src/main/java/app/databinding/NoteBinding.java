/*
 * Holds the views of the note layout: a title, a description and an OK button under a
 * ConstraintLayout root; it only stores the views passed to its constructor and offers no inflate
 * or bind.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout note. */
public final class NoteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textDescription;
    public final TextView buttonOk;
    public final TextView textTitle;

    public NoteBinding(ConstraintLayout rootView, TextView textDescription, TextView buttonOk, TextView textTitle) {
        this.rootView = rootView;
        this.textDescription = textDescription;
        this.buttonOk = buttonOk;
        this.textTitle = textTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
