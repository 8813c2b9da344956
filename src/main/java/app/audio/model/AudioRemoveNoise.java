/*
 * Bundles an Audio and a NoiseType with optional settings: an intensity string, three integer
 * values, and a start and end. Only audio and the NoiseType are required. writeToParcel writes the
 * Audio inline, the enum as its constant name, then each nullable number behind a 0/1 presence
 * flag. hashCode treats each null as 0.
 */
package app.audio.model;

import noise.NoiseType;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioRemoveNoise implements Parcelable {
    public static final Parcelable.Creator<AudioRemoveNoise> CREATOR = new ModelCreator(4);
    public final Audio audio;
    /**
     * Required, and compared by reference in equals, which is exact for enum constants.
     */
    public final NoiseType noiseTypeEnum;
    public String intensity;
    public final Integer highPassValue;
    public final Integer lowPassValue;
    public final Integer noiseValue;
    /**
     * start and end, like intensity, are mutable and nullable. equals compares them through
     * Float.equals, so two NaN values count as equal while 0.0f and -0.0f do not.
     */
    public Float start;
    public Float end;

    public AudioRemoveNoise(Audio audio, NoiseType noiseType, String intensity, Integer highPassValue, Integer lowPassValue, Integer noiseValue, Float start, Float end) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(noiseType, "noiseTypeEnum");
        this.audio = audio;
        this.noiseTypeEnum = noiseType;
        this.intensity = intensity;
        this.highPassValue = highPassValue;
        this.lowPassValue = lowPassValue;
        this.noiseValue = noiseValue;
        this.start = start;
        this.end = end;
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
        if (!(obj instanceof AudioRemoveNoise)) {
            return false;
        }
        AudioRemoveNoise audioRemoveNoise = (AudioRemoveNoise) obj;
        if (!Intrinsics.areEqual(this.audio, audioRemoveNoise.audio) || this.noiseTypeEnum != audioRemoveNoise.noiseTypeEnum || !Intrinsics.areEqual(this.intensity, audioRemoveNoise.intensity) || !Intrinsics.areEqual(this.highPassValue, audioRemoveNoise.highPassValue) || !Intrinsics.areEqual(this.lowPassValue, audioRemoveNoise.lowPassValue) || !Intrinsics.areEqual(this.noiseValue, audioRemoveNoise.noiseValue) || !Intrinsics.areEqual(this.start, audioRemoveNoise.start) || !Intrinsics.areEqual(this.end, audioRemoveNoise.end)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.noiseTypeEnum.hashCode() + (this.audio.hashCode() * 31)) * 31;
        String intensity = this.intensity;
        int i = 0;
        // Each optional field adds 0 when null. An instance whose optional fields are all null
        // therefore hashes from audio and noiseTypeEnum alone, multiplied through the remaining
        // factors of 31.
        int hashCode2 = (hashCode + (intensity == null ? 0 : intensity.hashCode())) * 31;
        Integer highPassValue = this.highPassValue;
        int hashCode3 = (hashCode2 + (highPassValue == null ? 0 : highPassValue.hashCode())) * 31;
        Integer lowPassValue = this.lowPassValue;
        int hashCode4 = (hashCode3 + (lowPassValue == null ? 0 : lowPassValue.hashCode())) * 31;
        Integer noiseValue = this.noiseValue;
        int hashCode5 = (hashCode4 + (noiseValue == null ? 0 : noiseValue.hashCode())) * 31;
        Float start = this.start;
        int hashCode6 = (hashCode5 + (start == null ? 0 : start.hashCode())) * 31;
        Float end = this.end;
        if (end != null) {
            i = end.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        return "AudioRemoveNoise(audio=" + this.audio + ", noiseTypeEnum=" + this.noiseTypeEnum + ", intensity=" + this.intensity + ", highPassValue=" + this.highPassValue + ", lowPassValue=" + this.lowPassValue + ", noiseValue=" + this.noiseValue + ", start=" + this.start + ", end=" + this.end + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The Audio is written directly through its own writeToParcel rather than writeParcelable,
        // so no type header precedes it and the reader must rebuild it field by field in the same
        // order.
        this.audio.writeToParcel(parcel, flags);
        // The enum is written as its constant name string, so the reader must look it up by that
        // name.
        parcel.writeString(this.noiseTypeEnum.name());
        parcel.writeString(this.intensity);
        // Nullable values are written as a presence flag followed by the value
        Integer highPassValue = this.highPassValue;
        // For highPassValue 300 this writes 1 then 300; for null it writes only 0. Records
        // therefore differ in length, and the reader must check each flag before reading a value.
        if (highPassValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(highPassValue.intValue());
        }
        Integer lowPassValue = this.lowPassValue;
        if (lowPassValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(lowPassValue.intValue());
        }
        Integer noiseValue = this.noiseValue;
        if (noiseValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(noiseValue.intValue());
        }
        Float start = this.start;
        if (start == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The Float fields use the same flag scheme, but the value is written with writeFloat.
            parcel.writeFloat(start.floatValue());
        }
        Float end = this.end;
        if (end == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(end.floatValue());
        }
    }
}
