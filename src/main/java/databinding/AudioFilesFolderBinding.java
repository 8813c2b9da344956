package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout audio_files_folder. */
public final class AudioFilesFolderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayoutCompat bottom;
    public final LinearLayoutCompat recycler;
    public final RecyclerView foldersRecycler;
    public final RecyclerView recycler2;
    public final AppCompatTextView tv1;
    public final AppCompatTextView tv2;
    public final AppCompatTextView tv4;
    public final View bottomLayout;
    public final View filesLayout;
    public final RecyclerView optionsRecyclerView;
    public final RecyclerView recyclerView;
    public final View tvNoData;
    public final View tvSelectAll;

    public AudioFilesFolderBinding(FrameLayout rootView, LinearLayoutCompat bottom, LinearLayoutCompat recycler, RecyclerView foldersRecycler, RecyclerView recycler2, AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv4) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.recycler = recycler;
        this.foldersRecycler = foldersRecycler;
        this.recycler2 = recycler2;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.bottomLayout = (View) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.bottomLayout);
        this.filesLayout = (View) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.filesLayout);
        this.optionsRecyclerView = (RecyclerView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.optionsRecyclerView);
        this.recyclerView = (RecyclerView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.recyclerView);
        this.tvNoData = (View) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvNoData);
        this.tvSelectAll = (View) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvSelectAll);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
