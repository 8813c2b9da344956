/*
 * Dialog offering to cancel the export, with cancel and dismiss buttons wired to
 * ExportCancelListener. The cancel path uses the ExportDialogListener captured in onAttach to
 * reach the ExportActivity, while the dismiss path only closes the dialog.
 */
package ui.screens;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ads.base.BindingDialogFragment;
import app.databinding.ExportDialogBinding;
import app.dispatch.ExportDialogListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class ExportDialogFragment extends BindingDialogFragment<ExportDialogBinding> {
    /**
     * Null when the host context is not an ExportDialogListener, and then the cancel button only
     * dismisses the dialog.
     */
    public ExportDialogListener listener;

    @Override
    public final Object createBinding() {
        // Five views are checked in order, and id follows each lookup so the exception names the
        // first missing one. Only the root, buttonDismiss and buttonCancel are kept.
        View view = this.getLayoutInflater().inflate(R.layout.export_dialog, null, false);
        int id = 2131362174;
        if ((Guideline) ViewBindings.findChildViewById(view, 2131362174) != null) {
            id = R.id.buttonDismiss;
            TextView buttonDismiss = (TextView) ViewBindings.findChildViewById(view, R.id.buttonDismiss);
            if (buttonDismiss != null) {
                id = 2131362630;
                if ((TextView) ViewBindings.findChildViewById(view, 2131362630) != null) {
                    id = R.id.buttonCancel;
                    TextView buttonCancel = (TextView) ViewBindings.findChildViewById(view, R.id.buttonCancel);
                    if (buttonCancel != null) {
                        id = R.id.tvHint;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvHint) != null) {
                            return new ExportDialogBinding((ConstraintLayout) view, buttonDismiss, buttonCancel);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kind 0 is the cancel path, which also finishes the activity; kind 1 only dismisses.
     */
    @Override
    public final void onContentReady() {
        ((ExportDialogBinding) this.getBinding()).buttonCancel.setOnClickListener(new ExportCancelListener(this, 0));
        ((ExportDialogBinding) this.getBinding()).buttonDismiss.setOnClickListener(new ExportCancelListener(this, 1));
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
        // A context that is not an ExportDialogListener makes the cast throw; the exception is
        // ignored and listener keeps its previous value.
        try {
            this.listener = (ExportDialogListener) (Object) context;
        }
        catch (Exception ignored) {
        }
    }
}
