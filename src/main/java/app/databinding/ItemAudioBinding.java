/*
 * Binds an audio list row. The inflate overloads create the item_audio tree and hand it to bind,
 * which finds the thumbnail, title, subtitle and progress bar under the root and passes them to
 * the constructor.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_audio. */
public final class ItemAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView thumb;
    public final TextView title;
    public final TextView subtitle;
    public final ProgressBar progress;

    public ItemAudioBinding(ConstraintLayout root, ImageView thumb, TextView title, TextView subtitle, ProgressBar progress) {
        this.root = root;
        this.thumb = thumb;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemAudioBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAudioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // Inflating against a parent without attaching suits adapter rows, where the list adds the
        // view itself. The parent still supplies the layout params.
        return inflate(inflater, parent, false);
    }

    public static ItemAudioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The one-argument and two-argument overloads both end here with attachToParent set to
        // false.
        return bind(inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.item_audio, parent, attachToParent));
    }

    public static ItemAudioBinding bind(android.view.View view) {
        // The root is cast to ConstraintLayout and each child to its field type. A missing id
        // gives null, and a mismatched type throws ClassCastException.
        return new ItemAudioBinding((ConstraintLayout) view,
                (ImageView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.thumb),
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.title),
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.subtitle),
                (ProgressBar) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.progress));
    }
}
