/*
 * Holds media column names and a list of audio file extensions, set up once in the static
 * initializer. It offers two helpers: one reads a file's duration through MediaMetadataRetriever,
 * and one tells audio paths apart by their extension. The first use of any member runs the
 * initializer, which needs App.app to be set. Until that succeeds, isAudioFile and the constants
 * can't be used.
 */
package app.core;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.dalravik.noisereduser.removenoise.manipulation.App;

import java.util.ArrayList;
import java.util.Iterator;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public abstract class MediaFileConstants {

    /**
     * The extensions are lower case and start with a dot. isAudioFile compares them against the
     * part of a path from its last dot.
     */
    public static final ArrayList audioExtensions;
    public static final String bookmarkColumn;
    public static final String dateAddedColumn;
    public static final String dateAddedFallbackColumn;
    public static final String dateModifiedColumn;
    public static final String dateModifiedFallbackColumn;
    public static final String displayNameColumn;
    public static final String mimeTypeColumn;
    public static final String mimeTypeFallbackColumn;
    public static final String sizeColumn;
    public static final String sizeFallbackColumn;
    public static final String titleColumn;
    public static final String titleFallbackColumn;

    static {
        // Initializing this class requires App.app to be set first. Otherwise static
        // initialization throws and the class is unusable.
        Context context = App.app;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String value = context.getString(R.string.media_folder);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        // Each fallback column carries the same name as its primary column.
        titleColumn = "title";
        titleFallbackColumn = "title";
        displayNameColumn = "_display_name";
        dateAddedColumn = "date_added";
        dateAddedFallbackColumn = "date_added";
        dateModifiedColumn = "date_modified";
        dateModifiedFallbackColumn = "date_modified";
        sizeColumn = "_size";
        sizeFallbackColumn = "_size";
        mimeTypeColumn = "mime_type";
        mimeTypeFallbackColumn = "mime_type";
        bookmarkColumn = "bookmark";
        audioExtensions = CollectionsKt.arrayListOf(new String[]{".mp3", ".wma", ".wav", ".ra", ".ram", ".rm", ".mid", ".ogg", ".m4a", ".flac", ".aiff", ".midi", ".aac", ".mtm", ".umx", ".mo3", ".ota"});
        CollectionsKt.arrayListOf(new String[]{".3g2", ".3gp", ".aaf", ".asf", ".avchd", ".avi", ".drc", ".flv", ".m2v", ".m3u8", ".m4p", ".m4v", ".mkv", ".mng", ".mov", ".mp2", ".mp4", ".mpe", ".mpeg", ".mpg", ".mpv", ".mxf", ".nsv", ".ogg", ".ogv", ".qt", ".rm", ".rmvb", ".roq", ".svi", ".vob", ".webm", ".wmv", ".yuv"});
        CollectionsKt.arrayListOf(new Integer[]{320000, 256000, 192000, 128000, 96000});
    }

    /**
     * Key 9 is MediaMetadataRetriever's METADATA_KEY_DURATION. A missing value, an unreadable
     * source or a non-numeric string all give 0. The finally block releases the retriever before
     * any return, and errors from release are swallowed.
     */
    public static long getDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(9);
            if (duration != null) {
                return Long.parseLong(duration);
            }
        } catch (Exception unused) {
        } finally {
            try {
                retriever.release();
            } catch (Exception unused) {
            }
        }
        return 0L;
    }

    public static boolean isAudioFile(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        if (!path.contains(".")) {
            return false;
        }
        // The suffix from the last dot is compared case-sensitively, so "a.mp3" matches but
        // "a.MP3" does not. A dot in a folder name gives a suffix such as ".d/track", which
        // matches nothing.
        String substring = path.substring(path.lastIndexOf("."));
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        Iterator it = audioExtensions.iterator();
        while (it.hasNext()) {
            if (substring.contentEquals((String) it.next())) {
                return true;
            }
        }
        return false;
    }
}
