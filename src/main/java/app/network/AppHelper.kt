package app.network

import android.content.ContentUris
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import video.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app module of the component graph; it also reads one video row of the media store.
 */
open class AppHelper {

    open suspend fun readVideoItem(cursor: Cursor): VideoItem? {
        val dataColumn = cursor.getColumnIndexOrThrow("_data")
        val idColumn = cursor.getColumnIndexOrThrow("_id")
        val nameColumn = cursor.getColumnIndexOrThrow("_display_name")
        val durationColumn = cursor.getColumnIndexOrThrow("duration")
        val dateAddedColumn = cursor.getColumnIndexOrThrow("date_added")
        val id = cursor.getLong(idColumn)
        // Rows with no path or name are dropped before any file is opened.
        val path = cursor.getString(dataColumn) ?: return null
        val name = cursor.getString(nameColumn) ?: return null
        // MediaStore keeps date_added in seconds since the epoch.
        val dateAdded = cursor.getInt(dateAddedColumn)
        var duration = cursor.getInt(durationColumn)
        if (duration == 0) {
            // the media store has no duration yet, so it is read from the file
            duration = withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
                } catch (e: Exception) {
                    0
                } finally {
                    // The release sits in finally so the retriever is freed on failure too.
                    retriever.release()
                }
            }
        }
        // A duration that is still 0 after the file read, including when the read failed, drops
        // the row.
        if (duration != 0) {
            val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
            // only files with an extension are listed; a dot in a folder's name is no extension
            val match = Regex("(\\.[^/]+)$").find(path, 0)
            if (match != null && match.groupValues[1].isNotEmpty()) {
                return VideoItem(id, uri, path, name, duration, dateAdded)
            }
        }
        return null
    }
}
