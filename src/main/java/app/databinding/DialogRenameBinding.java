/*
 * Holds the rename dialog's root, its two buttons and the name input, all passed in, and finds
 * contentView itself.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_rename. */
public final class DialogRenameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final EditText nameInput;
    public final LinearLayout contentView;

    /**
     * contentView is looked up under rootView during construction. It is null when the layout has
     * no view with that id, and a view of another type there throws ClassCastException.
     */
    public DialogRenameBinding(LinearLayout rootView, TextView cancelButton, TextView confirmButton, EditText nameInput) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
        this.contentView = (LinearLayout) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.contentView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
