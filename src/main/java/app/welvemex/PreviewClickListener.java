/*
 * Handles the three buttons of the preview dialog, chosen by kind. Kind 0 closes it. Kind 1 closes
 * it and saves the preview model's start and end into the noise view model. Any other kind toggles
 * playback in both the audio model and the video view.
 */
package app.welvemex;

import databinding.PreviewBinding;

import android.view.View;

import preview.PreviewViewModel;

public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviewPlayerFragment fragment;

    public PreviewClickListener(PreviewPlayerFragment previewPlayerFragment, int kind) {
        this.kind = kind;
        this.fragment = previewPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                break;
            case 1:
                PreviewPlayerFragment previewPlayerFragment = this.fragment;
                previewPlayerFragment.dismiss();
                // Start and end come from the preview model, where the range observers keep the
                // latest values. They go to the activity-scoped noise model, which outlives this
                // dialog.
                previewPlayerFragment.getViewModel().setRange(previewPlayerFragment.getPreviewViewModel().startPosition, previewPlayerFragment.getPreviewViewModel().endPosition);
                break;
            default:
                PreviewViewModel previewViewModel = this.fragment.getPreviewViewModel();
                // The audio player's current state decides the direction. The video view is then
                // toggled to follow.
                if (previewViewModel.player.isPlaying()) {
                    previewViewModel.pause();
                } else {
                    previewViewModel.play();
                }
                ((PreviewBinding) this.fragment.getBinding()).player.togglePlay();
                break;
        }
    }
}
