/*
 * Dialog explaining one noise type. The NoiseOption comes from the "KEY_NOTE_TYPE_NOISE" argument,
 * and its type's ordinal selects one of seven description strings. An optional title comes from
 * "KEY_NOTE_TITLE". forNoise builds the fragment with only the noise argument, and the OK button
 * goes to MultiClickListener with this fragment.
 */
package ui.screens;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ads.base.BindingDialogFragment;
import app.databinding.NoteBinding;
import app.dispatch.MultiClickListener;
import noise.NoiseOption;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class NoteFragment extends BindingDialogFragment<NoteBinding> {
    public final boolean cancelable;

    public NoteFragment() {
        super();
        this.cancelable = true;
    }

    @Override
    public final Object createBinding() {
        // id moves ahead of each lookup so the exception names the first missing view. All three
        // text views are kept in the binding.
        View view = this.getLayoutInflater().inflate(R.layout.note, null, false);
        int id = R.id.textDescription;
        TextView textDescription = (TextView) ViewBindings.findChildViewById(view, R.id.textDescription);
        if (textDescription != null) {
            id = R.id.buttonOk;
            TextView buttonOk = (TextView) ViewBindings.findChildViewById(view, R.id.buttonOk);
            if (buttonOk != null) {
                id = R.id.textTitle;
                TextView textTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textTitle);
                if (textTitle != null) {
                    return new NoteBinding((ConstraintLayout) view, textDescription, buttonOk, textTitle);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onContentReady() {
        ((NoteBinding) this.getBinding()).buttonOk.setOnClickListener(new MultiClickListener(18, this));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        NoiseOption noiseOption;
        String description;
        String title;
        BaseBundle titleArguments = getArguments();
        // Falls back to note_default_title when there are no arguments or no title string.
        // forNoise sets no title, so notes built by it always use this fallback.
        if (titleArguments == null || (title = titleArguments.getString("KEY_NOTE_TITLE")) == null) {
            title = getString(R.string.note_default_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        }

        Bundle typeArguments = getArguments();
        if(typeArguments != null) {
            noiseOption = (NoiseOption) typeArguments.getParcelable("KEY_NOTE_TYPE_NOISE");
        }
        else {
            noiseOption = null;
        }

        // Without a NoiseOption neither text is set, and the layout's own texts stay.
        if(noiseOption != null) {
            // An empty title leaves the layout's title text in place.
            if(title.length() > 0) {
                ((NoteBinding) this.getBinding()).textTitle.setText(title);
            }

            // Ordinals 1 to 7 each select a description; ordinal 3, for example, shows
            // note_turntable. Any other ordinal, including 0, returns early with the title already
            // set but the description untouched.
            switch(noiseOption.type.ordinal()) {
                case 1: {
                    description = getString(R.string.note_record_noise);
                    break;
                }
                case 2: {
                    description = getString(R.string.note_tv_radio);
                    break;
                }
                case 3: {
                    description = getString(R.string.note_turntable);
                    break;
                }
                case 4: {
                    description = getString(R.string.note_explosions);
                    break;
                }
                case 5: {
                    description = getString(R.string.note_too_loud);
                    break;
                }
                case 6: {
                    description = getString(R.string.note_air_conditioner);
                    break;
                }
                case 7: {
                    description = getString(R.string.note_frequencies);
                    break;
                }
                default: {
                    return;
                }
            }

            ((NoteBinding) this.getBinding()).textDescription.setText(description);
        }
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final boolean shouldCancelOnTouchOutside() {
        return this.cancelable;
    }

    /** The note about one noise type, opened by a long press on it. */
    public static NoteFragment forNoise(NoiseOption option) {
        NoteFragment fragment = new NoteFragment();
        Bundle arguments = new Bundle();
        // Stored as a Parcelable under the same key that restoreState reads back.
        arguments.putParcelable("KEY_NOTE_TYPE_NOISE", option);
        fragment.setArguments(arguments);
        return fragment;
    }
}
