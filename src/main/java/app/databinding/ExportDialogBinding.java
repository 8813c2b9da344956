/*
 * Stores the export dialog layout's root with its dismiss and cancel text views as passed in. No
 * view is searched for, and getRoot returns the same root on every call.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout export_dialog. */
public final class ExportDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView buttonDismiss;
    public final TextView buttonCancel;

    public ExportDialogBinding(ConstraintLayout rootView, TextView buttonDismiss, TextView buttonCancel) {
        this.rootView = rootView;
        this.buttonDismiss = buttonDismiss;
        this.buttonCancel = buttonCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
