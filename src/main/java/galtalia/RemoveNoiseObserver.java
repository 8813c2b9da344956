/*
 * Dispatches the remove-noise activity's observer callbacks through one Function1, with mode
 * fixing how the single argument is cast and used. The modes cover progress-dialog updates, the
 * export-or-confirm decision, applying or resetting a noise preview, choosing noise type and
 * level, moving the preview seekbar bounds, and showing the intensity, frequency and
 * original-badge views. They read and write state held on the activity and its NoiseViewModel, and
 * each returns Unit. Passing an argument of the wrong type for the mode throws ClassCastException.
 */
package galtalia;


import app.nativead.MediaTaskCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import ui.screens.NoteFragment;
import kotlinx.coroutines.CoroutineScope;


import app.audio.model.Audio;
import app.audio.model.AudioRemoveNoise;

import app.dispatch.LambdaDispatcher;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar;
import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;

import ui.screens.ConfirmDialogFragment;

import adapter.FilterController;
import adapter.NoiseLevelAdapter;



import app.export.DataExport;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import noise.NoiseLevel;
import noise.NoiseOption;
import noise.NoisePreview;
import noise.NoiseType;

import app.dispatch.LiveDataObserver;


import app.dialog.ProgressDialogHelper;

import video.VideoItem;
import video.VideoSelectExtra;

import app.noisefilter.NoiseViewModel;

import app.view.ViewUtils;
import com.dalravik.noisereduser.removenoise.manipulation.R;
import android.view.View;

public final class RemoveNoiseObserver implements Function1 {

    public final int mode;
    public final RemoveGaltaLiaActivity activity;

    public RemoveNoiseObserver(RemoveGaltaLiaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        RemoveGaltaLiaActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The Integer is forwarded only when a progress dialog exists, and a null value
                // then throws through checkNotNull.
                Integer progress = (Integer) obj;
                ProgressDialogHelper progressDialogHelper = activity.progressDialogHelper;
                if (progressDialogHelper != null) {
                    Intrinsics.checkNotNull(progress);
                    progressDialogHelper.setProgress(progress);
                }
                return unit;
            }
            case 1: {
                Integer it = (Integer) obj;
                if (activity.progressDialogHelper != null) {
                    it.getClass();
                }
                return unit;
            }
            case 2:
                // Unboxing throws if obj is null, so this mode expects a non-null Boolean.
                if (((Boolean) obj).booleanValue()) {
                    AudioRemoveNoise audioRemoveNoise = activity.getNoiseViewModel().getRemoveNoiseConfig();
                    VideoItem videoItem = null;
                    // When the view model holds a remove-noise config, it is packed with the
                    // selected video (null when none) into DataExport and passed to ExportActivity
                    // under KEY_DATA_EXPORT.
                    if (audioRemoveNoise != null) {
                        VideoSelectExtra videoSelectExtra = activity.selectedVideo;
                        DataExport dataExport = new DataExport(audioRemoveNoise,
                                videoSelectExtra != null ? videoSelectExtra.video : videoItem);
                        Intent intent = new Intent(activity, ExportActivity.class);
                        intent.putExtra("KEY_DATA_EXPORT", dataExport);
                        activity.startActivity(intent);
                    } else {
                        // Without a config, a MediaTaskCoroutine is launched on the main
                        // dispatcher in the activity's lifecycle scope, so it is cancelled when
                        // that lifecycle is destroyed.
                        CoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(activity);
                        MediaTaskCoroutine promptyPanel = new MediaTaskCoroutine(activity, null, 5);
                        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) promptyPanel);
                    }
                } else {
                    // A false result shows the activity's confirm dialog, if one was built.
                    ConfirmDialogFragment confirmDialogFragment = activity.progressDialog;
                    if (confirmDialogFragment != null) {
                        ViewUtils.showDialog(activity, confirmDialogFragment);
                    }
                }
                return unit;
            case 3: {
                NoisePreview previewNoise = (NoisePreview) obj;
                Intrinsics.checkNotNullParameter(previewNoise, "previewNoise");
                // A preview with a file is applied; one without falls back to selecting position 0
                // in the level adapter.
                if (previewNoise.file != null) {
                    activity.applyPreviewNoise(previewNoise);
                } else {
                    NoiseLevelAdapter noiseLevelAdapter = activity.levelAdapter;
                    if (noiseLevelAdapter != null) {
                        noiseLevelAdapter.selectPosition(0);
                    }
                }
                return unit;
            }
            case 4: {
                NoiseOption option = (NoiseOption) obj;
                Intrinsics.checkNotNullParameter(option, "it");
                // The option is only handed to the view model; this mode changes no view itself.
                activity.getNoiseViewModel().selectNoiseType(option);
                return unit;
            }
            case 5: {
                NoiseOption option = (NoiseOption) obj;
                Intrinsics.checkNotNullParameter(option, "it");
                // Unlike mode 4, this mode leaves the selection unchanged and only opens the note
                // built for the option.
                ViewUtils.showDialog(activity, NoteFragment.forNoise(option));
                return unit;
            }
            case 6: {
                NoiseLevel level = (NoiseLevel) obj;
                Intrinsics.checkNotNullParameter(level, "it");
                NoiseViewModel noiseViewModel = activity.getNoiseViewModel();
                // The level is stored by its enum name, which mode 7 turns back into the constant
                // with NoiseLevel.valueOf, so the two must stay in step.
                String type = level.name();
                Intrinsics.checkNotNullParameter(type, "type");
                noiseViewModel.levelName.setValue(type);
                return unit;
            }
            case 7: {
                Boolean bool = (Boolean) obj;
                // The Boolean argument is not read; the level comes from the view model's stored
                // name, and a null from selectLevel means nothing is selected.
                String levelName = (String) activity.getNoiseViewModel().levelName.getValue();
                if (levelName != null) {
                    NoisePreview preview = activity.getNoiseViewModel().selectLevel(NoiseLevel.valueOf(levelName));
                    if (preview != null) {
                        activity.onNoiseSelected(preview);
                    }
                }
                return unit;
            }
            case 8: {
                Number number = (Float) obj;
                NoiseAudioPreviewPreviewSeekbar previewSeekbar = activity.getBinding().previewSeekbar;
                AudioRemoveNoise removedAudio = activity.pendingNoiseRequest;
                // A pending request's start overrides the observed value: observed 1.5 with a
                // pending start of 3.0 moves the left bound to 3.0, while with no pending request
                // or a null start the 1.5 is used.
                if (removedAudio != null) {
                    Number start = removedAudio.start;
                    if (start != null) {
                        number = start;
                    }
                }
                Intrinsics.checkNotNull(number);
                previewSeekbar.updateLeftBound(number.floatValue());
                return unit;
            }
            case 9: {
                Number number = (Float) obj;
                NoiseAudioPreviewPreviewSeekbar previewSeekbar = activity.getBinding().previewSeekbar;
                AudioRemoveNoise removedAudio = activity.pendingNoiseRequest;
                if (removedAudio != null) {
                    Number end = removedAudio.end;
                    if (end != null) {
                        number = end;
                    }
                }
                // Same precedence as mode 8 for the right bound: a non-null end on the pending
                // request wins over the observed value, and a null result throws.
                Intrinsics.checkNotNull(number);
                previewSeekbar.updateRightBound(number.floatValue());
                return unit;
            }
            case 10: {
                Integer intensity = (Integer) obj;
                // A null or non-zero intensity shows the group; only exactly 0 hides it.
                if (intensity == null || intensity.intValue() != 0) {
                    ViewUtils.show(activity.getBinding().intensityGroup);
                } else {
                    ViewUtils.hide(activity.getBinding().intensityGroup);
                }
                NoiseType value = (NoiseType) activity.getNoiseViewModel().noiseType.getValue();
                if (value != null) {
                    // Ordinals 1 to 3 format the value with db_format and 4 to 6 with
                    // level_format, while ordinal 0 and higher ordinals leave the text as it was;
                    // for ordinal 2 and intensity 12 the text is db_format filled with "12".
                    switch (value.ordinal()) {
                        case 0:
                            break;
                        case 1:
                            activity.getBinding().intensityValueText.setText(activity.getString(R.string.db_format, intensity.toString()));
                            break;
                        case 2:
                            activity.getBinding().intensityValueText.setText(activity.getString(R.string.db_format, intensity.toString()));
                            break;
                        case 3:
                            activity.getBinding().intensityValueText.setText(activity.getString(R.string.db_format, intensity.toString()));
                            break;
                        case 4:
                            activity.getBinding().intensityValueText.setText(activity.getString(R.string.level_format, intensity.toString()));
                            break;
                        case 5:
                            activity.getBinding().intensityValueText.setText(activity.getString(R.string.level_format, intensity.toString()));
                            break;
                        case 6:
                            activity.getBinding().intensityValueText.setText(activity.getString(R.string.level_format, intensity.toString()));
                            break;
                        default:

                            break;
                    }
                }
                return unit;
            }
            case 11: {
                Integer value = (Integer) obj;
                // The low frequency goes to intensityValueText, while mode 12 writes the high
                // frequency to frequencyValueText; both make the intensity group visible.
                ViewUtils.show(activity.getBinding().intensityGroup);
                TextView intensityValueText = activity.getBinding().intensityValueText;
                intensityValueText.setText(activity.getString(R.string.low_frequency_format, value.toString()));
                return unit;
            }
            case 12: {
                Integer frequency = (Integer) obj;
                ViewUtils.show(activity.getBinding().intensityGroup);
                TextView frequencyValueText = activity.getBinding().frequencyValueText;
                frequencyValueText.setText(activity.getString(R.string.high_frequency_format, frequency.toString()));
                return unit;
            }
            case 13: {
                NoiseType noiseType = (NoiseType) obj;
                // Only the FrequenciesFilter type shows the frequency text; every other type, and
                // null, hides it.
                if (noiseType == NoiseType.FrequenciesFilter) {
                    ViewUtils.show(activity.getBinding().frequencyValueText);
                } else {
                    ViewUtils.hide(activity.getBinding().frequencyValueText);
                }
                FilterController filterController = activity.previewAdapter;
                // The filter is applied with a LambdaDispatcher tagged 10 that carries the
                // activity and this type; a null type throws here when an adapter exists.
                if (filterController != null) {
                    Intrinsics.checkNotNull(noiseType);
                    filterController.setFilter(noiseType, new LambdaDispatcher(10, activity, noiseType));
                }
                return unit;
            }
            default: {
                String type = (String) obj;
                // INVISIBLE keeps the badge's layout space for ORIGINAL; any other type shows it.
                if (Intrinsics.areEqual(type, "ORIGINAL")) {
                    activity.getBinding().originalBadge.setVisibility(View.INVISIBLE);
                } else {
                    ViewUtils.show(activity.getBinding().originalBadge);
                }
                Audio audio = activity.getNoiseViewModel().track;
                // With a track loaded, the type is also sent to the track's observation through a
                // LambdaDispatcher tagged 11.
                if (audio != null) {
                    LiveDataObserver.observe(audio, new LambdaDispatcher(11, activity, type));
                }
                return unit;
            }
        }
    }
}
