package app.dialog;

import E0.d0;

import android.view.View;

/**
 * This holder adds nothing to d0 except a view type constant of 0.
 */
public final class FrameViewHolder extends d0 {
    public static final int VIEW_TYPE = 0;

    public FrameViewHolder(View view) {
        super(view);
    }
}
