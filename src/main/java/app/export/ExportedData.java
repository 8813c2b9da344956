/*
 * Parcelable pair of an optional Audio and an optional VideoItem, with null-tolerant equals,
 * hashCode and toString over both fields. writeToParcel writes each field behind its own 0/1
 * presence flag, audio first and then video. CREATOR is a ModelCreator built with 8.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

import app.audio.model.Audio;
import app.audio.model.ModelCreator;
import video.VideoItem;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExportedData implements Parcelable {
    public static final Parcelable.Creator<ExportedData> CREATOR = new ModelCreator(8);
    public final Audio audio;
    public final VideoItem video;

    /**
     * Either argument may be null; hashCode and writeToParcel check each field before using it.
     */
    public ExportedData(Audio audio, VideoItem videoItem) {
        this.audio = audio;
        this.video = videoItem;
    }

    // Bits of mask mark arguments that fall back to null.
    public ExportedData(Audio audio, VideoItem videoItem, int mask) {
        // Bit 1 drops audio and bit 2 drops video; higher bits are ignored. For example, mask 3
        // yields (null, null) whatever was passed, and mask 2 keeps the audio and drops the video.
        this((mask & 1) != 0 ? null : audio, (mask & 2) != 0 ? null : videoItem);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportedData)) {
            return false;
        }
        ExportedData exportedData = (ExportedData) obj;
        if (!Intrinsics.areEqual(this.audio, exportedData.audio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, exportedData.video)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Audio audio = this.audio;
        // Null fields hash as 0, so (null, null) gives 0. Otherwise the result is the audio hash
        // times 31, plus the video hash.
        int hashCode = (audio == null ? 0 : audio.hashCode()) * 31;
        VideoItem videoItem = this.video;
        return hashCode + (videoItem != null ? videoItem.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ExportedData(audio=" + this.audio + ", video=" + this.video + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        Audio audio = this.audio;
        // A lone 0 stands for a null audio, while a 1 is followed by its data. The video then uses
        // the same scheme, so a reader must consume them in this order.
        if (audio == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            audio.writeToParcel(parcel, flags);
        }
        VideoItem videoItem = this.video;
        if (videoItem == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            videoItem.writeToParcel(parcel, flags);
        }
    }
}
