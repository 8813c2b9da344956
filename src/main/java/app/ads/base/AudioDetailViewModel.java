package app.ads.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.audio.model.DetailAudio;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AudioDetailViewModel extends ViewModel {
    public final SavedStateHandle savedState = new Q_2();
    public final MutableLiveData _previewFinished = new MutableLiveData();

    public AudioDetailViewModel() {
        new MutableLiveData();
        new MutableLiveData();
    }

    /**
     * Stores the value under "KEY_DETAIL_AUDIO" only if it is an instance of one of the listed
     * saveable types. If an observable holder is already registered under that key, it receives
     * the value first. The value is then written to the backing store.
     */
    public final void putDetail(DetailAudio detailAudio) {
        SavedStateHandle savedStateHandle = this.savedState;
        savedStateHandle.getClass();
        ArrayList validSaveableTypes = r0.a_2.a;
        // An empty type list rejects every value with the same exception as an unmatched type.
        if (validSaveableTypes == null || !validSaveableTypes.isEmpty()) {
            Iterator typeIterator = validSaveableTypes.iterator();

            while (true) {
                while (typeIterator.hasNext()) {
                    Class classType = (Class) typeIterator.next();
                    if (classType.isInstance(detailAudio)) {
                        Object storedValue = savedStateHandle.a.get("KEY_DETAIL_AUDIO");
                        MutableLiveData liveData;
                        if (storedValue instanceof MutableLiveData) {
                            liveData = (MutableLiveData) storedValue;
                        } else {
                            liveData = null;
                        }

                        // An existing holder is updated, but none is created here.
                        if (liveData != null) {
                            liveData.setValue(detailAudio);
                        }

                        savedStateHandle.b.b(detailAudio, "KEY_DETAIL_AUDIO");
                        return;
                    }
                }

                // Reached when the list has entries but none of them accepts the value.
                String message = "Can't put value with type " + DetailAudio.class + " into saved state";
                throw new IllegalArgumentException(message.toString());
            }
        } else {
            String message = "Can't put value with type " + DetailAudio.class + " into saved state";
            throw new IllegalArgumentException(message.toString());
        }
    }
}
