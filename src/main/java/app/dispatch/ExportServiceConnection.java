/*
 * Binds the export screen to ExportService: on connection it puts the service from the LocalBinder
 * into the screen's ExportViewModel and sets exportDone to true; on disconnection it clears that
 * reference.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;
import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService;

/** The export screen's binding to ExportService: once connected the view model holds the service. */
public final class ExportServiceConnection implements ServiceConnection {
    public final int kind;
    public final ExportActivity activity;

    public ExportServiceConnection(int kind, ExportActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ExportViewModel viewModel = activity.getViewModel();
        // The cast requires the binder to be an ExportService.LocalBinder; any other binder fails
        // here.
        viewModel.exportService = ((ExportService.LocalBinder) binder).getService();
        // ServiceConnection callbacks arrive on the main thread, so setValue is allowed here and
        // observers of exportDone learn the service is ready.
        viewModel.exportDone.setValue(Boolean.TRUE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.getViewModel().exportService = null;
    }
}
