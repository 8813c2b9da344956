package search

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.files.AudioFile
import app.audio.model.AudioFolder
import app.core.MediaFileConstants
import app.media.AudioStore
import app.media.scanAudio
import java.io.File
import kotlinx.coroutines.launch

/**
 * The file browser and folders tabs: the folders and audio files of one directory (null while
 * loading), and the device's audios grouped by the folder that holds them.
 */
class SearchViewModel(@JvmField val audioStore: AudioStore) : ViewModel() {
    @JvmField val audioFiles = MutableLiveData<ArrayList<AudioFile>?>()
    @JvmField val folders = MutableLiveData<ArrayList<AudioFolder>>()

    init {
        loadPath(Environment.getExternalStorageDirectory().absolutePath)
        viewModelScope.launch {
            val audios = audioStore.scanAudio("")
            folders.value = audios.groupBy { File(it.url).parentFile?.name ?: "" }
                .mapTo(ArrayList()) { (name, list) -> AudioFolder(name, ArrayList(list)) }
        }
    }

    /** Lists path: its folders first, then its audio files, each by name. */
    fun loadPath(path: String) {
        audioFiles.value = null
        val children = File(path).listFiles().orEmpty()
        val folders = children.filter { it.isDirectory && !it.isHidden }.sortedBy { it.name.lowercase() }
        val audios = children.filter { it.isFile && MediaFileConstants.isAudioFile(it.name) }
            .sortedBy { it.name.lowercase() }
        audioFiles.value = (folders + audios).mapTo(ArrayList()) { AudioFile(it) }
    }
}
