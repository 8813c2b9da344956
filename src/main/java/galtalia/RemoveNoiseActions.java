/*
 * Groups parameterless callbacks for the remove-noise activity, chosen by mode, each returning
 * Unit. Mode 0 flags ads for reload and closes the screen; mode 1 pauses playback, stamps the
 * chosen noise type on the current track and observes it with RemoveNoiseObserver mode 2; mode 2
 * shows a timeout toast and closes the progress dialog; any other mode only closes that dialog.
 */
package galtalia;

import ads.AdRepoState;

import android.widget.Toast;

import app.adshow.AudioPlayer;

import app.audio.model.Audio;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import noise.NoiseType;

import app.dispatch.LiveDataObserver;

import app.dialog.ProgressDialogHelper;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class RemoveNoiseActions implements Function0 {

    public final int mode;
    public final RemoveGaltaLiaActivity activity;

    public RemoveNoiseActions(RemoveGaltaLiaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        RemoveGaltaLiaActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // AdRepoState.needsReload is a static flag, so the value set here outlives this
                // activity after finish.
                AdRepoState.needsReload = true;
                activity.finish();
                return unit;
            }
            case 1: {
                Audio audio = activity.getNoiseViewModel().track;
                // With no track loaded the whole action is skipped and nothing is paused.
                if (audio != null) {
                    AudioPlayer audioPlayer = activity.mediaPlayer;
                    if (audioPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                        throw null;
                    }
                    audioPlayer.pause();
                    activity.getBinding().playerView.pausePlayback();
                    NoiseType value = (NoiseType) activity.getNoiseViewModel().noiseType.getValue();
                    // The enum constant's name, for example "FrequenciesFilter", is stored as text
                    // on the track; a null LiveData value leaves the track's previous type in
                    // place.
                    if (value != null) {
                        String name = value.name();
                        Intrinsics.checkNotNullParameter(name, "<set-?>");
                        audio.noiseType = name;
                    }
                    // The observer receives a Boolean: true leads to export or a launched task,
                    // false to the confirm dialog.
                    LiveDataObserver.observe(audio, new RemoveNoiseObserver(activity, 2));
                }
                return unit;
            }
            case 2: {
                String string = activity.getString(R.string.preview_timeout);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                // The helper is null when no dialog exists, so it is checked before dismissing.
                ProgressDialogHelper progressDialogHelper = activity.progressDialogHelper;
                if (progressDialogHelper != null) {
                    progressDialogHelper.dismissDialog();
                }
                return unit;
            }
            default: {
                ProgressDialogHelper progressDialogHelper = activity.progressDialogHelper;
                if (progressDialogHelper != null) {
                    progressDialogHelper.dismissDialog();
                }
                return unit;
            }
        }
    }
}
