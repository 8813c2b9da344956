package noise.edit;

import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;

public final class EditNoiseSupplier implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final EditNoiseMusicActivity activity;

    public EditNoiseSupplier(EditNoiseMusicActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 3 both return the default factory and ids 1 and 4 the view-model store. Id 2, id 5
        // and any other value return the default creation extras.
        switch (this.actionId) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
