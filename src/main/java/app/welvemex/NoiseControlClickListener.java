/*
 * Handles the two buttons of the noise-level dialog, chosen by kind. Kind 0 closes the dialog and
 * leaves the view model as it was. Any other kind first copies the seek-bar positions into the
 * activity-scoped NoiseViewModel, then passes the host request's preview to the host activity, and
 * finally closes the dialog.
 */
package app.welvemex;

import noise.NoisePreview;

import noise.NoiseType;

import databinding.NoiseEditBinding;

import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;

import galtalia.PreviewRequest;

public final class NoiseControlClickListener implements View.OnClickListener {
    public final int kind;
    public final NoiseRemoveFragment fragment;

    public NoiseControlClickListener(NoiseRemoveFragment noiseRemoveFragment, int kind) {
        this.kind = kind;
        this.fragment = noiseRemoveFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                break;
            default:
                NoiseRemoveFragment noiseRemoveFragment = this.fragment;
                // The frequency filter treats the two bars as a low and a high cutoff. Every other
                // type stores a single level taken from the first bar.
                if (noiseRemoveFragment.noiseType == NoiseType.FrequenciesFilter) {
                    noiseRemoveFragment.getViewModel().lowFrequency.setValue(((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.getProgress());
                    noiseRemoveFragment.getViewModel().highFrequency.setValue(((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelSeekBar.getProgress());
                } else {
                    noiseRemoveFragment.getViewModel().levelValue.setValue(((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.getProgress());
                }
                // host is null when the attaching context was not a PreviewRequest. In that case
                // no activity is notified and the dialog only closes.
                PreviewRequest previewRequest = noiseRemoveFragment.host;
                if (previewRequest != null) {
                    // position decides the host's class. Non-zero casts audioSource to
                    // EditNoiseMusicActivity and zero casts it to RemoveGaltaLiaActivity, so a
                    // source of the other class fails with ClassCastException.
                    if (previewRequest.position != 0) {
                        EditNoiseMusicActivity editNoiseMusicActivity = (EditNoiseMusicActivity) previewRequest.audioSource;
                        NoisePreview noisePreview = previewRequest.preview;
                        int defaultIndex = EditNoiseMusicActivity.STABLE;
                        // The object passed on is the preview held by the request, not a new
                        // object built from the seek bars.
                        editNoiseMusicActivity.applyPreview(noisePreview);
                    } else {
                        RemoveGaltaLiaActivity removeGaltaLiaActivity = (RemoveGaltaLiaActivity) previewRequest.audioSource;
                        NoisePreview noisePreview = previewRequest.preview;
                        removeGaltaLiaActivity.onNoiseSelected(noisePreview);
                    }
                }
                // Both branches end here, so Apply always closes the dialog after the view model
                // has been written.
                noiseRemoveFragment.dismiss();
                break;
        }
    }
}
