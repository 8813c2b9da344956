package app.ui2;

import app.network.TaskWrapper;

import Q4.C0_2;

import android.widget.Toast;

/**
 * Kind 0 expects a SettingsFragment target. Any other kind expects a TaskWrapper and calls
 * setupAds regardless of the result.
 */
public final class ResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void handleResult(C0_2 result) {
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // A null result shows nothing. Otherwise its message appears as a toast, where 0
                // is Toast.LENGTH_SHORT.
                if (result != null) {
                    String message = result.a;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                    Toast.makeText(settingsFragment.requireActivity(), message, 0).show();
                }
                return;
            default:
                ((TaskWrapper) this.target).setupAds();
        }
    }
}
