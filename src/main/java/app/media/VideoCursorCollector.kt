/*
 * Reloads the store's shared videos list from every video row in the media index, newest first,
 * and returns that same list.
 */
package app.media


import app.network.AppHelper
import video.VideoItem
import android.provider.MediaStore

suspend fun VideoStore.collectVideos(): ArrayList<VideoItem> {
    // videos is reused: it is emptied first and the same list is returned, so callers share it.
    videos.clear()
    val projection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.ALBUM,
        MediaStore.Video.Media.ARTIST,
        MediaStore.Video.Media.BOOKMARK
    )

    context.contentResolver.query(
        uri, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC"
    )?.use { cursor ->
        with(cursor) {
            // moveToFirst guards an empty cursor; each row goes to readVideoItem, and rows it maps
            // to null are skipped, while a null cursor leaves the list empty.
            if (moveToFirst()) {
                do {
                    AppHelper().readVideoItem(this)?.let(videos::add)
                } while (moveToNext())
            }
            close()
        }
    }
    return videos
}
