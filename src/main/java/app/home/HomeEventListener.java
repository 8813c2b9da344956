/*
 * Acts as one Kotlin one-argument callback for HomeFragment, with the kind set at construction
 * deciding how the argument is read. Kinds 0 and 1 handle the back arrow click and the system back
 * press by asking the activity to show an interstitial with an AdapterFactory that navigates back.
 * Kind 2 starts a view model task and toggles the lists. Kinds 3 and 4 feed LiveData lists into
 * the adapters, kind 5 handles a video tap, and any other kind handles a category tap. Every case
 * returns Unit.
 */
package app.home;


import app.dispatch.LiveDataObserver;
import home.HomeViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.adapters.VideoItemFragment;
import app.adapters.VideoViewHolderFragment;
import app.ads.base.BaseAdActivity;
import app.dispatch.LambdaDispatcher;
import video.VideoFolder;
import video.VideoItem;
import adapter.BaseBindingAdapter;
import app.view.ViewUtils;
import app.viewmodels.HomeViewModelTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.dalravik.noisereduser.removenoise.manipulation.R;

// Handles the home screen's one-argument callbacks, selected by kind.
public final class HomeEventListener implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeEventListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeFragment fragment;
                AdapterFactory factory = new AdapterFactory(fragment = this.fragment, 1);
                ((BaseAdActivity) fragment.requireActivity()).showInterstitialThen(factory);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((androidx.activity.OnBackPressedCallback) obj, "$this$addCallback");
                HomeFragment fragment;
                AdapterFactory factory = new AdapterFactory(fragment = this.fragment, 0);
                ((BaseAdActivity) fragment.requireActivity()).showInterstitialThen(factory);
                break;
            }
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeFragment fragment2 = this.fragment;
                HomeViewModel viewModel = fragment2.getHomeViewModel();
                // Launched in the view model's scope, which runs on the main dispatcher by default
                // and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new HomeViewModelTask(viewModel, null, 0));
                fragment2.toggleListVisibility();
                break;
            case 3:
                List list = (List) obj;
                boolean isEmpty = list.isEmpty();
                HomeFragment fragment3 = this.fragment;
                // An empty list hides both lists and shows the no-videos view, while a non-empty
                // list shows only the video list. The list is submitted in both cases, so an empty
                // list also clears the adapter.
                if (isEmpty) {
                    ViewUtils.hide(fragment3.getBinding().rvVideo);
                    ViewUtils.hide(fragment3.getBinding().rvCategory);
                    ViewUtils.show(fragment3.getBinding().includeEmptyBinding.root);
                    fragment3.getBinding().includeEmptyBinding.tvNodata.setText(fragment3.getString(R.string.no_videos));
                } else {
                    ViewUtils.show(fragment3.getBinding().rvVideo);
                    ViewUtils.hide(fragment3.getBinding().rvCategory);
                    ViewUtils.hide(fragment3.getBinding().includeEmptyBinding.root);
                }
                ((VideoViewHolderFragment) fragment3.videoAdapter.getValue()).submitList(list);
                break;
            case 4:
                List list2 = (List) obj;
                BaseBindingAdapter adapter = (VideoItemFragment) this.fragment.categoryAdapter.getValue();
                // Throws if the categories LiveData emits null, before the adapter is touched.
                Intrinsics.checkNotNull(list2);
                adapter.submitList(list2);
                break;
            case 5:
                VideoItem item = (VideoItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // Hands the tapped item and this fragment to the dispatcher under kind 15.
                LiveDataObserver.observe(item, new LambdaDispatcher(15, this.fragment, item));
                break;
            default:
                VideoFolder category = (VideoFolder) obj;
                Intrinsics.checkNotNullParameter(category, "it");
                HomeFragment fragment4 = this.fragment;
                fragment4.getBinding().tvCategory.setText(category.name);
                // postValue delivers later on the main thread, so the case 3 handler runs after
                // the toggle below and sets list visibility again based on whether the category's
                // video list is empty.
                fragment4.getHomeViewModel().getVideos().postValue(category.videos);
                fragment4.toggleListVisibility();
                break;
        }
        return Unit.INSTANCE;
    }
}
