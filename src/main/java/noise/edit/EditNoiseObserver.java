/*
 * Routes the noise-edit screen's observed values to its views and view model, with one branch per
 * actionId, so one Function1 class serves many observers. Ids 0 to 2 format level and frequency
 * readouts, and 3 and 4 react to the filter type and level name. 5 feeds the progress dialog, and
 * 6, 7 and 9 forward list selections. 8 chooses between export and a confirm dialog, 10 and 12
 * load previews, and 13 and the default set the seekbar bounds. Each branch casts obj to the type
 * its source emits, so pairing an id with the wrong source throws ClassCastException.
 */
package noise.edit;

import app.view.ViewUtils;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import adapter.FilterController;
import adapter.NoiseLevelAdapter;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import ui.screens.NoteFragment;
import kotlinx.coroutines.CoroutineScope;

import app.audio.model.Audio;
import app.audio.model.AudioRemoveNoise;
import app.dialog.ProgressDialogHelper;
import app.dispatch.LambdaDispatcher;
import app.export.DataExport;
import app.nativead.MediaTaskCoroutine;
import app.noisefilter.NoiseViewModel;

import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar;
import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;


import java.io.File;

import app.dispatch.LiveDataObserver;

import noise.NoiseLevel;
import noise.NoiseOption;
import noise.NoisePreview;
import noise.NoiseType;

import app.adshow.AudioPlayer;

import ui.screens.ConfirmDialogFragment;
import com.dalravik.noisereduser.removenoise.manipulation.R;
import android.view.View;


public final class EditNoiseObserver implements Function1 {
    public final int actionId;
    public final EditNoiseMusicActivity activity;

    public EditNoiseObserver(EditNoiseMusicActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EditNoiseMusicActivity activity = this.activity;
        switch (this.actionId) {
            case 0: {
                Integer num = (Integer) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                // Zero hides the level panel; null or any other value shows it.
                if (num == null || num.intValue() != 0) {
                    ViewUtils.show(activity.getBinding().levelPanel);
                } else {
                    ViewUtils.hide(activity.getBinding().levelPanel);
                }
                NoiseType noiseType = (NoiseType) activity.getEditViewModel().noiseType.getValue();
                if (noiseType != null) {
                    // Ordinals 1 to 3 use db_format and 4 to 6 level_format; ordinal 0 and any
                    // higher ordinal leave the text unchanged. For example 12 with ordinal 2 sets
                    // valueText to db_format filled with "12".
                    switch (noiseType.ordinal()) {
                        case 1:
                            activity.getBinding().valueText.setText(activity.getString(R.string.db_format, num.toString()));
                            break;
                        case 2:
                            activity.getBinding().valueText.setText(activity.getString(R.string.db_format, num.toString()));
                            break;
                        case 3:
                            activity.getBinding().valueText.setText(activity.getString(R.string.db_format, num.toString()));
                            break;
                        case 4:
                            activity.getBinding().valueText.setText(activity.getString(R.string.level_format, num.toString()));
                            break;
                        case 5:
                            activity.getBinding().valueText.setText(activity.getString(R.string.level_format, num.toString()));
                            break;
                        case 6:
                            activity.getBinding().valueText.setText(activity.getString(R.string.level_format, num.toString()));
                            break;
                        default:
                            break;
                    }
                }
                return unit;
            }
            case 1: {
                Integer it = (Integer) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                // Any low-frequency value shows the panel, unlike id 0, which hides it on zero.
                ViewUtils.show(activity.getBinding().levelPanel);
                TextView valueText = activity.getBinding().valueText;
                valueText.setText(activity.getString(R.string.low_frequency_format, it.toString()));
                return unit;
            }
            case 2: {
                Integer it = (Integer) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                ViewUtils.show(activity.getBinding().levelPanel);
                // The high value goes to frequencyText while id 1 writes the low value to
                // valueText, so both readouts can show at once.
                TextView frequencyText = activity.getBinding().frequencyText;
                frequencyText.setText(activity.getString(R.string.high_frequency_format, it.toString()));
                return unit;
            }
            case 3: {
                NoiseType type = (NoiseType) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                // Only the frequency filter shows the second readout; every other type hides it.
                if (type == NoiseType.FrequenciesFilter) {
                    ViewUtils.show(activity.getBinding().frequencyText);
                } else {
                    ViewUtils.hide(activity.getBinding().frequencyText);
                }
                FilterController filterController = activity.filterAdapter;
                // Before the filter list exists, a type change only affects the readout.
                if (filterController != null) {
                    Intrinsics.checkNotNull(type);
                    // The adapter gets the new type together with a callback that carries the
                    // activity and that type.
                    filterController.setFilter(type, new LambdaDispatcher(16, activity, type));
                }
                return unit;
            }
            case 4: {
                String it = (String) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                // ORIGINAL sets the preview area INVISIBLE, so it keeps its place in the layout;
                // any other level name shows it.
                if (Intrinsics.areEqual(it, "ORIGINAL")) {
                    activity.getBinding().previewLayout.setVisibility(View.INVISIBLE);
                } else {
                    ViewUtils.show(activity.getBinding().previewLayout);
                }
                Audio audio = activity.getEditViewModel().track;
                // Without a track, the new level name only changes the preview area's visibility.
                if (audio != null) {
                    LiveDataObserver.observe(audio, new LambdaDispatcher(18, activity, it));
                }
                return unit;
            }
            case 5: {
                Integer num = (Integer) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                ProgressDialogHelper progressDialogHelper = activity.progressDialogHelper;
                // Progress that arrives before the dialog helper exists is dropped.
                if (progressDialogHelper != null) {
                    Intrinsics.checkNotNull(num);
                    progressDialogHelper.setProgress(num);
                }
                return unit;
            }
            case 6: {
                NoiseOption noiseOption = (NoiseOption) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                Intrinsics.checkNotNullParameter(noiseOption, "it");
                // Hands the chosen option to the view model, which selects the noise type from it.
                activity.getEditViewModel().selectNoiseType(noiseOption);
                return unit;
            }
            case 7: {
                NoiseOption noiseOption = (NoiseOption) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                Intrinsics.checkNotNullParameter(noiseOption, "it");
                // Opens a note dialog built for the chosen option.
                ViewUtils.showDialog(activity, NoteFragment.forNoise(noiseOption));
                return unit;
            }
            case 8:
                // The value is unboxed here, so a null Boolean throws NullPointerException.
                if ((Boolean) obj) {
                    int defaultIndex = EditNoiseMusicActivity.STABLE;
                    AudioRemoveNoise result = activity.getEditViewModel().getRemoveNoiseConfig();
                    // A ready config is wrapped with a null second argument and sent to the export
                    // screen under KEY_DATA_EXPORT.
                    if (result != null) {
                        DataExport dataExport = new DataExport(result, null);
                        Intent intent = new Intent(activity, ExportActivity.class);
                        intent.putExtra("KEY_DATA_EXPORT", dataExport);
                        activity.startActivity(intent);
                    } else {
                        // Without a config, a coroutine starts on the main dispatcher in the
                        // activity's lifecycle scope, so it is cancelled when the activity is
                        // destroyed.
                        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaTaskCoroutine(activity, null, 9));
                    }
                } else {
                    // False shows the stored confirm dialog if the activity has one.
                    ConfirmDialogFragment confirmDialogFragment = activity.progressDialog;
                    if (confirmDialogFragment != null) {
                        ViewUtils.showDialog(activity, confirmDialogFragment);
                    }
                }
                return unit;
            case 9: {
                NoiseLevel level = (NoiseLevel) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                Intrinsics.checkNotNullParameter(level, "it");
                NoiseViewModel editViewModel = activity.getEditViewModel();
                // The level is stored as its enum name, the string that id 12 turns back into a
                // level with NoiseLevel.valueOf.
                String name = level.name();
                Intrinsics.checkNotNullParameter(name, "type");
                editViewModel.levelName.setValue(name);
                return unit;
            }
            case 10: {
                NoisePreview previewNoise = (NoisePreview) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                Intrinsics.checkNotNullParameter(previewNoise, "previewNoise");
                File file = previewNoise.file;
                // A preview with a file becomes the player's source, passed by absolute path.
                if (file != null) {
                    if (file != null) {
                        AudioPlayer audioPlayer = activity.myPlayer;
                        if (audioPlayer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                            throw null;
                        }
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        audioPlayer.setSource(absolutePath);
                    }
                } else {
                    // With no file, the strength list goes back to its first row.
                    NoiseLevelAdapter noiseLevelAdapter = activity.strengthAdapter;
                    if (noiseLevelAdapter != null) {
                        noiseLevelAdapter.selectPosition(0);
                    }
                }
                return unit;
            }
            case 11: {
                Integer it = (Integer) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                if (activity.progressDialogHelper != null) {
                    it.getClass();
                }
                return unit;
            }
            case 12: {
                // The Boolean itself is ignored; any emission reapplies the current level.
                Boolean value = (Boolean) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                String levelName = (String) activity.getEditViewModel().levelName.getValue();
                if (levelName != null) {
                    // valueOf throws IllegalArgumentException for a name that is not a NoiseLevel
                    // constant, so levelName must hold only such names, as id 9 writes them.
                    NoisePreview noisePreview = activity.getEditViewModel().selectLevel(NoiseLevel.valueOf(levelName));
                    // A null preview from selectLevel leaves the current preview in place.
                    if (noisePreview != null) {
                        activity.applyPreview(noisePreview);
                    }
                }
                return unit;
            }
            case 13: {
                Number position = (Float) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                NoiseAudioPreviewPreviewSeekbar seekbar = activity.getBinding().seekbar;
                AudioRemoveNoise audioRemoveNoise = activity.noiseRemovedResult;
                // A stored result's start wins over the emitted position; otherwise the emitted
                // value is used. For example, an emitted 3.5 with a stored start of 1.2 sets the
                // left bound to 1.2.
                if (audioRemoveNoise != null) {
                    Number start = audioRemoveNoise.start;
                    if (start != null) {
                        position = start;
                    }
                }
                // Throws if the emitted value is null and no stored start replaced it.
                Intrinsics.checkNotNull(position);
                seekbar.updateLeftBound(position.floatValue());
                return unit;
            }
            default: {
                // Same rule as id 13, applied to the right bound with the stored end; every id
                // above 13 lands here.
                Number position = (Float) obj;
                int defaultIndex = EditNoiseMusicActivity.STABLE;
                NoiseAudioPreviewPreviewSeekbar seekbar = activity.getBinding().seekbar;
                AudioRemoveNoise audioRemoveNoise = activity.noiseRemovedResult;
                if (audioRemoveNoise != null) {
                    Number end = audioRemoveNoise.end;
                    if (end != null) {
                        position = end;
                    }
                }
                Intrinsics.checkNotNull(position);
                seekbar.updateRightBound(position.floatValue());
                return unit;
            }
        }
    }
}
