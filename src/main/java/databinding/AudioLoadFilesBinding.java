package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout audio_load_files. */
public final class AudioLoadFilesBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayoutCompat layout;
    public final RecyclerView recycler;
    public final AppCompatTextView selectAll;
    public final AppCompatTextView fileManager;
    public final AppCompatTextView rootPath;
    public final View contentLayout;
    public final RecyclerView fileRecyclerView;
    public final TextView tvRootPath;

    public AudioLoadFilesBinding(FrameLayout rootView, LinearLayoutCompat layout, RecyclerView recycler, AppCompatTextView selectAll, AppCompatTextView fileManager, AppCompatTextView rootPath) {
        this.rootView = rootView;
        this.layout = layout;
        this.recycler = recycler;
        this.selectAll = selectAll;
        this.fileManager = fileManager;
        this.rootPath = rootPath;
        this.contentLayout = (View) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.contentLayout);
        this.fileRecyclerView = (RecyclerView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.fileRecyclerView);
        this.tvRootPath = (TextView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvRootPath);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
