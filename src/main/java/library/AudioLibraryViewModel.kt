/*
 * Scans the device's audio as soon as it is created and publishes three lists from the one scan:
 * every audio, audios grouped into albums, and audios grouped into artists. Observers get all
 * three only after the scan finishes, because each assignment follows it in the same coroutine.
 */
package library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.model.Audio
import app.audio.model.AudioAlbum
import app.audio.model.AudioArtist
import app.media.AudioStore
import app.media.scanAudio
import kotlinx.coroutines.launch

/** The device's audios for the library tabs: all of them, by album and by artist. */
class AudioLibraryViewModel(@JvmField val audioStore: AudioStore) : ViewModel() {
    @JvmField val playingState = MutableLiveData<List<Audio>>()
    @JvmField val albumList = MutableLiveData<ArrayList<AudioAlbum>>()
    @JvmField val artistList = MutableLiveData<ArrayList<AudioArtist>>()

    init {
        // Launched in viewModelScope, so the scan is cancelled when the view model is cleared.
        viewModelScope.launch {
            val audios = audioStore.scanAudio("")
            playingState.value = audios
            // Albums are keyed on album name and artist together, with null read as empty. The
            // same album name by two artists gives two AudioAlbum entries, and an audio with
            // neither value lands in the album whose key is an empty pair.
            albumList.value = audios.groupBy { (it.albumName ?: "") to (it.artist ?: "") }
                .mapTo(ArrayList()) { (key, list) -> AudioAlbum(key.first, key.second, ArrayList(list)) }
            artistList.value = audios.groupBy { it.artist ?: "" }
                .mapTo(ArrayList()) { (name, list) -> AudioArtist(list.map { it.albumName }.distinct().size, name, ArrayList(list)) }
        }
    }
}
