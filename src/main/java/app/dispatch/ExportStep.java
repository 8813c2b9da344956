/*
 * Runs one of four no-argument export-screen steps chosen by index: 0 builds a
 * SavedStateViewModelFactory for the activity, 1 acts as a back press, 2 shows an interstitial and
 * then runs step 3, and any other index posts HomeReturnEvent and finishes the activity.
 */
package app.dispatch;

import org.greenrobot.eventbus.EventBus;
import events.HomeReturnEvent;

import androidx.lifecycle.SavedStateViewModelFactory;

import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;

public final class ExportStep implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ExportActivity activity;

    public ExportStep(ExportActivity exportActivity, int index) {
        this.index = index;
        this.activity = exportActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ExportActivity activity = this.activity;
        switch (index) {
            case 0: {
                return new SavedStateViewModelFactory(activity.getApplication(), activity, null);
            }
            case 1: {
                activity.onBackPressed();
                return unit;
            }
            case 2: {
                // Step 3 is passed as the continuation handed to showInterstitialThen.
                activity.showInterstitialThen(new ExportStep(activity, 3));
                return unit;
            }
            default: {
                EventBus.getDefault().post(new HomeReturnEvent());
                activity.finish();
                return unit;
            }
        }
    }
}
