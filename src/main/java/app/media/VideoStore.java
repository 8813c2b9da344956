package app.media;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import video.VideoItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The device's videos in the media store; videos holds the last list read.
 */
public final class VideoStore {
    public final Context context;
    public final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public final ArrayList<VideoItem> videos = new ArrayList<>();

    public VideoStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
