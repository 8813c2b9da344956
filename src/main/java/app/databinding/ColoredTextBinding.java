/*
 * Groups the root ConstraintLayout of the colored text layout with its description text and OK
 * button, all passed in ready-made. getRoot returns that root for the host to attach.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout colored_text. */
public final class ColoredTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textDescription;
    public final TextView buttonOk;

    public ColoredTextBinding(ConstraintLayout rootView, TextView textDescription, TextView buttonOk) {
        this.rootView = rootView;
        this.textDescription = textDescription;
        this.buttonOk = buttonOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
