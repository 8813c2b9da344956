package app.dispatch;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.export.DataExport;
import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The export screen's state: what is exported, the bound service, whether the service is ready
 * (exportDone), the FFmpeg progress in percent (resultMediator) and the result, ExportedData or
 * null on failure (progressMediator).
 */
public final class ExportViewModel extends ViewModel {
    public DataExport exportData;
    public ExportService exportService;
    public boolean observersAdded;
    public boolean exportStarted;
    public final Lazy resultMediator = LazyKt.lazy(MediatorLiveData::new);
    public final Lazy progressMediator = LazyKt.lazy(MediatorLiveData::new);
    public final MutableLiveData exportDone = new MutableLiveData();

    public DataExport getDataExport() {
        return exportData;
    }
}
