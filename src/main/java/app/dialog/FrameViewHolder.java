package app.dialog;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

/**
 * This holder adds nothing to ViewHolder except a view type constant of 0.
 */
public final class FrameViewHolder extends ViewHolder {
    public static final int VIEW_TYPE = 0;

    public FrameViewHolder(View view) {
        super(view);
    }
}
