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

/**
 * Reacts to NoiseRemoveFragment events by kind. Kind 0 gets each NoiseType from filterType and
 * lays out the sliders for it. Any other kind handles an info button click and expects a View.
 */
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
                // The second slider row is hidden first and shown again only for ordinal 7, so
                // moving off that type leaves one slider.
                ViewUtils.hide(((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelLayout);
                // unitLabel must be set before any value text is built, because every value text
                // below appends it.
                noiseRemoveFragment.unitLabel = noiseRemoveFragment.getViewModel().noiseLabel;
                // A null type gives -1. That, ordinal 0 and any ordinal above 7 match no branch,
                // so only the hide and the label update take effect.
                index = noiseRemoveFragment.noiseType != null ? noiseRemoveFragment.noiseType.ordinal() : -1;
                // Ordinals 1 to 3 share one label and show levelValue on the first slider.
                if (index == 1) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_reduction));
                    // A null levelValue leaves the slider and its text as they were.
                    Number number = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (number != null) {
                        int iIntValue = number.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(iIntValue);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(iIntValue + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 2) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_reduction));
                    Number number2 = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (number2 != null) {
                        int iIntValue2 = number2.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(iIntValue2);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(iIntValue2 + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 3) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_reduction));
                    Number number3 = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (number3 != null) {
                        int iIntValue3 = number3.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(iIntValue3);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(iIntValue3 + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 4) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).infoButton.setVisibility(View.INVISIBLE);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_strength));
                    Number number4 = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (number4 != null) {
                        int iIntValue4 = number4.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(iIntValue4);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(iIntValue4 + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 5) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).infoButton.setVisibility(View.INVISIBLE);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_strength));
                    Number number5 = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (number5 != null) {
                        int iIntValue5 = number5.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(iIntValue5);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(iIntValue5 + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 6) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).infoButton.setVisibility(View.INVISIBLE);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_strength));
                    Number number6 = (Integer) noiseRemoveFragment.getViewModel().levelValue.getValue();
                    if (number6 != null) {
                        int iIntValue6 = number6.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(iIntValue6);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(iIntValue6 + noiseRemoveFragment.unitLabel);
                    }
                } else if (index == 7) {
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).infoButton.setVisibility(View.INVISIBLE);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelLabel.setText(noiseRemoveFragment.getString(R.string.label_low_cut));
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelLabel.setText(noiseRemoveFragment.getString(R.string.label_high_cut));
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setMax(1000);
                    ((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelSeekBar.setMax(10000);
                    Number number7 = (Integer) noiseRemoveFragment.getViewModel().lowFrequency.getValue();
                    if (number7 != null) {
                        int iIntValue7 = number7.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelSeekBar.setProgress(iIntValue7);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(iIntValue7 + noiseRemoveFragment.unitLabel);
                    }
                    Number number8 = (Integer) noiseRemoveFragment.getViewModel().highFrequency.getValue();
                    if (number8 != null) {
                        int iIntValue8 = number8.intValue();
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelSeekBar.setProgress(iIntValue8);
                        ((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelValueText.setText(iIntValue8 + noiseRemoveFragment.unitLabel);
                    }
                    ViewUtils.show(((NoiseEditBinding) noiseRemoveFragment.getBinding()).secondLevelLayout);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 expects a View here.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                final NoiseRemoveFragment noiseRemoveFragment2 = this.fragment;
                PreviewRequest previewRequest = noiseRemoveFragment2.host;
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
