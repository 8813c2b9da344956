/*
 * Share buttons on the export screen: each instance wraps the exported file path and an index.
 * Indices 0, 1, 2 and the default build a send intent for the file aimed at a fixed app package
 * and open it through startShareChooser; index 3 hands the file to the generic shareFile helper
 * instead.
 */
package app.dispatch;

import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final ExportActivity activity;
    public final String filePath;
    public final int index;

    public ShareClickListener(ExportActivity exportActivity, String filePath, int index) {
        this.index = index;
        this.activity = exportActivity;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        String filePath = this.filePath;
        ExportActivity activity = this.activity;
        switch (index) {
            case 0: {
                // A new File is built from filePath on each click; the path is not checked here
                // before sharing.
                app.view.ViewUtils.startShareChooser(activity, app.view.ViewUtils.createSendIntent(activity, new File(filePath), "com.instagram.android"));
                return;
            }
            case 1: {
                app.view.ViewUtils.startShareChooser(activity, app.view.ViewUtils.createSendIntent(activity, new File(filePath), "com.twitter.android"));
                return;
            }
            case 2: {
                app.view.ViewUtils.startShareChooser(activity, app.view.ViewUtils.createSendIntent(activity, new File(filePath), "com.google.android.youtube"));
                return;
            }
            case 3: {
                app.view.ViewUtils.shareFile(activity, new File(filePath));
                return;
            }
            default: {
                app.view.ViewUtils.startShareChooser(activity, app.view.ViewUtils.createSendIntent(activity, new File(filePath), "com.facebook.katana"));
                return;
            }
        }
    }
}
