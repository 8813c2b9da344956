/*
 * Binds each VideoItem to a grid cell: a Glide thumbnail sized from a saved screen width, the
 * formatted duration, and a click routed through a LambdaDispatcher with kind 13.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import adapter.BaseBindingAdapter;
import app.base.ActionLambda;
import app.databinding.ItemMediaBinding;
import app.dispatch.LambdaDispatcher;
import app.format.TimeFormat;
import app.prefs.AdPreferences;
import app.view.ViewUtils;
import home.HomeViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import video.VideoItem;

/** The video browser's grid: a thumbnail a third of the screen wide and the duration per video. */
public final class VideoViewHolderFragment extends BaseBindingAdapter {
    public final HomeViewModel viewModel;
    public final Context context;
    /**
     * Created on first use from an ActionLambda, then the same AdPreferences value is reused for
     * every bind.
     */
    public final Lazy sharedPref = LazyKt.lazy(new ActionLambda(13, this));
    public Function1 onItemClick;

    public VideoViewHolderFragment(HomeViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemMediaBinding.inflate(LayoutInflater.from(context), parent);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemMediaBinding binding = (ItemMediaBinding) viewBinding;
        VideoItem video = (VideoItem) item;
        // The height is a third of the stored "screen_width", so 1080 gives 360 px. If the key was
        // never saved it falls back to 0, and the thumbnail gets no height.
        binding.thumbnail.getLayoutParams().height = ((AdPreferences) sharedPref.getValue()).sharedPref.getInt("screen_width", 0) / 3;
        Glide.with(context).load(video.uri).into(binding.thumbnail);
        binding.durationText.setText(TimeFormat.formatDuration(video.duration));
        // The more button is hidden for every video in this list.
        ViewUtils.hide(binding.moreButton);
        ViewUtils.onClick(binding.rootView, new LambdaDispatcher(13, this, video));
    }
}
