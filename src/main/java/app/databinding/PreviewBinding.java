/*
 * Holds the preview screen's views: five option rows, a play button with a preparing spinner, a
 * seek bar with start and end time texts, title and path texts, a frame layout and a toolbar as a
 * nested FullScreenNativeBinding. It only stores what its constructor receives and has no inflate
 * or bind. SeekBarChangeListener, in its default case, seeks the PreviewActivity's player from a
 * seek bar's progress.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_preview. */
public final class PreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout layoutOption1;
    public final LinearLayout layoutOption2;
    public final LinearLayout layoutOption3;
    public final LinearLayout layoutOption4;
    public final LinearLayout layoutOption5;
    public final ImageView ivPlay;
    public final FrameLayout frameLayout;
    public final ProgressBar progressPrepare;
    public final SeekBar seekBar;
    /**
     * A nested binding, so the toolbar's own children are reached through
     * FullScreenNativeBinding's fields, not through this class.
     */
    public final FullScreenNativeBinding toolbar;
    public final TextView tvEndTime;
    public final TextView tvStartTime;
    public final TextView tvTitle;
    public final TextView tvPath;

    /**
     * Arguments are stored in the order given; with fifteen views of overlapping types, swapping
     * two LinearLayout or TextView arguments still compiles but binds the wrong view.
     */
    public PreviewBinding(ConstraintLayout rootView, LinearLayout layoutOption1, LinearLayout layoutOption2, LinearLayout layoutOption3, LinearLayout layoutOption4, LinearLayout layoutOption5, ImageView ivPlay, FrameLayout frameLayout, ProgressBar progressPrepare, SeekBar seekBar, FullScreenNativeBinding toolbar, TextView tvEndTime, TextView tvStartTime, TextView tvTitle, TextView tvPath) {
        this.rootView = rootView;
        this.layoutOption1 = layoutOption1;
        this.layoutOption2 = layoutOption2;
        this.layoutOption3 = layoutOption3;
        this.layoutOption4 = layoutOption4;
        this.layoutOption5 = layoutOption5;
        this.ivPlay = ivPlay;
        this.frameLayout = frameLayout;
        this.progressPrepare = progressPrepare;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.tvPath = tvPath;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
