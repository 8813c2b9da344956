/*
 * Confirmation dialog shown before export, with confirm and decline buttons. Each button sets
 * confirmed through ConfirmClickListener and dismisses the dialog. onDismiss then reads that flag
 * and uses the ExportConfirmListener captured in onAttach: it either requests permissions for the
 * activity of the listener's host fragment or finishes that activity. Because the outcome is
 * decided in onDismiss, a dismissal that does not come from a button also reaches it, with
 * confirmed as last set.
 */
package ui.screens;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ads.base.BindingDialogFragment;
import app.base.ExportConfirmListener;
import app.core.PermissionRequester;
import app.databinding.ExportConfirmBinding;
import app.dispatch.LambdaDispatcher;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.fragment.app.Fragment;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class ExportConfirmFragment extends BindingDialogFragment<ExportConfirmBinding> {
    /**
     * False until the confirm button is clicked; onDismiss treats false as a decline and finishes
     * the activity.
     */
    public boolean confirmed;
    /**
     * Null when the host context is not an ExportConfirmListener, and then dismissing does nothing
     * beyond the base behavior.
     */
    public ExportConfirmListener listener;

    @Override
    public final Object createBinding() {
        // Nine views must be present and are checked in order. id names the one being looked up,
        // so the exception points at the first missing view; only the root and the two buttons are
        // kept.
        View view = this.getLayoutInflater().inflate(R.layout.export_confirm, null, false);
        int id = 2131362175;
        if ((Guideline) ViewBindings.findChildViewById(view, 2131362175) != null) {
            id = 2131362618;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362618) != null) {
                id = 2131362619;
                if ((TextView) ViewBindings.findChildViewById(view, 2131362619) != null) {
                    id = 2131362620;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362620) != null) {
                        id = 2131362621;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362621) != null) {
                            id = 2131362622;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362622) != null) {
                                id = R.id.buttonConfirm;
                                TextView buttonConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.buttonConfirm);
                                if (buttonConfirm != null) {
                                    id = R.id.buttonDecline;
                                    TextView buttonDecline = (TextView) ViewBindings.findChildViewById(view, R.id.buttonDecline);
                                    if (buttonDecline != null) {
                                        id = R.id.textTitle;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                                            return new ExportConfirmBinding((ConstraintLayout) view, buttonConfirm, buttonDecline);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The confirm button maps to kind 0 and the decline button to kind 1 in ConfirmClickListener.
     */
    @Override
    public final void onContentReady() {
        ((ExportConfirmBinding) this.getBinding()).buttonConfirm.setOnClickListener(new ConfirmClickListener(this, 0));
        ((ExportConfirmBinding) this.getBinding()).buttonDecline.setOnClickListener(new ConfirmClickListener(this, 1));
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
        // The cast fails for contexts that are not an ExportConfirmListener; the exception is
        // dropped and listener keeps its earlier value.
        try {
            this.listener = (ExportConfirmListener) (Object) context;
        }
        catch (Exception ignored) {
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The base dismissal runs first, and then the result is routed.
        super.onDismiss(dialogInterface);
        ExportConfirmListener listener = this.listener;
        Fragment host;
        if (listener != null) {
            boolean confirmed = this.confirmed;
            host = listener.fragment;
            androidx.fragment.app.FragmentActivity activity;
            // Nothing happens if the host fragment has no activity, for example after it has
            // detached.
            if ((activity = host.getActivity()) != null) {
                // When confirmed, permissions are requested with a LambdaDispatcher built from the
                // host fragment and activity, and the method returns without finishing. When
                // declined, the activity is finished.
                if (confirmed) {
                    PermissionRequester.requestPermissions(activity, new LambdaDispatcher(1, host, activity));
                    return;
                }
                activity.finish();
            }
        }

    }
}
