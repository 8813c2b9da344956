/*
 * Holds the views of one audio list row: a FrameLayout and two TextViews passed in, plus a menu
 * view looked up by id. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout audio_item. */
public final class AudioItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final TextView textView;
    public final TextView textView2;
    public final TextView durationText;
    public final View menuButton;
    public final View playArea;
    public final TextView titleText;

    public AudioItemBinding(ConstraintLayout rootView, FrameLayout frameLayout, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.durationText = textView;
        // Looked up from the root at construction time and null when the row has no such view.
        // durationText, playArea and titleText reuse constructor views.
        this.menuButton = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.v2131362245);
        this.playArea = frameLayout;
        this.titleText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
