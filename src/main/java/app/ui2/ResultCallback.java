package app.ui2;

import app.network.TaskWrapper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import android.widget.Toast;

/**
 * Kind 0 expects a SettingsFragment target. Any other kind expects a TaskWrapper and calls
 * setupAds regardless of the result.
 */
public final class ResultCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConsentFormDismissed(FormError result) {
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // A null result shows nothing. Otherwise its message appears as a toast, where 0
                // is Toast.LENGTH_SHORT.
                if (result != null) {
                    String message = result.getMessage();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                    Toast.makeText(settingsFragment.requireActivity(), message, 0).show();
                }
                return;
            default:
                ((TaskWrapper) this.target).setupAds();
        }
    }
}
