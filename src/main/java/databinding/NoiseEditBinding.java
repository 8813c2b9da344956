/*
 * Holds the views of the noise_edit layout under their layout names (seekBar, textView2 and so
 * on). It adds descriptive aliases that point at those same objects. The screen can use either
 * name, because each alias is set from a constructor argument and no new view is created or found.
 * getRoot returns the root layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout noise_edit. */
public final class NoiseEditBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final SeekBar seekBar;
    public final SeekBar seekBar2;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    /**
     * applyButton, cancelButton, infoButton and secondLevelLayout are typed as View, so only View
     * methods work on them without a cast, even though each is really a TextView, ImageView or
     * ConstraintLayout.
     */
    public final View applyButton;
    public final View cancelButton;
    public final View infoButton;
    public final TextView levelLabel;
    public final SeekBar levelSeekBar;
    public final TextView levelValueText;
    public final TextView secondLevelLabel;
    public final View secondLevelLayout;
    public final SeekBar secondLevelSeekBar;
    public final TextView secondLevelValueText;

    public NoiseEditBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, ImageView imageView, SeekBar seekBar, SeekBar seekBar2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.seekBar2 = seekBar2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        // Each alias below reuses a positional view. For example, applyButton is textView4,
        // cancelButton is textView, levelSeekBar is seekBar and secondLevelSeekBar is seekBar2.
        // Reordering the constructor arguments would silently move every alias.
        this.applyButton = textView4;
        this.cancelButton = textView;
        this.infoButton = imageView;
        this.levelLabel = textView2;
        this.levelSeekBar = seekBar;
        this.levelValueText = textView5;
        this.secondLevelLabel = textView3;
        // secondLevelLayout is the inner constraintLayout, so hiding it hides everything drawn
        // inside that container.
        this.secondLevelLayout = constraintLayout;
        this.secondLevelSeekBar = seekBar2;
        this.secondLevelValueText = textView6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
