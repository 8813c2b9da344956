/*
 * Queries the media index for audio whose file path starts with a given prefix and turns each
 * usable row into an Audio, newest first. A single query with a fixed projection feeds a cursor
 * loop. Rows with no path or name are dropped. A zero duration is recomputed from the file off the
 * caller's thread, and rows still at zero are dropped. If the query returns no cursor, the result
 * is empty.
 */
package app.media

import app.core.MediaFileConstants
import app.audio.model.Audio
import android.content.ContentUris
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioStore.scanAudio(prefix: String): ArrayList<Audio> {
    val result = ArrayList<Audio>()
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATE_ADDED,
        MediaStore.Audio.Media.BOOKMARK,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.ALBUM
    )

    // The bound argument is the prefix plus a wildcard, so prefix "/sdcard/Music" matches
    // "/sdcard/Music/a.mp3" and also "/sdcard/Music2/b.mp3".
    val selection = "${MediaStore.Audio.Media.DATA} LIKE ?"
    val selectionArgs = arrayOf("$prefix%")

    context.contentResolver.query(
        uri, projection, selection, selectionArgs, "${MediaStore.Audio.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
        with(cursor) {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if a
            // column is missing from the cursor.
            val dataIdx = getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val idIdx = getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameIdx = getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationIdx = getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val dateIdx = getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            val bookmarkIdx = getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK)
            val artistIdx = getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val albumIdx = getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)

            while (moveToNext()) {
                val id = getLong(idIdx)
                // Rows with no path or display name are skipped without stopping the loop.
                val path = getString(dataIdx) ?: continue
                val name = getString(nameIdx) ?: continue
                val date = getInt(dateIdx)
                val bookmark = getString(bookmarkIdx)

                var duration = getInt(durationIdx)
                if (duration == 0) {
                    // MediaStore has no duration for this entry; work it out from the file on the IO dispatcher
                    duration = withContext(Dispatchers.IO) { MediaFileConstants.getDurationMs(path).toInt() }
                }
                // An entry whose duration still reads zero after the file fallback is left out of
                // the result.
                if (duration == 0) continue

                val audioId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                // Mask 64 leaves the image empty; the artist and album are the media index's.
                val audio = Audio(id, audioId, path, name, duration, date, null, getString(artistIdx) ?: "", getString(albumIdx) ?: "", 64).apply {
                    if (bookmark != null) {
                        image = bookmark
                    }
                }
                result.add(audio)
            }
            close()
        }
    }
    return result
}
