package app.databinding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import binding.IncludeBinding;

/** Binding of layout playback. */
public final class PlaybackBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final IncludeBinding includeBinding;
    public final RecyclerView recyclerView;
    public final RecyclerView recycler;

    public PlaybackBinding(FrameLayout rootView, IncludeBinding includeBinding, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includeBinding = includeBinding;
        this.recyclerView = recyclerView;
        this.recycler = (RecyclerView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.recycler);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
