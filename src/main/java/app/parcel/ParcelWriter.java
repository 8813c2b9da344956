/*
 * Walks and writes a Parcel laid out as a run of fields, each headed by two ints: its total size
 * in bytes, header included, and its id. seekField reads these headers to jump from field to
 * field. beginField writes them and fills in each size afterwards. createIndentedWriter opens a
 * writer over a nested range that shares the same three maps.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import com.google.android.gms.internal.play_billing.H0_2;

import t.e_2;

public final class ParcelWriter extends BaseParcelWriter {
    public int currentTag;
    public final int endPos;
    public final Parcel parcel;
    public int position;
    public final int startPos;
    public final String indent;
    public int currentField = -1;
    public final SparseIntArray fieldStarts = new SparseIntArray();

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new e_2(0), new e_2(0), new e_2(0));
    }

    public ParcelWriter(Parcel parcel, int startPos, int endPos, String indent, e_2 sizeMap, e_2 tagMap, e_2 keyMap) {
        super(sizeMap, tagMap, keyMap);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.position = startPos;
        this.currentTag = -1;
        this.indent = indent;
    }

    // Skips ahead field by field until the requested tag is found or passed.
    @Override
    public final boolean seekField(int tag) {
        while (this.position < this.endPos) {
            int current = this.currentTag;
            if (current == tag) {
                return true;
            }
            // Ids are compared as decimal strings: current 5 against wanted 3 stops the search,
            // but current 10 against wanted 2 keeps scanning, because "10" sorts before "2".
            if (String.valueOf(current).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            int size = this.parcel.readInt();
            this.currentTag = this.parcel.readInt();
            // position moves past the whole field, so the next pass of the loop reads the
            // following header.
            this.position += size;
        }
        return this.currentTag == tag;
    }

    @Override
    public final ParcelWriter createIndentedWriter() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.position;
        // When nothing has been read yet, the nested range runs to this writer's own end.
        if (end == this.startPos) {
            end = this.endPos;
        }
        return new ParcelWriter(parcel, dataPosition, end, H0_2.p(new StringBuilder(), this.indent, "  "), this.sizeMap, this.tagMap, this.keyMap);
    }

    // Writes the size of the previous field back into its header, then starts a new field header.
    @Override
    public final void beginField(int id) {
        int previous = this.currentField;
        SparseIntArray sparseIntArray = this.fieldStarts;
        Parcel parcel = this.parcel;
        if (previous >= 0) {
            int start = sparseIntArray.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            // For example, a field that started at 100, with the parcel now at 140, gets size 40
            // patched into its header.
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = id;
        sparseIntArray.put(id, parcel.dataPosition());
        // Zero holds the size slot until the next beginField overwrites it.
        parcel.writeInt(0);
        parcel.writeInt(id);
    }
}
