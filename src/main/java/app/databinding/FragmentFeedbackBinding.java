/*
 * Holds the feedback screen's root, its back text, its feedback input and a nested toolbar
 * binding, all supplied by the caller.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_feedback. */
public final class FragmentFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView tvBack;
    public final AppCompatEditText edtFeedback;
    public final FullScreenNativeBinding layoutBanner;

    /**
     * layoutBanner is a whole FullScreenNativeBinding, so its own views were already resolved
     * under its root when it was built, before it reaches this constructor.
     */
    public FragmentFeedbackBinding(LinearLayout rootView, AppCompatTextView tvBack, AppCompatEditText edtFeedback, FullScreenNativeBinding layoutBanner) {
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.edtFeedback = edtFeedback;
        this.layoutBanner = layoutBanner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
