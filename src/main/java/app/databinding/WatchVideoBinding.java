/*
 * Holds the video screen's views: an ExoVideoPlayer, an overlay view, a play button with a
 * preparing spinner, a seek bar and the current and total time texts. All inflate overloads end in
 * the three-argument one, which inflates activity_watch_video and gives its root to bind, where
 * each child is looked up by id once. SeekBarChangeListener kind 2 reaches videoView through this
 * binding and seeks its ExoPlayer in milliseconds from a seek bar value in seconds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget.ExoVideoPlayer;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_watch_video. */
public final class WatchVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ExoVideoPlayer videoView;
    /**
     * Kept as a plain View, so any view type at overlayView binds without a cast.
     */
    public final View overlayView;
    public final ImageView btnPlay;
    public final ProgressBar progressPrepare;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;

    public WatchVideoBinding(ConstraintLayout rootView, ExoVideoPlayer videoView, View overlayView, ImageView btnPlay, ProgressBar progressPrepare, SeekBar seekBar, TextView tvCurrentTime, TextView tvDuration) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.overlayView = overlayView;
        this.btnPlay = btnPlay;
        this.progressPrepare = progressPrepare;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WatchVideoBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    public static WatchVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static WatchVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.activity_watch_video, parent, attachToParent));
    }

    public static WatchVideoBinding bind(android.view.View view) {
        // Each found view is cast to its field type, so a layout whose view types differ from
        // these casts fails here with ClassCastException; a missing id leaves its field null.
        return new WatchVideoBinding((ConstraintLayout) view,
                (ExoVideoPlayer) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.videoView),
                view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.overlayView),
                (ImageView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.btnPlay),
                (ProgressBar) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.progressPrepare),
                (SeekBar) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.seekBar),
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvCurrentTime),
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvDuration));
    }
}
