/*
 * Wraps an included LinearLayout as a view binding whose root is that layout; bind builds one from
 * an inflated view, and getRoot hands the same layout back.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of an included LinearLayout: the banner slot, or an empty-list message (kind 1). */
public final class IncludeBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final int kind;

    public IncludeBinding(LinearLayout rootLayout, int kind) {
        this.rootLayout = rootLayout;
        this.kind = kind;
    }

    public static IncludeBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // bind always sets kind 0, and a view that is not a LinearLayout fails here with a
        // ClassCastException.
        return new IncludeBinding((LinearLayout) view, 0);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
