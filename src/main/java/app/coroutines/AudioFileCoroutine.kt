/*
 * Runs one of several media jobs as a suspend lambda, with kind choosing how first and second are
 * cast and used. Slow work such as reading pictures, decoding PCM and extracting sound moves to
 * Dispatchers.IO. View updates happen on Main, through withContext or a launched
 * MediaTaskCoroutine. Album and artist art share firstPicture, and both waveform kinds share
 * readWaveform before filling their own preview view.
 */
package app.coroutines

import app.core.MediaFileConstants
import home.HomeViewModel
import android.graphics.Bitmap
import android.net.Uri
import app.audio.library.AudioFilesFragment
import app.audio.model.Audio
import app.audio.model.AudioAlbum
import app.audio.model.AudioArtist
import app.audio.source.AudioSource
import app.list.CardViewHolder
import app.list.SimpleViewHolder
import app.nativead.MediaTaskCoroutine
import app.noise.ffmpeg.FfmpegExecutor
import app.view.ViewUtils
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.preview.SelectPreviewPreviewSeekbar
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import databinding.AudioDetailMenuBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.AudioExtractViewModel
import video.VideoSelectExtra

/**
 * Media work for the lists and editors; [kind] picks it. 6: the album or artist detail's art;
 * 18: extract the chosen video's sound;
 * 19 and 20: read an audio's waveform into the preview views; 21 and 22: album and artist art from
 * the first audio's embedded picture; 23: open a folder or play a file of the file browser.
 */
class AudioFileCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any kind without its own branch falls to the file browser branch and casts first to
        // AudioFilesFragment, so a wrong kind fails there with a ClassCastException.
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = first as Ref.ObjectRef<Any?>
                val fragment = second as app.audio.library.AudioDetailFragment
                val picture = firstPicture(fragment.items)
                // The ref gets the result even when it is null, so the caller can tell that no art
                // was found.
                ref.element = picture
                if (picture != null) {
                    withContext(Dispatchers.Main) { (fragment.binding as AudioDetailMenuBinding).image.setImageBitmap(picture) }
                }
            }
            18 -> {
                val viewModel = first as AudioExtractViewModel
                val video = (second as VideoSelectExtra).video
                // The extractor must be set before this runs; otherwise the !! throws a
                // NullPointerException.
                withContext(Dispatchers.IO) { viewModel.extractor!!.extractAudio(video) }
            }
            19, 20 -> {
                val audio = second as Audio
                val waveform = readWaveform(audio)
                val source = AudioSource(audio.url)
                // Each preview view gets the audio, its source and the waveform before its
                // MediaTaskCoroutine starts on Main. That task runs with kind 8 for the select
                // view and 10 for the noise view.
                if (kind == 19) {
                    val view = first as SelectPreviewPreviewSeekbar
                    view.audio = audio
                    view.previewSource = source
                    view.previewData = waveform
                    scope.launch(Dispatchers.Main) { MediaTaskCoroutine(view, null, 8).invoke(this) }
                } else {
                    val view = first as NoiseAudioPreviewPreviewSeekbar
                    view.audio = audio
                    view.audioSource = source
                    view.waveform = waveform
                    scope.launch(Dispatchers.Main) { MediaTaskCoroutine(view, null, 10).invoke(this) }
                }
            }
            21 -> {
                val album = first as AudioAlbum
                val picture = firstPicture(album.audios)
                if (picture != null) (second as CardViewHolder).binding.image.setImageBitmap(picture)
            }
            22 -> {
                val artist = first as AudioArtist
                val picture = firstPicture(artist.audios)
                if (picture != null) (second as SimpleViewHolder).binding.image.setImageBitmap(picture)
            }
            else -> {
                val fragment = first as AudioFilesFragment
                val path = second as String
                // A directory is entered: its path is added to the fragment's files list, shown in
                // the path label and loaded by the folder view model.
                if (File(path).isDirectory) {
                    fragment.files.add(path)
                    ViewUtils.show(fragment.binding.contentLayout)
                    fragment.binding.tvPath.text = path
                    fragment.getFolderViewModel().loadPath(path)
                } else {
                    // The mini player shows the file that plays.
                    val file = File(path)
                    // The length is read off the main thread and cut to an int for the Audio
                    // model.
                    val length = withContext(Dispatchers.IO) { MediaFileConstants.getDurationMs(path).toInt() }
                    (fragment.audioViewModel.value as HomeViewModel).selectedAudio = Audio(0, Uri.fromFile(file), path, file.name, length, 0)
                    fragment.myPlayer.setSource(path)
                }
            }
        }
        return Unit
    }

    private suspend fun firstPicture(audios: List<*>): Bitmap? {
        // An empty list, or a null first entry, gives null without starting any decode.
        val audio = audios.firstOrNull() as Audio? ?: return null
        return withContext(Dispatchers.IO) { MediaTaskCoroutine(audio.uri as Uri, null, 2).invoke(this) as Bitmap? }
    }

    /** The sound as 2000 amplitudes from 0 to 1, read through FFmpeg as 8 kHz mono 16-bit PCM. */
    private suspend fun readWaveform(audio: Audio): DoubleArray = withContext(Dispatchers.IO) {
        val pcm = File(ViewUtils.appContext().cacheDir, "waveform.pcm")
        // The old file is removed first. A failed FFmpeg run then leaves no file, and the waveform
        // stays all zeros instead of showing an earlier sound.
        pcm.delete()
        FfmpegExecutor().execute("-y -i \"${audio.url}\" -ac 1 -ar 8000 -f s16le \"${pcm.absolutePath}\"", audio.duration.toFloat())
        val bytes = if (pcm.exists()) pcm.readBytes() else ByteArray(0)
        val samples = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val count = 2000
        val result = DoubleArray(count)
        val total = samples.limit()
        if (total > 0) {
            for (i in 0 until count) {
                // Bucket i spans the samples from i*total/2000 to (i+1)*total/2000, computed in
                // longs so the product cannot overflow. With 16000 samples (2 s at 8 kHz), each
                // bucket holds 8.
                val from = (i.toLong() * total / count).toInt()
                // With fewer samples than buckets the range would be empty, so it is widened to
                // one sample. For example, with 1000 samples buckets 0 and 1 both use sample 0.
                val to = maxOf(from + 1, ((i + 1).toLong() * total / count).toInt())
                var peak = 0
                for (j in from until minOf(to, total)) peak = maxOf(peak, Math.abs(samples.get(j).toInt()))
                // The peak magnitude is divided by 32768, so a full-scale sample of -32768 gives
                // exactly 1.0.
                result[i] = peak / 32768.0
            }
        }
        result
    }
}
