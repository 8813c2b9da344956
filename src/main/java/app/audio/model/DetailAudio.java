/*
 * Carries an optional Audio list, three name strings, song and album counts, and a type string.
 * The mask constructor swaps chosen arguments for "" or 0 before delegating to the main
 * constructor, which rejects null strings. The list is the only field that may be null, and both
 * hashCode and writeToParcel handle that case explicitly.
 */
package app.audio.model;

import kotlin.jvm.internal.Intrinsics;
import util.HashCodes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class DetailAudio implements Parcelable {
    public static final Parcelable.Creator<DetailAudio> CREATOR = new ModelCreator(5);
    public final int numberAlbum;
    public final String nameSingle;
    public final int numberSong;
    public final String nameAltis;
    public final String nameAlbum;
    public final String type;
    /**
     * A raw list that may hold only Audio elements, since writeToParcel casts each one.
     */
    public final java.util.ArrayList audios;

    // Bits of mask select defaults: 2 -> nameAlbum, 4 -> nameAltis, 16 -> nameSingle, 32 -> numberAlbum
    public DetailAudio(java.util.ArrayList audios, String nameAlbum, String nameAltis, int numberSong, String nameSingle, int numberAlbum, String type, int mask) {
        // type, numberSong and audios pass through unchanged whatever the mask. Example: mask 6
        // sets bits 2 and 4, so nameAlbum and nameAltis become "" while nameSingle and numberAlbum
        // keep their arguments. Mask 54 replaces all four defaultable fields.
        this(audios, (mask & 2) != 0 ? "" : nameAlbum, (mask & 4) != 0 ? "" : nameAltis, numberSong, (mask & 16) != 0 ? "" : nameSingle, (mask & 32) != 0 ? 0 : numberAlbum, type);
    }

    /**
     * numberSong comes before numberAlbum, the reverse of the field declaration order. audios is not
     * checked and may be null.
     */
    public DetailAudio(java.util.ArrayList audios, String nameAlbum, String nameAltis, int numberSong, String nameSingle, int numberAlbum, String type) {
        Intrinsics.checkNotNullParameter(nameAlbum, "nameAlbum");
        Intrinsics.checkNotNullParameter(nameAltis, "nameAltis");
        Intrinsics.checkNotNullParameter(nameSingle, "nameSingle");
        Intrinsics.checkNotNullParameter(type, "type");
        this.audios = audios;
        this.nameAlbum = nameAlbum;
        this.nameAltis = nameAltis;
        this.numberSong = numberSong;
        this.nameSingle = nameSingle;
        this.numberAlbum = numberAlbum;
        this.type = type;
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
        if (!(obj instanceof DetailAudio)) {
            return false;
        }
        DetailAudio detailAudio = (DetailAudio) obj;
        // The list is compared with null-aware equality, so two instances that both have null
        // lists can be equal.
        if (!Intrinsics.areEqual(this.audios, detailAudio.audios) || !Intrinsics.areEqual(this.nameAlbum, detailAudio.nameAlbum) || !Intrinsics.areEqual(this.nameAltis, detailAudio.nameAltis) || this.numberSong != detailAudio.numberSong || !Intrinsics.areEqual(this.nameSingle, detailAudio.nameSingle) || this.numberAlbum != detailAudio.numberAlbum || !Intrinsics.areEqual(this.type, detailAudio.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        java.util.ArrayList audios = this.audios;
        // A null list contributes 0 as the starting term. The rest folds nameAlbum, nameAltis,
        // numberSong, nameSingle, numberAlbum and type in constructor order with multiplier 31.
        return this.type.hashCode() + ((Integer.hashCode(this.numberAlbum) + HashCodes.accumulate(this.nameSingle, (Integer.hashCode(this.numberSong) + HashCodes.accumulate(this.nameAltis, HashCodes.accumulate(this.nameAlbum, (audios == null ? 0 : audios.hashCode()) * 31, 31), 31)) * 31, 31)) * 31);
    }

    @Override
    public String toString() {
        java.util.ArrayList audios = this.audios;
        String nameAlbum = this.nameAlbum;
        String nameAltis = this.nameAltis;
        int numberSong = this.numberSong;
        String nameSingle = this.nameSingle;
        int numberAlbum = this.numberAlbum;
        String type = this.type;
        StringBuilder sb = new StringBuilder();
        sb.append("DetailAudio(audios=");
        sb.append(audios);
        sb.append(", nameAlbum=");
        sb.append(nameAlbum);
        sb.append(", nameAltis=");
        sb.append(nameAltis);
        sb.append(", numberSong=");
        sb.append(numberSong);
        sb.append(", nameSingle=");
        sb.append(nameSingle);
        sb.append(", numberAlbum=");
        sb.append(numberAlbum);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        java.util.ArrayList audios = this.audios;
        // A leading 0/1 flag distinguishes a null list from an empty one. Null writes just 0, an
        // empty list writes 1 then size 0, and two songs write 1, 2 and two inline Audio records.
        if (audios == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(audios.size());
            Iterator it = audios.iterator();
            while (it.hasNext()) {
                ((Audio) it.next()).writeToParcel(dest, flags);
            }
        }
        // The remaining fields follow in constructor order, not declaration order, so the reader
        // must match this sequence exactly.
        dest.writeString(this.nameAlbum);
        dest.writeString(this.nameAltis);
        dest.writeInt(this.numberSong);
        dest.writeString(this.nameSingle);
        dest.writeInt(this.numberAlbum);
        dest.writeString(this.type);
    }
}
