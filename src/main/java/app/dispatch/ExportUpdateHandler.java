package app.dispatch;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Copies a value of the export service into the screen's view model: kind 0 progress, 1 result. */
public final class ExportUpdateHandler implements Function1 {
    public final ExportViewModel viewModel;
    public final int kind;

    public ExportUpdateHandler(ExportViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        MediatorLiveData target = (MediatorLiveData) (kind == 0 ? viewModel.resultMediator : viewModel.progressMediator).getValue();
        target.setValue(value);
        return Unit.INSTANCE;
    }
}
