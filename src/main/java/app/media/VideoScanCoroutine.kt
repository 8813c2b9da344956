/*
 * Queries the media index for videos whose file path starts with a given prefix and builds a
 * VideoItem for each usable row, newest first. It follows the audio scan but reads only id, path,
 * name, duration and date.
 */
package app.media


import app.core.MediaFileConstants
import video.VideoItem
import android.content.ContentUris
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoStore.scanVideo(prefix: String): ArrayList<VideoItem> {
    val result = ArrayList<VideoItem>()
    val projection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.BOOKMARK
    )
    // With prefix "/sdcard/Movies" the bound pattern is "/sdcard/Movies%", matching any path that
    // begins with that text.
    val selection = "${MediaStore.Video.Media.DATA} LIKE ?"
    val selectionArgs = arrayOf("$prefix%")

    context.contentResolver.query(
        uri, projection, selection, selectionArgs, "${MediaStore.Video.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
        with(cursor) {
            val dataIdx = getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val idIdx = getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameIdx = getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationIdx = getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val dateIdx = getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)

            while (moveToNext()) {
                val id = getLong(idIdx)
                // Rows with no path or display name are skipped without stopping the loop.
                val path = getString(dataIdx) ?: continue
                val name = getString(nameIdx) ?: continue
                val date = getInt(dateIdx)

                var duration = getInt(durationIdx)
                if (duration == 0) {
                    // MediaStore has no duration for this entry; work it out from the file on the IO dispatcher
                    duration = withContext(Dispatchers.IO) { MediaFileConstants.getDurationMs(path).toInt() }
                }
                // If both the index and the file give zero, the video is left out rather than
                // listed with no length.
                if (duration == 0) continue

                val videoId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                result.add(VideoItem(id, videoId, path, name, duration, date))
            }
            close()
        }
    }
    return result
}
