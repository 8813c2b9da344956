/*
 * Serves as a listener for two platform interfaces, with the target's type chosen by how the
 * object is used. Consent-form dismissal uses kind to pick a settings screen or a TaskWrapper.
 * Activity results always treat the target as a MediaCreationFragment. On dismissal, kind 0 toasts
 * any form error and every other kind calls setupAds. On an activity result, RESULT_OK shows a
 * success toast and reloads audios or videos, and anything else shows a failure toast.
 */
package app.ui2;

import app.network.TaskWrapper;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.audio.ui.MediaCreationFragment;
import app.view.ViewUtils;
import com.dalravik.noisereduser.removenoise.manipulation.R;
import com.google.android.ump.ConsentForm;
import media.MediaViewModel;
import com.google.android.ump.FormError;

import android.widget.Toast;

/**
 * Kind 0 expects a SettingsFragment target. Kind 16 is the delete answer for a MediaCreationFragment.
 * Any other kind expects a TaskWrapper and calls setupAds regardless of the result.
 */
public final class ResultCallback implements ConsentForm.OnConsentFormDismissedListener, ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the branch in onConsentFormDismissed only; onActivityResult never reads it.
     */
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
                // A null FormError means the form closed without error, so nothing is shown.
                if (result != null) {
                    String message = result.getMessage();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                    Toast.makeText(settingsFragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                ((TaskWrapper) this.target).setupAds();
        }
    }

    /** kind 16: the system's answer to deleting a creation; a confirmed delete reloads the list. */
    @Override
    public final void onActivityResult(ActivityResult result) {
        MediaCreationFragment fragment = (MediaCreationFragment) this.target;
        // Any result other than RESULT_OK, including a cancel, shows the failure toast and reloads
        // nothing.
        if (result.getResultCode() != Activity.RESULT_OK) {
            ViewUtils.toast(R.string.failed, fragment);
            return;
        }
        ViewUtils.toast(R.string.delete_success, fragment);
        // isAudio picks the list to reload: audios come from the creation view model, and videos
        // from the lazily held media view model.
        if (fragment.isAudio) {
            fragment.getCreationViewModel().loadAudios();
        } else {
            ((MediaViewModel) fragment.mediaViewModelLazy.getValue()).loadVideos();
        }
    }
}
