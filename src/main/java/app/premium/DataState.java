/*
 * A RepositoryState that carries loaded data; the premium screen reads it as a product list, and
 * buyPremium reads it as one product. Equality and hash code follow the data alone, with null data
 * hashing to 0.
 */
package app.premium;

import kotlin.jvm.internal.Intrinsics;

public final class DataState extends RepositoryState {
    public final Object data;

    public DataState(Object data) {
        super();
        this.data = data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataState)) {
            return false;
        } else {
            DataState otherData = (DataState)other;
            return Intrinsics.areEqual(this.data, otherData.data);
        }
    }

    public final int hashCode() {
        Object data = this.data;
        return data == null ? 0 : data.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
