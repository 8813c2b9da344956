package app.viewmodels

import app.media.VideoStore
import app.media.collectVideos
import app.nativead.MediaTaskCoroutine
import home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import video.VideoFolder

/**
 * Reads the device's videos for the video browser: the folders, all videos first, go to
 * categories and all videos to the grid. Kind 0 (the header opening the folders) refreshes the
 * folders only, so the grid's update does not close them again; kind 1 (first load) posts both.
 */
class HomeViewModelTask(
    private val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val store = VideoStore(viewModel.audioStore.context)
        store.collectVideos()
        @Suppress("UNCHECKED_CAST")
        val folders = MediaTaskCoroutine(store, null, 1).invoke(scope) as List<VideoFolder>
        viewModel.categories.value.postValue(folders)
        if (kind != 0) viewModel.videos.postValue(ArrayList(store.videos))
        return Unit
    }
}
