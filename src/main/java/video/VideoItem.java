/*
 * A record of one video's media-store data with all fields final. writeToParcel writes the six
 * fields in declaration order, and reading them back is left to the shared ModelCreator.
 */
package video;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.audio.model.ModelCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * One video of the media store: its content uri, file path (url), name, duration in ms and the
 * time it was added.
 */
public final class VideoItem implements Parcelable {
    /**
     * The creator must read fields back in exactly the order writeToParcel writes them: a long, a
     * Parcelable, two Strings, then two ints.
     */
    public static final Parcelable.Creator<VideoItem> CREATOR = new ModelCreator(6);
    public final long id;
    public final Uri uri;
    public final String url;
    public final String name;
    public final int duration;
    public final int timeAdded;

    public VideoItem(long id, Uri uri, String url, String name, int duration, int timeAdded) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.uri = uri;
        this.url = url;
        this.name = name;
        this.duration = duration;
        this.timeAdded = timeAdded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null dest throws here, before anything is written.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        // The uri goes in as a nested Parcelable, passing the same flags through.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.duration);
        dest.writeInt(this.timeAdded);
    }
}
