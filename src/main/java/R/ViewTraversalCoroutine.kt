package R

import android.view.View
import android.view.ViewGroup

class ViewTraversalCoroutine(val view: View) {
    // Yields the view itself, then every view below it when it is a ViewGroup.
    fun traverse(): Sequence<View> = sequence {
        // The root comes first, even when it is not a ViewGroup.
        yield(view)
        if (view is ViewGroup) {
            yieldAll(ViewTreeIterator(app.ui.ArrayIterator(2, view)))
        }
    }
}
