/*
 * Holds the views of the audio file browser layout under a FrameLayout root that getRoot returns.
 * Five views are passed in, four alias fields reuse them, and loadingView is looked up by id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout audio_load_files. */
public final class AudioLoadFilesBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayoutCompat contentLayout;
    public final RecyclerView fileRecyclerView;
    public final AppCompatTextView tvSelectAll;
    public final AppCompatTextView tvFileManager;
    public final AppCompatTextView tvRootPath;
    public final RecyclerView listView;
    public final AppCompatTextView tvPath;
    public final View btnBack;
    public final View emptyView;
    public final View loadingView;

    public AudioLoadFilesBinding(FrameLayout rootView, LinearLayoutCompat contentLayout, RecyclerView fileRecyclerView, AppCompatTextView tvSelectAll, AppCompatTextView tvFileManager, AppCompatTextView tvRootPath) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fileRecyclerView = fileRecyclerView;
        this.tvSelectAll = tvSelectAll;
        this.tvFileManager = tvFileManager;
        this.tvRootPath = tvRootPath;
        // listView is fileRecyclerView, tvPath is tvRootPath, btnBack is contentLayout and
        // emptyView is tvSelectAll. These are shared objects, not copies.
        this.listView = fileRecyclerView;
        this.tvPath = tvRootPath;
        this.btnBack = contentLayout;
        this.emptyView = tvSelectAll;
        // Null if the layout has no loadingView id, since findViewById returns null on a miss.
        this.loadingView = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.loadingView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
