/*
 * Groups Audio items under an album name and a singer name. It parcels them by writing the two
 * names, then the list size, then each Audio in place through its own writeToParcel. equals and
 * hashCode compare both names and the whole list.
 */
package app.audio.model;

import kotlin.jvm.internal.Intrinsics;
import util.HashCodes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioAlbum implements Parcelable {
    public static final Parcelable.Creator<AudioAlbum> CREATOR = new ModelCreator(1);
    public final String albumName;
    public final String singerName;
    /**
     * A raw list that the constructor does not null-check. writeToParcel casts each element to
     * Audio, so any other element type throws ClassCastException while writing.
     */
    public final ArrayList audios;

    public AudioAlbum(String albumName, String singerName, ArrayList audios) {
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(singerName, "singerName");
        this.albumName = albumName;
        this.singerName = singerName;
        this.audios = audios;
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
        if (!(obj instanceof AudioAlbum)) {
            return false;
        }
        AudioAlbum audioAlbum = (AudioAlbum) obj;
        if (!Intrinsics.areEqual(this.albumName, audioAlbum.albumName) || !Intrinsics.areEqual(this.singerName, audioAlbum.singerName) || !Intrinsics.areEqual(this.audios, audioAlbum.audios)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines albumName, singerName and the list in that order with multiplier 31, the same
        // fields that equals compares.
        return this.audios.hashCode() + HashCodes.accumulate(this.singerName, this.albumName.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return "AudioAlbum(albumName=" + this.albumName + ", singerName=" + this.singerName + ", audios=" + this.audios + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.albumName);
        parcel.writeString(this.singerName);
        ArrayList list = this.audios;
        // The count comes first so a reader knows how many inline Audio records follow; an empty
        // list writes just 0 here.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Audio) it.next()).writeToParcel(parcel, flags);
        }
    }
}
