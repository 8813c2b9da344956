/*
 * Rebuilds the audio, video and export models from a Parcel, with kind choosing which one
 * createFromParcel and newArray produce. Small static readers are shared: nested audios, audio
 * lists, noise settings and videos are read by the same helpers wherever they appear. As a result,
 * the byte layout of a nested model matches that of a top-level one.
 */
package app.audio.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.export.DataExport;
import app.export.ExportedData;
import kotlin.jvm.internal.Intrinsics;
import noise.NoiseType;
import video.VideoItem;
import video.VideoSelectExtra;

import java.util.ArrayList;

/**
 * The CREATOR of the app's parcelable models; kind picks the model, and each branch reads the
 * fields in the order that model's writeToParcel writes them.
 */
public final class ModelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    private static Audio readAudio(Parcel parcel) {
        return new Audio(parcel.readLong(), (Uri) parcel.readParcelable(Audio.class.getClassLoader()), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    private static ArrayList readAudios(Parcel parcel) {
        // The list is stored as a count followed by that many audios; a count of 0 gives an empty
        // list.
        int count = parcel.readInt();
        ArrayList audios = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            audios.add(readAudio(parcel));
        }
        return audios;
    }

    private static AudioRemoveNoise readAudioRemoveNoise(Parcel parcel) {
        Audio audio = readAudio(parcel);
        // valueOf needs the exact enum name: an unknown name throws IllegalArgumentException and a
        // null string throws NullPointerException.
        NoiseType noiseType = NoiseType.valueOf(parcel.readString());
        String intensity = parcel.readString();
        // Each nullable value comes after an int flag. A flag of 0 means null and nothing more is
        // read; any other flag means the value follows, so 1 then 500 gives 500.
        Integer highPassValue = parcel.readInt() == 0 ? null : parcel.readInt();
        Integer lowPassValue = parcel.readInt() == 0 ? null : parcel.readInt();
        Integer noiseValue = parcel.readInt() == 0 ? null : parcel.readInt();
        Float start = parcel.readInt() == 0 ? null : parcel.readFloat();
        Float end = parcel.readInt() == 0 ? null : parcel.readFloat();
        return new AudioRemoveNoise(audio, noiseType, intensity, highPassValue, lowPassValue, noiseValue, start, end);
    }

    private static VideoItem readVideo(Parcel parcel) {
        // Uses the same presence flag as the nullable numbers: a 0 leaves the video null without
        // reading any of its fields.
        return parcel.readInt() == 0 ? null : readVideoItem(parcel);
    }

    private static VideoItem readVideoItem(Parcel parcel) {
        return new VideoItem(parcel.readLong(), (Uri) parcel.readParcelable(VideoItem.class.getClassLoader()), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Kinds 0 to 7 and 9 have their own branch; 8 and any other value fall to the ExportedData
        // branch.
        switch (this.kind) {
            case 0:
                return readAudio(parcel);
            case 1:
                // Java evaluates arguments left to right, so the two strings are read before the
                // audio list.
                return new AudioAlbum(parcel.readString(), parcel.readString(), readAudios(parcel));
            case 2: {
                // Here the read order (name, audios, int) differs from the constructor's order, so
                // the first two go into locals before the int is read.
                String name = parcel.readString();
                ArrayList audios = readAudios(parcel);
                return new AudioArtist(parcel.readInt(), name, audios);
            }
            case 3:
                return new AudioFolder(parcel.readString(), readAudios(parcel));
            case 4:
                return readAudioRemoveNoise(parcel);
            case 5: {
                // The audio list has a presence flag of its own, so DetailAudio may get a null
                // list rather than an empty one.
                ArrayList audios = parcel.readInt() == 0 ? null : readAudios(parcel);
                return new DetailAudio(audios, parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                        parcel.readInt(), parcel.readString());
            }
            case 6:
                return readVideoItem(parcel);
            case 7:
                return new DataExport(readAudioRemoveNoise(parcel), readVideo(parcel));
            case 9:
                return new VideoSelectExtra(parcel.readInt() == 0 ? null : readAudio(parcel), readVideoItem(parcel));
            default:
                return new ExportedData(parcel.readInt() == 0 ? null : readAudio(parcel), readVideo(parcel));
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Gives the same model type as createFromParcel for each kind.
        switch (this.kind) {
            case 0:
                return new Audio[size];
            case 1:
                return new AudioAlbum[size];
            case 2:
                return new AudioArtist[size];
            case 3:
                return new AudioFolder[size];
            case 4:
                return new AudioRemoveNoise[size];
            case 5:
                return new DetailAudio[size];
            case 6:
                return new VideoItem[size];
            case 7:
                return new DataExport[size];
            case 9:
                return new VideoSelectExtra[size];
            default:
                return new ExportedData[size];
        }
    }
}
