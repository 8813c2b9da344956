package media;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.noise.ffmpeg.AudioExtractor;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;

/**
 * The video editor's sound: extractor pulls the audio out of the chosen video and posts it to
 * uriLiveData (its result LiveData); loadJob is the running extraction.
 */
public final class AudioExtractViewModel extends ViewModel {
    public AudioExtractor extractor;
    public final Lazy uriLiveData = LazyKt.lazy(() -> ((Lazy) extractor.lazyState).getValue());
    /** The extraction's progress, in percent. */
    public final Lazy videoDataLazy = LazyKt.lazy(MutableLiveData::new);
    public Job loadJob;
}
