/*
 * Holds the views of fragment_playback: a RecyclerView and an empty-state block given as a nested
 * IncludeBinding, so a screen reaches both the list and the empty block; it has no inflate or
 * bind.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import binding.IncludeBinding;

/** Binding of layout fragment_playback. */
public final class PlaybackBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final IncludeBinding emptyState;
    public final RecyclerView recycler;

    public PlaybackBinding(FrameLayout rootView, IncludeBinding emptyState, RecyclerView recycler) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.recycler = recycler;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
