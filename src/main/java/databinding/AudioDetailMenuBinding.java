/*
 * Holds the views of the audio detail menu layout: a rounded image, a RecyclerView, a nested
 * FullScreenNativeBinding and three texts, all passed in. The toolbar view is looked up by id from
 * the root. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

import app.databinding.FullScreenNativeBinding;

/** Binding of layout audio_detail_menu. */
public final class AudioDetailMenuBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RoundedImageView image;
    public final RecyclerView recycler;
    public final FullScreenNativeBinding toolbarBinding;
    public final AppCompatTextView text;
    public final AppCompatTextView text2;
    public final AppCompatTextView text4;
    public final View toolbar;

    public AudioDetailMenuBinding(ConstraintLayout rootView, RoundedImageView image, RecyclerView recycler, FullScreenNativeBinding toolbarBinding, AppCompatTextView text, AppCompatTextView text2, AppCompatTextView text4) {
        this.rootView = rootView;
        this.image = image;
        this.recycler = recycler;
        this.toolbarBinding = toolbarBinding;
        this.text = text;
        this.text2 = text2;
        this.text4 = text4;
        // Found by id at construction time rather than passed in, and null when the layout has no
        // toolbar id.
        this.toolbar = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.toolbar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
