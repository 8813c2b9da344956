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

public final class NoteFragment extends BindingDialogFragment<NoteBinding> {
    public final boolean cancelable;

    public NoteFragment() {
        super();
        this.cancelable = true;
    }

    @Override
    public final Object createBinding() {
        // id follows each lookup, so the exception names the first missing view.
        View view = this.getLayoutInflater().inflate(2131558485, null, false);
        int id = 2131362676;
        TextView textDescription = (TextView) ViewBindings.findChildViewById(view, 2131362676);
        if (textDescription != null) {
            id = 2131362697;
            TextView buttonOk = (TextView) ViewBindings.findChildViewById(view, 2131362697);
            if (buttonOk != null) {
                id = 2131362710;
                TextView textTitle = (TextView) ViewBindings.findChildViewById(view, 2131362710);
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
        // A missing bundle or title key falls back to the default string resource.
        if (titleArguments == null || (title = titleArguments.getString("KEY_NOTE_TITLE")) == null) {
            title = getString(2131952034);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        }

        Bundle typeArguments = getArguments();
        if(typeArguments != null) {
            noiseOption = (NoiseOption) typeArguments.getParcelable("KEY_NOTE_TYPE_NOISE");
        }
        else {
            noiseOption = null;
        }

        // Without a noise option neither the title nor the description is set.
        if(noiseOption != null) {
            // An empty title leaves the inflated title text in place.
            if(title.length() > 0) {
                ((NoteBinding) this.getBinding()).textTitle.setText(title);
            }

            // Depends on the declaration order of the type enum. Ordinal 0, or any ordinal above
            // 7, returns early and leaves the description as inflated.
            switch(noiseOption.type.ordinal()) {
                case 1: {
                    description = getString(2131952110);
                    break;
                }
                case 2: {
                    description = getString(2131952168);
                    break;
                }
                case 3: {
                    description = getString(2131952159);
                    break;
                }
                case 4: {
                    description = getString(2131951852);
                    break;
                }
                case 5: {
                    description = getString(2131951720);
                    break;
                }
                case 6: {
                    description = getString(2131951679);
                    break;
                }
                case 7: {
                    description = getString(2131951829);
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
        arguments.putParcelable("KEY_NOTE_TYPE_NOISE", option);
        fragment.setArguments(arguments);
        return fragment;
    }
}
