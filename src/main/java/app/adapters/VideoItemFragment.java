/*
 * Binds each VideoFolder to a row showing its name and how many videos it holds, and routes row
 * clicks through a LambdaDispatcher.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import adapter.BaseBindingAdapter;
import app.databinding.ItemFolderBinding;
import app.dispatch.LambdaDispatcher;
import app.view.ViewUtils;
import kotlin.jvm.functions.Function1;
import video.VideoFolder;

/** The video browser's folders: name and number of videos. */
public final class VideoItemFragment extends BaseBindingAdapter {
    /**
     * Set by the owner after construction; it is null until then.
     */
    public Function1 onItemClick;

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemFolderBinding binding = (ItemFolderBinding) viewBinding;
        VideoFolder folder = (VideoFolder) item;
        binding.nameView.setText(folder.name);
        // The count is the size of the folder's video list, turned into text so setText does not
        // read it as a string resource id.
        binding.countView.setText(String.valueOf(folder.videos.size()));
        ViewUtils.onClick(binding.rootView, new LambdaDispatcher(14, this, folder));
    }
}
