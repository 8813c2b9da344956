package app.dispatch;

import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;

/** Ties the export's cancel dialog to the export screen it may close. */
public final class ExportDialogListener {
    public final ExportActivity activity;

    public ExportDialogListener(ExportActivity activity) {
        this.activity = activity;
    }
}
