/*
 * Click handler for the two buttons of ExportConfirmFragment: kind 0 records a confirmation, any
 * other kind a decline, and both then dismiss the dialog.
 */
package ui.screens;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final ExportConfirmFragment fragment;

    public ConfirmClickListener(ExportConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0: {
                ExportConfirmFragment target = fragment;
                // confirmed must be set before dismiss, because the fragment's onDismiss reads it
                // to choose between requesting permissions and finishing the activity.
                target.confirmed = true;
                target.dismiss();
                return;
            }
            default: {
                ExportConfirmFragment target = fragment;
                target.confirmed = false;
                target.dismiss();
            }
        }
    }
}
