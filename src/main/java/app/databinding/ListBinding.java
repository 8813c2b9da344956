/*
 * Holds the views of fragment_list: a RecyclerView, an empty-state text and an included
 * empty-state block. Every inflate overload ends in the three-argument form, which inflates the
 * layout and hands its root to bind, where each child is found once by id.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_list. */
public final class ListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recycler;
    public final TextView emptyView;
    public final IncludeEmptyBinding include;

    public ListBinding(FrameLayout rootView, RecyclerView recycler, TextView emptyView, IncludeEmptyBinding include) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.include = include;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.fragment_list, parent, attachToParent));
    }

    public static ListBinding bind(android.view.View view) {
        // findViewById searches the whole subtree, so the included block's views are found from
        // this root; a missing id leaves the recycler or emptyView field null, since casting null
        // succeeds.
        return new ListBinding((FrameLayout) view,
                (RecyclerView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.recycler),
                (TextView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.emptyView),
                IncludeEmptyBinding.bind(view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.include)));
    }
}
