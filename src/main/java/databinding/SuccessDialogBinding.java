/*
 * Holds the root and the two text views of the dialog_success layout. SuccessDialogFragment builds
 * it from an inflated view, and getRoot returns the root.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_success. */
public final class SuccessDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView messageText;
    public final TextView buttonOk;

    public SuccessDialogBinding(ConstraintLayout rootView, TextView messageText, TextView buttonOk) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.buttonOk = buttonOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
