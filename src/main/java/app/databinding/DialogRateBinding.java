/*
 * Keeps the rate dialog's LinearLayout root and its three text views for the title, the later
 * choice and the rate choice. The constructor only stores what it is given, and getRoot returns
 * the root.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_rate. */
public final class DialogRateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView tvLater;
    public final AppCompatTextView tvRate;
    public final AppCompatTextView tvTitle;

    public DialogRateBinding(LinearLayout rootView, AppCompatTextView tvLater, AppCompatTextView tvRate, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvLater = tvLater;
        this.tvRate = tvRate;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
