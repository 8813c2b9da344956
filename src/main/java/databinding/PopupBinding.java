/*
 * Inflates the popup_audio_options layout and holds its LinearLayout root and four option text
 * views. The two shorter inflate overloads forward to the three-argument one with attachToParent
 * false. That one inflates the layout and hands the resulting view to bind, which finds the four
 * options by id.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout popup_audio_options. */
public final class PopupBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;
    public final TextView optionFour;

    public PopupBinding(LinearLayout root, TextView optionOne, TextView optionTwo, TextView optionThree, TextView optionFour) {
        this.root = root;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container.
     */
    public static PopupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params here. The view is not added to it, so the caller
     * attaches it.
     */
    public static PopupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PopupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent rather than the layout root.
        // bind then casts the parent to LinearLayout and searches it for the four ids.
        return bind(inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.popup_audio_options, parent, attachToParent));
    }

    /**
     * The cast throws ClassCastException when the view is not a LinearLayout. A missing option id
     * gives null, because casting null to TextView succeeds.
     */
    public static PopupBinding bind(android.view.View view) {
        return new PopupBinding((LinearLayout) view,
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.optionOne),
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.optionTwo),
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.optionThree),
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.optionFour));
    }
}
