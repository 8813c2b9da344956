/*
 * Pairs the confirm dialog's root ConstraintLayout with its single OK button, both supplied by the
 * caller. getRoot hands back that root unchanged so it can serve as the dialog's content.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout confirm_dialog. */
public final class ConfirmDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView buttonOk;

    public ConfirmDialogBinding(ConstraintLayout rootView, TextView buttonOk) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
