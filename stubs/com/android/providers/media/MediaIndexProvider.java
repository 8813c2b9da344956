// Stand-in for the device's media index (MediaStore's provider, authority "media"), which the host
// lacks: on each query it indexes the audio and video files on external storage, reading their
// length and tags with the machine's ffprobe, and answers from an in-memory SQLite table.
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * content://media/external/{audio,video}/media[/id]: query, update, delete (the file too) and insert;
 * and the delete request that asks the user first (MediaStore.createDeleteRequest).
 */
public class MediaIndexProvider extends ContentProvider {
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
            + " title TEXT, artist TEXT, album TEXT, duration INTEGER, _size INTEGER, date_added INTEGER,"
            + " date_modified INTEGER, mime_type TEXT, bookmark TEXT)";
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        for (String ext : new String[]{"mp3:audio/mpeg", "m4a:audio/mp4", "aac:audio/aac", "wav:audio/x-wav", "ogg:audio/ogg",
                "flac:audio/flac", "wma:audio/x-ms-wma", "amr:audio/amr", "opus:audio/opus", "mp4:video/mp4", "m4v:video/mp4",
                "3gp:video/3gpp", "mkv:video/x-matroska", "webm:video/webm", "mov:video/quicktime", "avi:video/avi"}) {
            TYPES.put(ext.substring(0, ext.indexOf(':')), ext.substring(ext.indexOf(':') + 1));
        }
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The index lives in memory and starts empty each time the provider is created, unlike the
        // device's index, which persists on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio " + COLUMNS);
        db.execSQL("CREATE TABLE video " + COLUMNS);
        return true;
    }

    /** The file's mime type by its extension, or null when it is neither audio nor video. */
    public static String mimeType(File file) {
        String name = file.getName();
        return TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }

    /** The length of the media file in milliseconds, as ffprobe reads it; 0 when it has none. */
    public static long durationMs(String path) {
        return durationMs(probe(path));
    }

    private static long durationMs(Map<String, String> probed) {
        String value = probed.get("duration");
        try {
            return value == null ? 0 : Math.round(Double.parseDouble(value) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** ffprobe's format duration and title, artist and album tags, by name. */
    private static Map<String, String> probe(String path) {
        Map<String, String> values = new HashMap<>();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:format_tags=title,artist,album", "-of", "default=noprint_wrappers=1", path)
                    .redirectErrorStream(true).start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq > 0) values.put(line.substring(0, eq).replace("TAG:", "").toLowerCase(Locale.ROOT), line.substring(eq + 1));
                }
            }
            process.waitFor();
        } catch (Exception e) {
            values.clear();
        }
        return values;
    }

    /** Brings both tables in line with the files on external storage. */
    private synchronized void scan() {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), found);
        for (String table : new String[]{"audio", "video"}) {
            try (Cursor rows = db.query(table, new String[]{"_data"}, null, null, null, null, null)) {
                while (rows.moveToNext()) {
                    if (!new File(rows.getString(0)).isFile()) db.delete(table, "_data = ?", new String[]{rows.getString(0)});
                }
            }
        }
        for (File file : found) {
            String mime = mimeType(file);
            String table = mime.startsWith("audio/") ? "audio" : "video";
            String[] args = {file.getAbsolutePath(), String.valueOf(file.length()), String.valueOf(file.lastModified() / 1000)};
            try (Cursor same = db.query(table, new String[]{"_id"}, "_data = ? AND _size = ? AND date_modified = ?", args, null, null, null)) {
                if (same.getCount() > 0) continue;
            }
            Map<String, String> tags = probe(file.getAbsolutePath());
            String name = file.getName();
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("title", tags.containsKey("title") ? tags.get("title") : name.substring(0, name.lastIndexOf('.')));
            row.put("artist", tags.containsKey("artist") ? tags.get("artist") : "<unknown>");
            row.put("album", tags.containsKey("album") ? tags.get("album") : file.getParentFile().getName());
            row.put("duration", durationMs(tags));
            row.put("_size", file.length());
            row.put("date_modified", file.lastModified() / 1000);
            row.put("date_added", System.currentTimeMillis() / 1000);
            row.put("mime_type", mime);
            if (db.update(table, row, "_data = ?", new String[]{file.getAbsolutePath()}) == 0) db.insert(table, null, row);
        }
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) collect(file, found);
            else if (mimeType(file) != null) found.add(file);
        }
    }

    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.contains("audio")) return "audio";
        if (path.contains("video")) return "video";
        // Only audio and video are served. Image, file and download uris throw here, while the
        // device's provider answers them.
        throw new IllegalArgumentException("no media table for " + uri);
    }

    /** The selection, narrowed to the row that the uri names when it ends in an id (its first argument). */
    private static String where(Uri uri, String selection) {
        if (!uri.getLastPathSegment().matches("\\d+")) return selection;
        return selection == null || selection.isEmpty() ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] whereArgs(Uri uri, String[] args) {
        if (!uri.getLastPathSegment().matches("\\d+")) return args;
        List<String> all = new ArrayList<>();
        all.add(uri.getLastPathSegment());
        if (args != null) all.addAll(java.util.Arrays.asList(args));
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Each query first rescans the whole of external storage. The device's provider answers
        // from its stored index, which the media scanner keeps filled.
        scan();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        return builder.query(db, projection, where(uri, selection), whereArgs(uri, args), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Unlike query, update and delete, insert does no scan, and the row is stored exactly as
        // given.
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Rows are rescanned before deleting. Each matching file is removed from disk first, then
        // its row.
        scan();
        String table = table(uri);
        try (Cursor rows = db.query(table, new String[]{"_data"}, where(uri, selection), whereArgs(uri, args), null, null, null)) {
            while (rows.moveToNext()) new File(rows.getString(0)).delete();
        }
        int deleted = db.delete(table, where(uri, selection), whereArgs(uri, args));
        getContext().getContentResolver().notifyChange(uri, null);
        return deleted;
    }

    /**
     * MediaStore.createDeleteRequest: the answer is the system's confirmation screen, an intent that
     * carries the media to delete; the device deletes them once the user allows it.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        // The intent's action is the method name, not the system's confirmation activity, so here
        // it opens no confirmation screen and deletes nothing.
        Intent confirm = new Intent(method);
        confirm.setClipData((ClipData) extras.getParcelable("clip_data"));
        Bundle answer = new Bundle();
        answer.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        scan();
        int updated = db.update(table(uri), values, where(uri, selection), whereArgs(uri, args));
        getContext().getContentResolver().notifyChange(uri, null);
        return updated;
    }
}
