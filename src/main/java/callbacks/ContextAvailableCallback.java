package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ads.base.BaseAdActivity;
import app.adshow.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects a screen as soon as its context exists, before its onCreate runs; kind tells the
 * screens apart.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextAvailableCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        ActivityComponent component = (ActivityComponent) ((GeneratedComponentManager) this.activity).generatedComponent();
        component.inject((BaseAdActivity) this.activity);
    }
}
