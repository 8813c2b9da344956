package home

import androidx.lifecycle.MutableLiveData
import app.ads.base.AudioDetailViewModel
import androidx.lifecycle.viewModelScope
import app.audio.model.Audio
import app.audio.model.DetailAudio
import app.core.NoiseDirectories
import app.media.AudioStore
import app.media.scanAudio
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import video.VideoFolder
import video.VideoItem

/**
 * The main screen's shared state: the audio chosen in the lists and the player, the album or
 * artist opened in the detail screen, the saved creations, and the video browser's lists.
 */
class HomeViewModel(@JvmField val audioStore: AudioStore) : AudioDetailViewModel() {
    // Whether the mini player shows, so lists keep their last rows above it.
    @JvmField val audioInfo = MutableLiveData<Boolean>()
    @JvmField val audioSelection = MutableLiveData<Audio>()
    @JvmField val openedAudio = MutableLiveData<Audio>()
    @JvmField var selectedAudio: Audio? = null
    @JvmField var bottomPadding = 0
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val audios = MutableLiveData<ArrayList<Audio>>()
    @JvmField var loadJob: Job? = null
    // The video browser: the videos shown in its grid and the device's video folders.
    val videos = MutableLiveData<List<VideoItem>>()
    @JvmField val categories = lazy { MutableLiveData<List<VideoFolder>>() }

    fun openDetail(detail: DetailAudio) {
        putDetail(detail)
    }

    // The saved creations: the audio files in the app's output folder, newest first.
    fun loadAudios() {
        loadJob?.cancel()
        isLoading.value = true
        loadJob = viewModelScope.launch {
            audios.value = audioStore.scanAudio(NoiseDirectories.getNoiseDir().absolutePath)
            isLoading.value = false
        }
    }
}
