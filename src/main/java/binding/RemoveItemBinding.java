/*
 * Holds the remove dialog's root and buttons; cancelButton and yesButton come from the caller,
 * while btnCancel and btnYes are looked up in the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout remove_item. */
public final class RemoveItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cancelButton;
    public final TextView yesButton;
    public final View btnCancel;
    public final View btnYes;

    public RemoveItemBinding(LinearLayout rootView, TextView cancelButton, TextView yesButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.yesButton = yesButton;
        // findViewById returns null when the root has no view with that id; these lookups run
        // once, here in the constructor.
        this.btnCancel = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.btnCancel);
        this.btnYes = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.btnYes);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
