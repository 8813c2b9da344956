/*
 * Handles clicks on the remove-noise screen, with mode choosing the behaviour: mode 0 pauses the
 * video view and toggles audio playback, and any other mode pauses both players and opens a
 * preview dialog for the selected video. Both paths read the activity's mediaPlayer and fail with
 * an uninitialized-property exception if it is still null.
 */
package galtalia;

import android.os.Bundle;
import android.view.View;

import app.adshow.AudioPlayer;
import app.welvemex.PreviewPlayerFragment;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;


import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import video.VideoItem;
import video.VideoSelectExtra;

public final class PreviewClickListener implements View.OnClickListener {

    public final int mode;
    public final RemoveGaltaLiaActivity activity;

    public PreviewClickListener(RemoveGaltaLiaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoItem videoItem = null;
        RemoveGaltaLiaActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // The video view is paused before the toggle, so after this click at most the
                // audio is playing.
                activity.getBinding().playerView.pausePlayback();
                AudioPlayer audioPlayer = activity.mediaPlayer;
                if (audioPlayer != null) {
                    audioPlayer.togglePlay();
                    return;
                } else {
                    // The call always throws, so the following throw null only ends the branch for
                    // Java's flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                    throw null;
                }
            }
            default: {
                AudioPlayer audioPlayer = activity.mediaPlayer;
                if (audioPlayer != null) {
                    audioPlayer.pause();
                    activity.getBinding().playerView.pausePlayback();
                    VideoSelectExtra videoSelectExtra = activity.selectedVideo;
                    // With no selected video the item stays null, and the dialog receives a null
                    // parcelable under KEY_VIDEO_SELECT_EDIT.
                    VideoItem selectedItem = videoSelectExtra != null ? videoSelectExtra.video : videoItem;
                    PreviewPlayerFragment previewDialog = new PreviewPlayerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_VIDEO_SELECT_EDIT", selectedItem);
                    previewDialog.setArguments(bundle);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // PreviewDialog is the tag under which the support fragment manager records
                    // this dialog.
                    previewDialog.show(supportFragmentManager, "PreviewDialog");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
        }
    }
}
