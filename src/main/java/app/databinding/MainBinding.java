/*
 * Holds the main screen's root, its fragment container and the mini player as a nested
 * PlayBinding; it only stores views it is given and has no inflate or bind of its own.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the main screen: the fragment container and the mini player. */
public final class MainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayout fragmentContainer;
    public final PlayBinding player;

    public MainBinding(CoordinatorLayout rootView, FrameLayout fragmentContainer, PlayBinding player) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.player = player;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
