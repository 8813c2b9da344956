/*
 * Holds the splash layout's root, its progress bar and the nested binding of the included ad slot.
 */
package binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the splash layout. */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The included slot has its own binding, so its views are reached through adsSplash.
     */
    public final IncludeBinding adsSplash;
    public final ProgressBar progressSplash;

    public SplashBinding(ConstraintLayout rootView, IncludeBinding adsSplash, ProgressBar progressSplash) {
        this.rootView = rootView;
        this.adsSplash = adsSplash;
        this.progressSplash = progressSplash;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
