/*
 * Binds the empty-state layout. The inflate overloads default the parent to null and attaching to
 * false, then pass the tree to bind, which casts the root to LinearLayout for the constructor to
 * search.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout layout_empty. */
public final class IncludeEmptyBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView tvNodata;
    public final TextView tvNote;

    /**
     * container uses the emptyContainer id, not an id that matches the field name. All three
     * children are looked up once, here, and are null if absent.
     */
    public IncludeEmptyBinding(LinearLayout root) {
        this.root = root;
        this.container = (LinearLayout) root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.emptyContainer);
        this.tvNodata = (TextView) root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvNodata);
        this.tvNote = (TextView) root.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvNote);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeEmptyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeEmptyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // Passing a parent without attaching lets the inflater use the parent for layout params
        // while leaving insertion to the caller.
        return inflate(inflater, parent, false);
    }

    public static IncludeEmptyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.layout_empty, parent, attachToParent));
    }

    public static IncludeEmptyBinding bind(android.view.View view) {
        return new IncludeEmptyBinding((LinearLayout) view);
    }
}
