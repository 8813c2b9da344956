/*
 * Holds the root and the OK button of message_dialog; it only stores the views it is given, so a
 * dialog wires its button through buttonOk.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout message_dialog. */
public final class MessageDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView buttonOk;

    public MessageDialogBinding(ConstraintLayout rootView, TextView buttonOk) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
