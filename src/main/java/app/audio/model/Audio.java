/*
 * Represents one audio track whose fields are fixed after construction, apart from image and
 * noiseType, which can be reassigned. The twelve-argument constructor is the one that stores
 * fields and rejects nulls. The two shorter constructors fill in empty strings and a ".mp3"
 * extension before delegating to it. equals, hashCode and toString cover every field, and
 * writeToParcel writes them in declaration order for the ModelCreator that all six model classes
 * here share.
 */
package app.audio.model;

import kotlin.jvm.internal.Intrinsics;
import util.HashCodes;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class Audio implements Parcelable {
    /**
     * Each model class here passes a different number to ModelCreator, 0 in this case. The creator
     * must read values back in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Audio> CREATOR = new ModelCreator(0);
    public final long id;
    public final Uri uri;
    public final String url;
    public final String name;
    public final int duration;
    public final int timeAdded;
    /**
     * This field is not final, unlike most of the others, so it can change after construction;
     * equals and hashCode read whatever value it holds at the time.
     */
    public String image;
    public final String description;
    public final String extension;
    public final String artist;
    public final String albumName;
    /**
     * This field is also reassignable, so it is a second field whose changes alter equals and
     * hashCode results.
     */
    public String noiseType;

    public Audio(long id, Uri uri, String url, String name, int duration, int timeAdded) {
        // Passes null for image, artist and albumName with mask 1600. Since 1600 is 64 + 512 +
        // 1024, all three bits are set and each null becomes "" before the non-null checks run.
        this(id, uri, url, name, duration, timeAdded, null, null, null, 1600);
    }

    // Bits of mask select defaults: 64 -> image, 512 -> artist, 1024 -> albumName
    public Audio(long id, Uri uri, String url, String name, int duration, int timeAdded, String image, String artist, String albumName, int mask) {
        // On this path description and noiseType are always "" and the extension is always ".mp3".
        // Example: mask 64 with artist "A" gives image "" but keeps artist "A". A null argument
        // whose bit is clear reaches the twelve-argument constructor and fails its check.
        this(id, uri, url, name, duration, timeAdded, (mask & 64) != 0 ? "" : image, "", ".mp3", (mask & 512) != 0 ? "" : artist, (mask & 1024) != 0 ? "" : albumName, "");
    }

    public Audio(long id, Uri uri, String url, String name, int duration, int timeAdded, String image, String description, String ex, String artist, String albumName, String noiseType) {
        // Every reference parameter is checked, so no String or Uri field of an Audio built here
        // is null. Each check throws, naming the parameter.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(ex, "ex");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(noiseType, "noiseType");
        this.id = id;
        this.uri = uri;
        this.url = url;
        this.name = name;
        this.duration = duration;
        this.timeAdded = timeAdded;
        this.image = image;
        this.description = description;
        this.extension = ex;
        this.artist = artist;
        this.albumName = albumName;
        this.noiseType = noiseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Audio)) {
            return false;
        }
        Audio audio = (Audio) obj;
        if (this.id != audio.id || !Intrinsics.areEqual(this.uri, audio.uri) || !Intrinsics.areEqual(this.url, audio.url) || !Intrinsics.areEqual(this.name, audio.name) || this.duration != audio.duration || this.timeAdded != audio.timeAdded || !Intrinsics.areEqual(this.image, audio.image) || !Intrinsics.areEqual(this.description, audio.description) || !Intrinsics.areEqual(this.extension, audio.extension) || !Intrinsics.areEqual(this.artist, audio.artist) || !Intrinsics.areEqual(this.albumName, audio.albumName) || !Intrinsics.areEqual(this.noiseType, audio.noiseType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the fields in declaration order with multiplier 31. The long id is reduced to an
        // int by xoring its high and low halves, so objects that are equal under equals produce
        // the same value.
        return this.noiseType.hashCode() + HashCodes.accumulate(this.albumName, HashCodes.accumulate(this.artist, HashCodes.accumulate(this.extension, HashCodes.accumulate(this.description, HashCodes.accumulate(this.image, (Integer.hashCode(this.timeAdded) + ((Integer.hashCode(this.duration) + HashCodes.accumulate(this.name, HashCodes.accumulate(this.url, (this.uri.hashCode() + (((int) (id ^ (id >>> 32))) * 31)) * 31, 31), 31)) * 31)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        long id = this.id;
        Uri uri = this.uri;
        String url = this.url;
        String name = this.name;
        int duration = this.duration;
        int timeAdded = this.timeAdded;
        String image = this.image;
        String description = this.description;
        String extension = this.extension;
        String artist = this.artist;
        String albumName = this.albumName;
        String noiseType = this.noiseType;
        StringBuilder sb = new StringBuilder();
        sb.append("Audio(id=");
        sb.append(id);
        sb.append(", uri=");
        sb.append(uri);
        sb.append(", url=");
        sb.append(url);
        sb.append(", name=");
        sb.append(name);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", timeAdded=");
        sb.append(timeAdded);
        sb.append(", image=");
        sb.append(image);
        sb.append(", description=");
        sb.append(description);
        // The extension is labelled "ex", the constructor parameter name, rather than the field
        // name.
        sb.append(", ex=");
        sb.append(extension);
        sb.append(", artist=");
        sb.append(artist);
        sb.append(", albumName=");
        sb.append(albumName);
        sb.append(", noiseType=");
        sb.append(noiseType);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // This order is the wire format: id, uri, then the strings and ints as declared. A reader
        // that skips or swaps one entry misreads everything after it.
        dest.writeLong(this.id);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.duration);
        dest.writeInt(this.timeAdded);
        dest.writeString(this.image);
        dest.writeString(this.description);
        dest.writeString(this.extension);
        dest.writeString(this.artist);
        dest.writeString(this.albumName);
        dest.writeString(this.noiseType);
    }
}
