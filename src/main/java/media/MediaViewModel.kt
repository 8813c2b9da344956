/*
 * Lists the videos in the app's removed-noise folder through VideoStore and publishes them to
 * videos. Nothing loads until loadVideos is called.
 */
package media

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.NoiseDirectories
import app.media.VideoStore
import app.media.scanVideo
import kotlinx.coroutines.launch
import video.VideoItem

/** The saved creation videos: the videos in the app's removed-noise folder, newest first. */
class MediaViewModel(private val context: Context, private val videoStore: VideoStore) : ViewModel() {
    val videos = MutableLiveData<List<VideoItem>>()

    fun loadVideos() {
        // Each call starts a new scan without cancelling earlier ones, so when calls overlap, the
        // last scan to finish sets the list.
        viewModelScope.launch {
            videos.value = videoStore.scanVideo(NoiseDirectories.getRemovedNoiseDir().absolutePath)
        }
    }
}
