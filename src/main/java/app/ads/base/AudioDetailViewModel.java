package app.ads.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.audio.model.DetailAudio;


public abstract class AudioDetailViewModel extends ViewModel {
    public final SavedStateHandle savedState = new SavedStateHandle();
    public final MutableLiveData _previewFinished = new MutableLiveData();

    public AudioDetailViewModel() {
        new MutableLiveData();
        new MutableLiveData();
    }

    /**
     * Stores the value under "KEY_DETAIL_AUDIO"; a live data already registered under that key
     * receives it too.
     */
    public final void putDetail(DetailAudio detailAudio) {
        this.savedState.set("KEY_DETAIL_AUDIO", detailAudio);
    }
}
