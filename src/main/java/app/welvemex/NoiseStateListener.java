/*
 * Serves NoiseRemoveFragment in two roles, chosen by kind. Kind 0 observes the view model's noise
 * type and reshapes the dialog for it: it stores the type and unit label, hides the second bar,
 * sets the label texts and restores the saved progress. The second bar comes back only for the
 * two-cutoff case. Any other kind handles the info click: it opens a ColoredTextFragment on the
 * host activity, whose class is picked by the request's position, and then closes this dialog.
 */
package app.welvemex;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import noise.NoiseType;

import databinding.NoiseEditBinding;

import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;

import galtalia.PreviewRequest;

import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtils;

import ui.screens.ColoredTextFragment;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class NoiseStateListener implements Function1 {
    public final int kind;
    public final NoiseRemoveFragment fragment;

    public NoiseStateListener(NoiseRemoveFragment noiseRemoveFragment, int kind) {
        this.kind = kind;
        this.fragment = noiseRemoveFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index;
        switch (this.kind) {
            case 0:
                NoiseType noiseType = (NoiseType) obj;
                final NoiseRemoveFragment noiseRemoveFragment = this.fragment;
                noiseRemoveFragment.noiseType = noiseType;
                // Hidden on every delivery, so switching from the two-bar case to another type
                // leaves one bar. Index 7 shows it again at the end.
                ViewUtils.hide(((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelLayout);
                // Copied before any text is set, so the value texts below already carry the new
                // unit.
                noiseRemoveFragment.unitLabel = noiseRemoveFragment.getViewModel().noiseLabel;
                // Branches follow the enum constant's declaration position, not its name, so
                // reordering NoiseType changes which branch each type takes. A null type gives -1.
                // Like index 0 or any index above 7, it matches no branch and only hides the
                // second bar.
                index = noiseRemoveFragment.noiseType != null ? noiseRemoveFragment.noiseType.ordinal() : -1;
                // Indexes 1 to 3 label the bar as reduction and leave the info button as it is.
                if (index == 1) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_reduction));
                    // A null stored level leaves the bar and text as they were. Otherwise a level
                    // of 30 sets the bar to 30 and the text to 30 followed by unitLabel.
                    Number level = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (level != null) {
                        int value = level.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(value);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(value + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 2) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_reduction));
                    Number level = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (level != null) {
                        int value = level.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(value);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(value + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 3) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_reduction));
                    Number level = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (level != null) {
                        int value = level.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(value);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(value + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 4) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).infoButton.setVisibility(View.INVISIBLE);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_strength));
                    Number level = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (level != null) {
                        int value = level.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(value);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(value + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 5) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).infoButton.setVisibility(View.INVISIBLE);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_strength));
                    Number level = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (level != null) {
                        int value = level.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(value);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(value + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 6) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).infoButton.setVisibility(View.INVISIBLE);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_strength));
                    Number level = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (level != null) {
                        int value = level.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(value);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(value + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 7) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).infoButton.setVisibility(View.INVISIBLE);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_low_cut));
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelLabel.setText(noiseRemoveFragment.getString(R.string.label_high_cut));
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setMax(1000);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelSeekBar.setMax(10000);
                    Number lowFrequency = (Integer) noiseRemoveFragment.getViewModel().lowFrequency.getValue();
                    if (lowFrequency != null) {
                        int value = lowFrequency.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(value);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(value + noiseRemoveFragment.unitLabel);
                    }
                    // Each cutoff is restored on its own, so a null high value leaves the second
                    // bar as it was while the low value is still applied.
                    Number highFrequency = (Integer) noiseRemoveFragment.getViewModel().highFrequency.getValue();
                    if (highFrequency != null) {
                        int value = highFrequency.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelSeekBar.setProgress(value);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelValueText.setText(value + noiseRemoveFragment.unitLabel);
                    }
                    // Shown only after both bars hold their values.
                    ViewUtils.show(((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelLayout);
                }
                return Unit.INSTANCE;
            default:
                // The clicked view is only null-checked. The host request decides which activity
                // shows the info dialog.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                final NoiseRemoveFragment noiseRemoveFragment2 = this.fragment;
                PreviewRequest previewRequest = noiseRemoveFragment2.host;
                // With no host, no info dialog opens.
                if (previewRequest != null) {
                    // A non-zero position means audioSource is an EditNoiseMusicActivity, and zero
                    // means a RemoveGaltaLiaActivity. Any other source fails the cast.
                    if (previewRequest.position != 0) {
                        ViewUtils.showDialog((EditNoiseMusicActivity) previewRequest.audioSource, new ColoredTextFragment());
                    } else {
                        ViewUtils.showDialog((RemoveGaltaLiaActivity) previewRequest.audioSource, new ColoredTextFragment());
                    }
                }
                // Runs even when host is null, so the click always ends with dismiss().
                noiseRemoveFragment2.dismiss();
                return Unit.INSTANCE;
        }
    }
}
