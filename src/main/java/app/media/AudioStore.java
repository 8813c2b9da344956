/*
 * Keeps a context together with the media store's external audio content URI, the table of audio
 * on shared storage.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * The device's audio in the media store.
 */
public final class AudioStore {
    public final Context context;
    public final Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    public AudioStore(Context context) {
        // A null context throws here, at construction.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
