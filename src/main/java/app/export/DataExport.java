/*
 * Parcelable pair of a required AudioRemoveNoise and an optional VideoItem, with equals, hashCode
 * and toString over both fields. getFileName prefers the video's url and falls back to the audio's
 * url. writeToParcel writes the audio first, then a presence flag before the video. CREATOR is a
 * ModelCreator built with 7.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

import app.audio.model.AudioRemoveNoise;
import app.audio.model.ModelCreator;
import video.VideoItem;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataExport implements Parcelable {
    public static final Parcelable.Creator<DataExport> CREATOR = new ModelCreator(7);
    /**
     * This field is never null: the constructor checks it, and hashCode and getFileName
     * dereference it without a guard.
     */
    public final AudioRemoveNoise audio;
    public final VideoItem video;

    public DataExport(AudioRemoveNoise audioRemoveNoise, VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(audioRemoveNoise, "audioRemoveNoise");
        this.audio = audioRemoveNoise;
        this.video = videoItem;
    }

    /**
     * Example: a video whose url is null, or no video at all, returns audio.audio.url instead.
     */
    public final String getFileName() {
        String name;
        VideoItem videoItem = this.video;
        if (videoItem == null || (name = videoItem.url) == null) {
            return this.audio.audio.url;
        }
        return name;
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
        if (!(obj instanceof DataExport)) {
            return false;
        }
        DataExport dataExport = (DataExport) obj;
        if (!Intrinsics.areEqual(this.audio, dataExport.audio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, dataExport.video)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the audio hash times 31, plus the video hash or 0 when there is no video.
        // For example, audio hash 2 with no video gives 62.
        int hashCode = this.audio.hashCode() * 31;
        VideoItem videoItem = this.video;
        return hashCode + (videoItem == null ? 0 : videoItem.hashCode());
    }

    @Override
    public final String toString() {
        return "DataExport(audioRemoveNoise=" + this.audio + ", video=" + this.video + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        this.audio.writeToParcel(parcel, flags);
        VideoItem videoItem = this.video;
        // The 0/1 int lets the reader tell a missing video from a present one. The audio needs no
        // flag, since it is never null.
        if (videoItem == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            videoItem.writeToParcel(parcel, flags);
        }
    }
}
