/*
 * Stores the export confirm layout's root with its confirm and decline text views, exactly as the
 * caller passes them. Nothing is looked up, so each field is whatever reference was given, null
 * included.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout export_confirm. */
public final class ExportConfirmBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView buttonConfirm;
    public final TextView buttonDecline;

    public ExportConfirmBinding(ConstraintLayout rootView, TextView buttonConfirm, TextView buttonDecline) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.buttonDecline = buttonDecline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
