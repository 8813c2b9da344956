/*
 * Holds an artist name, its Audio list and an album count. It parcels them as the name, the list
 * size, each Audio inline, then the count. The constructor takes the count first, unlike the field
 * order and the parcel order.
 */
package app.audio.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioArtist implements Parcelable {
    public static final Parcelable.Creator<AudioArtist> CREATOR = new ModelCreator(2);
    public final String name;
    /**
     * Not null-checked; every element is cast to Audio when parcelling.
     */
    public final ArrayList audios;
    public final int numberOfAlbums;

    public AudioArtist(int numberOfAlbums, String name, ArrayList audios) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.audios = audios;
        this.numberOfAlbums = numberOfAlbums;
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
        if (!(obj instanceof AudioArtist)) {
            return false;
        }
        AudioArtist audioArtist = (AudioArtist) obj;
        if (!Intrinsics.areEqual(this.name, audioArtist.name) || !Intrinsics.areEqual(this.audios, audioArtist.audios) || this.numberOfAlbums != audioArtist.numberOfAlbums) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines name, list and count in that order with multiplier 31.
        return Integer.hashCode(this.numberOfAlbums) + ((this.audios.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "AudioArtist(name=" + this.name + ", audios=" + this.audios + ", numberOfAlbums=" + this.numberOfAlbums + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.name);
        ArrayList list = this.audios;
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Audio) it.next()).writeToParcel(parcel, flags);
        }
        // Written after the list, so a reader must consume the size-prefixed Audio records before
        // reading this int. For an empty list the sequence is the name, 0, then the count.
        parcel.writeInt(this.numberOfAlbums);
    }
}
