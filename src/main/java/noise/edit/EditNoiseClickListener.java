/*
 * Handles two buttons of the noise-edit screen in one click listener, chosen by actionId. Id 0
 * toggles the screen's player. Any other id pauses it and opens a preview player dialog under the
 * tag "PreviewDialog". Both paths need the activity's player to be set, or they throw.
 */
package noise.edit;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import app.welvemex.PreviewPlayerFragment;

import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;

import androidx.fragment.app.FragmentManager;

import app.adshow.AudioPlayer;

public final class EditNoiseClickListener implements View.OnClickListener {
    public final int actionId;
    public final EditNoiseMusicActivity activity;

    public EditNoiseClickListener(EditNoiseMusicActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AudioPlayer audioPlayer = this.activity.myPlayer;
                // Reading myPlayer before the activity assigns it throws
                // UninitializedPropertyAccessException instead of returning null.
                if (audioPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                    throw null;
                }
                audioPlayer.togglePlay();
                break;
            default:
                EditNoiseMusicActivity activity = this.activity;
                AudioPlayer audioPlayer2 = activity.myPlayer;
                if (audioPlayer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                    throw null;
                }
                // Pausing first stops the screen's own playback before the dialog opens.
                audioPlayer2.pause();
                PreviewPlayerFragment previewPlayerFragment = new PreviewPlayerFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_VIDEO_SELECT_EDIT", null);
                previewPlayerFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // show adds the dialog through the activity's fragment manager, and the tag lets
                // it be found again by that name.
                previewPlayerFragment.show(supportFragmentManager, "PreviewDialog");
                break;
        }
    }
}
