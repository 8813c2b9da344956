/*
 * Callback pair: onResult takes options and a value; onUpdate takes two lookup coroutines, an
 * index and a list.
 */
package app.model;

import java.util.ArrayList;

public interface StateListener {
    void onResult(A4.JsonReaderOptions jsonReaderOptions, Object obj);

    void onUpdate(PathLookupCoroutine pathLookupCoroutine, int index, ArrayList arrayList, PathLookupCoroutine pathLookupCoroutine2);
}
