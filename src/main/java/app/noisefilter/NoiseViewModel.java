/*
 * Holds the noise-removal settings for one audio track as LiveData: noise type, level, frequency
 * band and preview window, plus one NoisePreview per level built by setTrack. selectNoiseType and
 * selectLevel change these settings, and selectLevel returns the matching preview.
 * getRemoveNoiseConfig takes a snapshot of all of them. processPreview runs preview work on the IO
 * dispatcher, and onCleared cancels it. combinedState merges the Integer results of an audio
 * extractor and an FfmpegExecutor. setTrack must run first, otherwise getRemoveNoiseConfig returns
 * null and selectLevel finds no preview.
 */
package app.noisefilter;

import kotlin.collections.CollectionsKt;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ads.base.AudioDetailViewModel;

import app.audio.model.Audio;
import app.audio.model.AudioRemoveNoise;

import app.dispatch.LiveDataObserver;

import app.export2.ExportJobKt;

import app.nativead.MediaTaskCoroutine;

import app.noise.ffmpeg.AudioExtractor;
import app.noise.ffmpeg.FfmpegExecutor;

import noise.NoiseLevel;
import noise.NoiseOption;
import noise.NoisePreview;
import noise.NoiseType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import java.io.File;
import java.util.ArrayList;

public final class NoiseViewModel extends AudioDetailViewModel {

    /**
     * Job from the latest processPreview, cancelled in onCleared.
     */
    public Job previewJob;
    /**
     * Level in effect before the latest selectLevel; an ordinal with no preset level falls back to
     * it.
     */
    public int lastLevel;
    public Audio track;
    /**
     * Set to ORIGINAL at start, by setTrack and whenever the Original type is chosen; this class
     * sets no other name.
     */
    public final MutableLiveData levelName;
    /**
     * Track length as mm:ss or hh:mm:ss, filled by setTrack.
     */
    public String durationText;
    /**
     * Title of the last non-Original type chosen; choosing Original leaves it unchanged.
     */
    public String typeName;
    /** Unit appended to the custom level dialog's values; none is set, so the values show bare. */
    public String noiseLabel = "";
    public final MutableLiveData levelValue;
    /**
     * Low and high band edges, changed by selectLevel only while the type is FrequenciesFilter.
     */
    public final MutableLiveData lowFrequency;
    public final MutableLiveData highFrequency;
    public final MutableLiveData noiseType;
    public final AudioExtractor extractor;
    /**
     * Preview window in the unit of Audio.duration, which setTrack formats as milliseconds; the
     * end starts at 15000 and is lowered to a shorter track's length.
     */
    public final MutableLiveData previewStart;
    public final MutableLiveData previewEnd;
    /**
     * Starts at 0 and receives the Integer results of both the executor and the extractor through
     * ValueSetter.
     */
    public final MediatorLiveData combinedState;
    /**
     * One NoisePreview per level, appended by setTrack; the first entry is the ORIGINAL one, which
     * holds the track file.
     */
    public final ArrayList previews;
    /**
     * setRange sets this to true when the window moves; this class never sets it back to false.
     */
    public final MutableLiveData rangeChanged;

    public NoiseViewModel() {
        Boolean falseValue = Boolean.FALSE;
        new MutableLiveData(falseValue);
        this.levelName = new MutableLiveData("ORIGINAL");
        this.durationText = "";
        this.typeName = "";
        Integer zero = Integer.valueOf(0);
        this.levelValue = new MutableLiveData(zero);
        this.lowFrequency = new MutableLiveData(zero);
        this.highFrequency = new MutableLiveData(zero);
        this.noiseType = new MutableLiveData(NoiseType.Original);
        this.extractor = new AudioExtractor(0);
        // No field holds the executor; it is reachable only through the source registered below.
        FfmpegExecutor executor = new FfmpegExecutor();
        this.previewStart = new MutableLiveData(Float.valueOf(0.0F));
        this.previewEnd = new MutableLiveData(Float.valueOf(15000.0F));
        this.combinedState = new MediatorLiveData(zero);
        this.previews = new ArrayList();
        this.rangeChanged = new MutableLiveData(falseValue);
        // Kinds 0 and 1 both post the received Integer into combinedState, so each source
        // overwrites the other's last value.
        ValueSetter executorSetter = new ValueSetter(this, 0);
        LiveDataObserver executorObserver = new LiveDataObserver(executorSetter, 10);
        this.combinedState.addSource(executor.resultLiveData, executorObserver);
        ValueSetter extractorSetter = new ValueSetter(this, 1);
        LiveDataObserver extractorObserver = new LiveDataObserver(extractorSetter, 10);
        this.combinedState.addSource(this.extractor.resultLiveData, extractorObserver);
    }

    /**
     * Passes action to a MediaTaskCoroutine launched in a new scope on the main dispatcher; that
     * scope is not the view model's, so onCleared does not cancel it.
     */
    public static final void runOnMain(NoiseViewModel viewModel, kotlin.jvm.functions.Function0 action) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaTaskCoroutine(action, null, 11));
    }

    @Override
    public final void onCleared() {
        Job job = this.previewJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Returns null until both a track and a noise type exist; otherwise it returns the current
     * values, and only track and type are checked for null.
     */
    public final AudioRemoveNoise getRemoveNoiseConfig() {
        Audio current = this.track;
        MutableLiveData typeData = this.noiseType;
        NoiseType type = (NoiseType) typeData.getValue();
        if (current != null && type != null) {
            Audio audio = this.track;
            Intrinsics.checkNotNull(audio);
            Object typeValue = typeData.getValue();
            Intrinsics.checkNotNull(typeValue);
            NoiseType selectedType = (NoiseType) typeValue;
            String name = (String) this.levelName.getValue();
            Integer low = (Integer) this.lowFrequency.getValue();
            Integer high = (Integer) this.highFrequency.getValue();
            Integer level = (Integer) this.levelValue.getValue();
            Float start = (Float) this.previewStart.getValue();
            Float end = (Float) this.previewEnd.getValue();
            return new AudioRemoveNoise(audio, selectedType, name, low, high, level, start, end);
        } else {
            return null;
        }
    }

    /**
     * Changes either the frequency band or the level for the chosen NoiseLevel, depending on the
     * current noise type, then returns the first preview with that level, or null when none
     * matches or the list is empty.
     */
    public final NoisePreview selectLevel(NoiseLevel type) {
        Intrinsics.checkNotNullParameter(type, "type");
        int index = 0;
        Integer zero = 0;
        Number level = (Integer) this.levelValue.getValue();
        if (level != null) {
            // The level in effect before this call is saved first, so an ordinal with no preset
            // restores it instead of keeping whatever is set now.
            this.lastLevel = level.intValue();
        }

        if (this.noiseType.getValue() == NoiseType.FrequenciesFilter) {
            int ordinal = type.ordinal();
            MutableLiveData high = this.highFrequency;
            MutableLiveData low = this.lowFrequency;
            // Ordinal 0 clears the band to 0 and 0, ordinals 1 to 5 set fixed pairs (for example
            // 300 and 3000 for 1), and 6 writes the current values back, which keeps them but
            // still notifies observers.
            switch (ordinal) {
                case 0:
                    low.setValue(zero);
                    high.setValue(zero);
                    break;
                case 1:
                    low.setValue(300);
                    high.setValue(3000);
                    break;
                case 2:
                    low.setValue(100);
                    high.setValue(1000);
                    break;
                case 3:
                    low.setValue(200);
                    high.setValue(2000);
                    break;
                case 4:
                    low.setValue(500);
                    high.setValue(5000);
                    break;
                case 5:
                    low.setValue(700);
                    high.setValue(7000);
                    break;
                case 6:
                    low.setValue(low.getValue());
                    high.setValue(high.getValue());
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            // Presets map to fixed levels; CUSTOM keeps the last level
            int value;
            if (type == NoiseLevel.ORIGINAL) {
                value = 0;
            } else {
                int ordinal = type.ordinal();
                // Ordinals 1 to 5 map to 36, 26, 46, 66 and 76; for example, ordinal 3 gives 46,
                // and any other ordinal uses lastLevel.
                value = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? this.lastLevel : 76 : 66 : 46 : 26
                        : 36;
            }
            this.levelValue.setValue(value);
        }

        ArrayList list = this.previews;
        NoisePreview result = null;
        Object found = null;
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            while (index < size) {
                Object item = list.get(index);
                index++;
                if (((NoisePreview) item).level == type) {
                    found = item;
                    break;
                }
            }
            result = (NoisePreview) found;
            return result;
        }

        return result;
    }

    /**
     * Compares both ends exactly as floats against the current window; a null start or end counts
     * as different.
     */
    public final boolean isSameRange(NoisePreview noiseSetting) {
        Float start = (Float) this.previewStart.getValue();
        float settingStart = noiseSetting.start;
        if (start != null && start.floatValue() == settingStart) {
            Float end = (Float) this.previewEnd.getValue();
            float settingEnd = noiseSetting.end;
            if (end != null && end.floatValue() == settingEnd) {
                return true;
            }
        }

        return false;
    }

    public final void setRange(float start, float end) {
        MutableLiveData startData = this.previewStart;
        Float current = (Float) startData.getValue();
        Float currentEnd = (Float) this.previewEnd.getValue();
        // An unchanged start and end skip the whole update, including rangeChanged.
        if (current != null && current.floatValue() == start && currentEnd != null && currentEnd.floatValue() == end) {
            return;
        }

        startData.setValue(start);
        this.previewEnd.setValue(end);
        this.rangeChanged.setValue(Boolean.TRUE);
    }

    /**
     * Launches the noisePreviewTask body on the IO dispatcher in the view model scope and keeps
     * the Job so that onCleared can cancel it.
     */
    public final void processPreview(NoisePreview noiseSetting, Function1 callback) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        this.previewJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, ExportJobKt.noisePreviewTask(noiseSetting, this, callback));
    }

    /**
     * Resets the level to ORIGINAL and 0, formats the duration, caps the preview end and appends
     * seven previews for the new track.
     */
    public final void setTrack(Audio track) {
        Intrinsics.checkNotNullParameter(track, "track");
        this.track = track;
        this.levelName.setValue("ORIGINAL");
        Integer zero = 0;
        this.levelValue.setValue(zero);
        int duration = track.duration;
        // Example: 3725000 gives 5 seconds, 2 minutes and 1 hour, so 01:02:05; 65000 has no hours
        // and gives 01:05. Hours wrap at 24.
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        this.durationText = hours != 0
                ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);

        float durationValue = duration;
        MutableLiveData endData = this.previewEnd;
        // Only tracks under 30000 lower the end: 20000 sets it to 20000, while 40000 keeps the
        // current end, which is 15000 if nothing changed it.
        if (durationValue < 30000.0F) {
            endData.setValue(durationValue);
        }

        if (this.track == null) {
            return;
        }

        Object startValue = this.previewStart.getValue();
        Intrinsics.checkNotNull(startValue);
        float start = ((Number) startValue).floatValue();
        Object endValue = endData.getValue();
        Intrinsics.checkNotNull(endValue);
        float end = ((Number) endValue).floatValue();
        Audio current = this.track;
        Intrinsics.checkNotNull(current);
        float length = current.duration;
        Audio currentTrack = this.track;
        Intrinsics.checkNotNull(currentTrack);
        File file = new File(currentTrack.url);
        ArrayList list = this.previews;
        // The ORIGINAL preview spans the whole track and carries the track file; the other six use
        // the current window and start with no file.
        list.add(new NoisePreview(NoiseLevel.ORIGINAL, 0.0F, length, file));
        list.add(new NoisePreview(NoiseLevel.STANDARD, start, end, null));
        list.add(new NoisePreview(NoiseLevel.VERY_LIGHT, start, end, null));
        list.add(new NoisePreview(NoiseLevel.LIGHT, start, end, null));
        list.add(new NoisePreview(NoiseLevel.STRONG, start, end, null));
        list.add(new NoisePreview(NoiseLevel.VERY_STRONG, start, end, null));
        list.add(new NoisePreview(NoiseLevel.CUSTOM, start, end, null));
    }

    /**
     * A changed type clears the file of every preview except the first, then stores the type.
     * Choosing Original resets levelName to ORIGINAL even when the type was already Original.
     */
    public final void selectNoiseType(NoiseOption typeNoise) {
        Intrinsics.checkNotNullParameter(typeNoise, "typeNoise");
        MutableLiveData typeData = this.noiseType;
        Object current = typeData.getValue();
        NoiseType selected = typeNoise.type;
        NoiseType original = NoiseType.Original;
        if (current != selected) {
            ArrayList list = this.previews;
            int size = list.size();
            int index = 0;
            int position = 0;

            // Keep the original preview's file, drop the others
            while (position < size) {
                Object item = list.get(position);
                position++;
                int next = index + 1;
                // index can only turn negative after int overflow, and throwIndexOverflow reports
                // that case by throwing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                NoisePreview preview = (NoisePreview) item;
                if (index != 0) {
                    preview.file = null;
                }

                index = next;
            }

            if (selected != original) {
                this.typeName = typeNoise.title;
            }

            typeData.setValue(selected);
        }

        if (selected == original) {
            this.levelName.setValue("ORIGINAL");
        }

    }
}
