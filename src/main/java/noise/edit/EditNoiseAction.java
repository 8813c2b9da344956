/*
 * Bundles several actions of the noise-edit screen into one no-argument callback, chosen by
 * actionId. Id 0 raises the ad reload flag and closes the screen, and id 2 reports a preview
 * timeout. Any other id, given a loaded track, pauses playback, records the chosen noise type on
 * the track and observes it with observer id 8. That observer leads either to export or to a
 * confirm dialog.
 */
package noise.edit;

import android.widget.Toast;
import app.dialog.ProgressDialogHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ads.AdRepoState;

import app.audio.model.Audio;

import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;

import app.dispatch.LiveDataObserver;

import noise.NoiseType;

import app.adshow.AudioPlayer;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class EditNoiseAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final EditNoiseMusicActivity activity;

    public EditNoiseAction(EditNoiseMusicActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EditNoiseMusicActivity activity = this.activity;
        switch (this.actionId) {
            case 0: {
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                // The reload flag is raised before finish is called.
                AdRepoState.needsReload = true;
                activity.finish();
                return unit;
            }
            case 2: {
                // Cancelling the preview progress tells the user and closes the dialog.
                Toast.makeText(activity, activity.getString(R.string.preview_timeout), Toast.LENGTH_SHORT).show();
                ProgressDialogHelper progressDialogHelper = activity.progressDialogHelper;
                if (progressDialogHelper != null) {
                    progressDialogHelper.dismissDialog();
                }
                return unit;
            }
            default: {
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                Audio audio = activity.getEditViewModel().track;
                // With no loaded track nothing happens: playback keeps running and nothing is
                // observed.
                if (audio != null) {
                    AudioPlayer audioPlayer = activity.myPlayer;
                    // myPlayer behaves as a lateinit property, so using it before the activity
                    // sets it throws UninitializedPropertyAccessException.
                    if (audioPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                        throw null;
                    }
                    audioPlayer.pause();
                    NoiseType noiseType = (NoiseType) activity.getEditViewModel().noiseType.getValue();
                    // A null noise type leaves the track's previous noiseType name in place.
                    if (noiseType != null) {
                        String noiseTypeName = noiseType.name();
                        Intrinsics.checkNotNullParameter(noiseTypeName, "<set-?>");
                        audio.noiseType = noiseTypeName;
                    }
                    // Observer id 8 receives a Boolean: true goes toward export, false shows the
                    // confirm dialog.
                    LiveDataObserver.observe(audio, new EditNoiseObserver(activity, 8));
                }
                return unit;
            }
        }
    }
}
