/*
 * Holds the mini player's views: a title, a play button, a progress spinner, a seek bar and a time
 * text. MainBinding nests it as its player field, so the main screen reaches these views through
 * that field. It stores views only and has no inflate or bind.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of the mini player in the main screen's bottom sheet. */
public final class PlayBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final ImageView playButton;
    public final ProgressBar loading;
    public final SeekBar seekBar;
    public final TextView timeText;

    public PlayBinding(LinearLayout rootView, TextView titleText, ImageView playButton, ProgressBar loading, SeekBar seekBar,
            TextView timeText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.playButton = playButton;
        this.loading = loading;
        this.seekBar = seekBar;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
