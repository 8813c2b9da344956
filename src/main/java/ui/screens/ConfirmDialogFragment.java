/*
 * Non-cancelable dialog with a single OK button whose click goes to MultiClickListener with this
 * fragment. createBinding requires five views to exist in the layout but keeps only the root and
 * buttonOk. When the fragment attaches, the host context is captured as a FinishActivityAction if
 * it is one.
 */
package ui.screens;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ads.base.BindingDialogFragment;
import app.databinding.ConfirmDialogBinding;
import app.dispatch.FinishActivityAction;
import app.dispatch.MultiClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class ConfirmDialogFragment extends BindingDialogFragment<ConfirmDialogBinding> {
    public FinishActivityAction callback;

    @Override
    public final Object createBinding() {
        // Required views are checked in a fixed order and id is moved ahead of each check. When
        // one is missing, the exception names that view's resource; if only tvHint is absent, for
        // example, it reports R.id.tvHint.
        View view = this.getLayoutInflater().inflate(R.layout.confirm_dialog, null, false);
        int id = 2131362174;
        if ((Guideline) ViewBindings.findChildViewById(view, 2131362174) != null) {
            id = 2131362630;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362630) != null) {
                id = 2131362645;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131362645) != null) {
                    id = R.id.buttonOk;
                    TextView buttonOk = (TextView) ViewBindings.findChildViewById(view, R.id.buttonOk);
                    if (buttonOk != null) {
                        id = R.id.tvHint;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvHint) != null) {
                            return new ConfirmDialogBinding((ConstraintLayout) view, buttonOk);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package, type and entry name of the missing id for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onContentReady() {
        ((ConfirmDialogBinding) this.getBinding()).buttonOk.setOnClickListener(new MultiClickListener(16, this));
        // The fragment and its dialog, if it exists yet, are both made non-cancelable.
        setCancelable(false);
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A context that doesn't implement FinishActivityAction throws here; the error is
        // swallowed and callback keeps its previous value.
        try {
            this.callback = (FinishActivityAction) (Object) context;
        }
        catch (Exception ignored) {
        }
    }
}
