/*
 * Click handler for ExportDialogFragment's buttons. Kind 0, the cancel button, dismisses the
 * dialog and then unbinds the export service and finishes the ExportActivity held by the
 * fragment's listener; any other kind only dismisses.
 */
package ui.screens;

import android.view.View;

import app.dispatch.ExportDialogListener;

import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;

public final class ExportCancelListener implements View.OnClickListener {
    public final int kind;
    public final ExportDialogFragment fragment;

    public ExportCancelListener(ExportDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ExportDialogFragment target = this.fragment;
        switch(kind) {
            case 0: {
                target.dismiss();
                ExportDialogListener listener = target.listener;
                if(listener != null) {
                    ExportActivity activity = listener.activity;
                    // Unbinds only when both the view model's export service and the service
                    // intent are set. The intent is then cleared, so this check fails on any later
                    // call.
                    if (activity.getViewModel().exportService != null && activity.serviceIntent != null) {
                        activity.unbindService(activity.serviceConnection);
                        activity.serviceIntent = null;
                    }
                    activity.finish();
                }
                return;
            }
            default: {
                target.dismiss();
            }
        }
    }
}
