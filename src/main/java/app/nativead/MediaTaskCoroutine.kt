/*
 * Runs one task picked by caseId against the receiver, casting the receiver to the type that case
 * expects, so a mismatched pair throws ClassCastException. Case 1 groups a store's videos into
 * folders, and case 2 decodes a file's embedded picture. Case 3 saves the device language once,
 * and case 4 reads an audio bitrate and passes it to a UI coroutine on the main thread. The other
 * cases show a progress dialog, request a layout or redraw, or invoke a callback; every id without
 * its own branch, 6 included, needs a Function0 receiver.
 */
package app.nativead

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import app.base.ActionLambda
import app.media.VideoStore
import com.dalravik.noisereduser.removenoise.manipulation.App
import com.dalravik.noisereduser.removenoise.manipulation.R
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.preview.SelectPreviewPreviewSeekbar
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.coroutine.UiCoroutine
import kotlin.coroutines.Continuation
import ui.screens.AudioDetailFragment
import app.view.ViewUtils
import video.VideoFolder
import video.VideoItem

class MediaTaskCoroutine(
    private val receiver: Any?,
    completion: Continuation<Any?>?,
    private val caseId: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Only cases 1 and 2 return data: a folder list or a Bitmap that may be null. Every other case
     * returns Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            1 ->  {
                val cls = receiver as VideoStore

                // Group 3 is the last directory name in the path. For "/sdcard/Movies/a.mp4",
                // backtracking ends with group 1 as "/sdcard/", group 3 as "Movies" and group 4 as
                // "/a.mp4". A url with no slash does not match, so that video is skipped.
                val pattern = Regex("((.*/)?)(.+)(/.+)$")
                val groups = LinkedHashMap<String, MutableList<VideoItem>>()
                for (video in cls.videos) {
                    // name of the folder that holds the file
                    val parent = pattern.find(video.url)?.groupValues?.takeIf { it.size == 5 }?.get(3)
                    if (parent != null) {
                        // A new list enters the map only on its first add, so the LinkedHashMap
                        // keeps folders in the order each was first seen.
                        val list = groups[parent] ?: ArrayList()
                        list.add(video)
                        if (list.size == 1) groups[parent] = list
                    }
                }
                val folders = groups.map {
                    VideoFolder(it.key, it.value)
                }.toMutableList()
                val allVideoFolder = VideoFolder(
                    cls.context.getString(R.string.all_videos),
                    cls.videos
                )
                // Both branches leave the all-videos folder at index 0, ahead of the per-folder
                // entries.
                if (folders.isEmpty()) folders.add(allVideoFolder) else folders.add(
                    0,
                    allVideoFolder
                )
                folders
            }

            2 ->  {
                // The bitmap stays null when there is no embedded picture or when any step throws,
                // because the exception is swallowed. The finally block releases the retriever on
                // every path.
                var bitmap: Bitmap? = null
                val metaRetriver = MediaMetadataRetriever()
                try {
                    val options = BitmapFactory.Options()
                    metaRetriver.setDataSource(ViewUtils.appContext(), receiver as Uri)
                    val thumb = metaRetriver.embeddedPicture
                    if (thumb != null) bitmap = BitmapFactory.decodeByteArray(thumb, 0, thumb.size, options)
                } catch (e: Exception) {
                } finally {
                    metaRetriver.release()
                }
                bitmap
            }
            3 ->  {
                val app = receiver as App
                val pf = app.sharedPref.sharedPref.getString("language_config", "")
                // The language is written only while the stored value is missing or empty, so
                // later runs keep the first one saved.
                if ((pf ?: "").isEmpty()) {
                    try {
                        val locale = app.resources.configuration.locales.get(0)
                        Log.d("log_debugs", "get Language code: " + locale)
                        val preferences = app.sharedPref
                        val langCode = locale.language
                        val editor = preferences.sharedPref.edit()
                        editor.putString("language_config", langCode)
                        editor.apply()
                    } catch (ex: Exception) {
                        Log.d("log_debugs", "get Language code failed by: " + ex.message)
                    }
                }
                Unit
            }
            4 ->  {
                val cls = receiver as AudioDetailFragment

                val store = cls.viewModelFactory
                val audio = cls.audio
                val path = audio.url

                // The bitrate stays 0 when the metadata is missing or unreadable.
                var bitrate = 0
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(store.context, Uri.fromFile(File(path)))
                    val text = retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_BITRATE
                    )
                    if (text != null) bitrate = Integer.parseInt(text)
                } catch (e: Exception) {
                } finally {
                    retriever.release()
                }
                // Converts bits per second to kilobits with integer division, so 320000 becomes
                // 320.
                val value = bitrate / 1000

                // The coroutine is launched on the main dispatcher and is not awaited, so this
                // case returns Unit before the UI update runs.
                CoroutineScope(Dispatchers.Main).launch { UiCoroutine(value, cls, null).invoke(this) }
                Unit
            }
            5 ->  {
                val activity = receiver as RemoveGaltaLiaActivity
                // No dialog is shown while the activity's progressDialog is null.
                activity.progressDialog?.let { dialog ->
                    ViewUtils.showDialog(activity, dialog)
                }
                Unit
            }
            7 ->  {
                (receiver as ActionLambda).invoke()
                Unit
            }
            // The receiver must be a SelectPreviewPreviewSeekbar; case 10 only invalidates its
            // seekbar, which redraws it without a new layout pass.
            8 ->  {
                // A layout applies the window's start, given before the audio came, to it
                (receiver as SelectPreviewPreviewSeekbar).requestLayout()
                Unit
            }
            9 ->  {
                val activity = receiver as EditNoiseMusicActivity
                activity.progressDialog?.let { dialog ->
                    ViewUtils.showDialog(activity, dialog)
                }
                Unit
            }
            10 -> {
                (receiver as NoiseAudioPreviewPreviewSeekbar).invalidate()
                Unit
            }
            else ->  {
                (receiver as Function0<*>).invoke()
                Unit
            }
        }
    }
}
