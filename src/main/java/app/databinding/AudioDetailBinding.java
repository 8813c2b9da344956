/*
 * Holds the views of the audio detail layout. Five views are passed in by the caller, and the rest
 * are looked up by id under the root when the binding is built, so those lookups see only what the
 * root contains at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout audio_detail. */
public final class AudioDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView buttonClose;
    public final TextView textSize;
    public final TextView textDuration;
    public final TextView textTitle;
    public final View artwork;
    public final ImageView image;
    public final View recycler;
    public final View songCount;
    public final TextView subtitle;
    public final TextView title;
    public final TextView tvBitrate;

    /**
     * Takes the root and four text views. artwork, image, recycler, songCount, subtitle and title
     * are found from the root instead, and findViewById gives null for any id the layout lacks.
     */
    public AudioDetailBinding(ConstraintLayout rootView, TextView buttonClose, TextView textSize, TextView textDuration, TextView textTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.textSize = textSize;
        this.textDuration = textDuration;
        this.textTitle = textTitle;
        this.artwork = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.artwork);
        this.image = (ImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.image);
        this.recycler = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.recycler);
        this.songCount = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.songCount);
        this.subtitle = (TextView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.subtitle);
        this.title = (TextView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.title);
        // tvBitrate is a second name for the same TextView as textSize, so setting text through
        // either one changes that single view.
        this.tvBitrate = textSize;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
