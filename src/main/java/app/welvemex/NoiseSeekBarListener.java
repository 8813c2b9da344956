/*
 * Refreshes the value text beside a seek bar as it moves: kind 0 serves the first bar and any
 * other kind the second. Every change shows the progress followed by the fragment's unitLabel, so
 * progress 40 shows "40" with that label appended. Starting and stopping a touch do nothing.
 */
package app.welvemex;

import databinding.NoiseEditBinding;

import android.widget.SeekBar;

public final class NoiseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final NoiseRemoveFragment fragment;

    public NoiseSeekBarListener(NoiseRemoveFragment noiseRemoveFragment, int kind) {
        this.kind = kind;
        this.fragment = noiseRemoveFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so setProgress calls made by the noise-type observer refresh the
        // text too.
        switch (this.kind) {
            case 0:
                NoiseRemoveFragment noiseRemoveFragment = this.fragment;
                ((NoiseEditBinding) noiseRemoveFragment.getBinding()).levelValueText.setText(progress + noiseRemoveFragment.unitLabel);
                break;
            default:
                NoiseRemoveFragment noiseRemoveFragment2 = this.fragment;
                ((NoiseEditBinding) noiseRemoveFragment2.getBinding()).secondLevelValueText.setText(progress + noiseRemoveFragment2.unitLabel);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
    }
}
