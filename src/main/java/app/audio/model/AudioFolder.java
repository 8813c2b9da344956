/*
 * Pairs a folder name with its Audio list. equals and hashCode use both, and writeToParcel emits
 * the name, the list size and then each Audio inline.
 */
package app.audio.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioFolder implements Parcelable {
    public static final Parcelable.Creator<AudioFolder> CREATOR = new ModelCreator(3);
    public final String name;
    /**
     * Only name is null-checked. The list is stored as passed, without copying, so later changes
     * to it show up in equals, hashCode and the parcel.
     */
    public final ArrayList audios;

    public AudioFolder(String name, ArrayList audios) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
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
        if (!(obj instanceof AudioFolder)) {
            return false;
        }
        AudioFolder audioFolder = (AudioFolder) obj;
        if (!Intrinsics.areEqual(this.name, audioFolder.name) || !Intrinsics.areEqual(this.audios, audioFolder.audios)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.audios.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AudioFolder(name=" + this.name + ", audios=" + this.audios + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.name);
        ArrayList list = this.audios;
        // Writing the size before the elements lets a reader loop exactly that many times. With
        // three songs this writes the name, 3, then three Audio records.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Audio) it.next()).writeToParcel(parcel, flags);
        }
    }
}
