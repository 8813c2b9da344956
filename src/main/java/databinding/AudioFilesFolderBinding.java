/*
 * Holds the views of the audio folder layout, all passed in by the caller, under a FrameLayout
 * root that getRoot returns. Four extra fields give other names to views already held, and no id
 * lookup is done, so each field is non-null whenever its argument is.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout audio_files_folder. */
public final class AudioFilesFolderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayoutCompat bottomLayout;
    public final LinearLayoutCompat filesLayout;
    public final RecyclerView optionsRecyclerView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tv4;
    public final AppCompatTextView tvSelectAll;
    public final AppCompatTextView tvNoData;
    public final View btnBack;
    public final View fileList;
    public final View folderList;
    public final TextView tvTitle;

    // The aliases are the views the folder screen switches between: the folder list, and the
    // opened folder's header (its name and the way back) and files.
    public AudioFilesFolderBinding(FrameLayout rootView, LinearLayoutCompat bottomLayout, LinearLayoutCompat filesLayout, RecyclerView optionsRecyclerView, RecyclerView recyclerView, AppCompatTextView tv4, AppCompatTextView tvSelectAll, AppCompatTextView tvNoData) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.filesLayout = filesLayout;
        this.optionsRecyclerView = optionsRecyclerView;
        this.recyclerView = recyclerView;
        this.tv4 = tv4;
        this.tvSelectAll = tvSelectAll;
        this.tvNoData = tvNoData;
        // btnBack is filesLayout, fileList is bottomLayout, folderList is recyclerView and tvTitle
        // is tv4. These are the same objects, so showing, hiding or setting text through one name
        // affects the other.
        this.btnBack = filesLayout;
        this.fileList = bottomLayout;
        this.folderList = recyclerView;
        this.tvTitle = tv4;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
