/*
 * Describes one noise type for the list and can travel in a Parcel. writeToParcel writes the
 * type's name, title, icon and unit in that order, and CREATOR reads them back in the same order.
 * The constructor's mask can drop the unit.
 */
package noise;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of the noise-type list: its type, title, icon and the unit of its level value (dB, Hz
 * or none).
 */
public final class NoiseOption implements Parcelable {
    public static final Parcelable.Creator<NoiseOption> CREATOR = new Parcelable.Creator<NoiseOption>() {
        @Override
        public NoiseOption createFromParcel(Parcel parcel) {
            // Reads must follow the write order exactly. The mask of 0 keeps whatever unit was
            // read, including null.
            return new NoiseOption(NoiseType.valueOf(parcel.readString()), parcel.readString(), parcel.readInt(),
                    parcel.readString(), 0);
        }

        @Override
        public NoiseOption[] newArray(int size) {
            return new NoiseOption[size];
        }
    };
    public final NoiseType type;
    public final String title;
    public final int icon;
    public final String unit;

    // Bit 32 of mask leaves the unit out.
    public NoiseOption(NoiseType type, String title, int icon, String unit, int mask) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.title = title;
        this.icon = icon;
        // With mask 0 or 16 the given unit is kept, and with mask 32 or 48 it becomes null.
        this.unit = (mask & 32) != 0 ? null : unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The enum's name is written so that NoiseType.valueOf can restore it. valueOf throws
        // IllegalArgumentException if the name is not a current constant.
        dest.writeString(this.type.name());
        dest.writeString(this.title);
        dest.writeInt(this.icon);
        dest.writeString(this.unit);
    }
}
