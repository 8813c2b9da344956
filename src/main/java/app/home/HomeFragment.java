/*
 * Runs the home screen, a fragment that shows a grid of videos and a list of video categories,
 * with a banner and a collapsible native ad. The constructor sets up three lazies: the home view
 * model, whose factory comes from DefaultFactoryLookup, and the two adapters built by
 * AdapterFactory. setupContent observes the view model's video and category LiveData through
 * HomeEventListener and starts a load. restoreState wires the adapters, layout managers, click
 * handlers and the back callback. Which list is visible is switched by toggleListVisibility and by
 * the video observer.
 */
package app.home;

import kotlin.LazyKt;


import home.HomeViewModel;
import androidx.viewbinding.ViewBindings;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Lazy;

import app.adapters.VideoItemFragment;
import app.adapters.VideoViewHolderFragment;
import ads.AdRepoState;
import app.nativead2.NativeAdListener;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlinx.coroutines.Job;
import app.databinding.FragmentHomeBinding;
import binding.IncludeBinding;
import app.databinding.IncludeEmptyBinding;
import app.dispatch.LiveDataObserver;
import events.HomeReturnEvent;
import app.nativead.SwitchSupplierLambda;
import app.nativead.ViewModelOwnerLambda;
import app.navigation.FragmentNavigator;
import app.view.ViewUtils;
import app.viewmodels.HomeViewModelTask;


import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class HomeFragment extends BaseHiltFragment<FragmentHomeBinding> {
    public final kotlin.Lazy homeViewModel;
    public final Lazy videoAdapter;
    public final Lazy categoryAdapter;
    /**
     * Set to true in the constructor and returned by usesEventBus.
     */
    public final boolean adsEnabled;

    public HomeFragment() {
        super();
        OwnerLookup ownerLookup = new OwnerLookup(this, 0);
        // OwnerLookup kind 0 yields this fragment, and the supplier wraps it for the owner lazy.
        SwitchSupplierLambda ownerSupplier = new SwitchSupplierLambda(6, ownerLookup);
        // NONE skips synchronization, so this lazy must not be first read from more than one
        // thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy ownerLazy = kotlin.LazyKt.lazy(mode, ownerSupplier);
        // In AndroidX's createViewModelLazy, the arguments after the class are the store producer,
        // the extras producer and the factory producer, all built from the same owner lazy.
        kotlin.Lazy homeVM = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelOwnerLambda(ownerLazy, 4),
                new ViewModelOwnerLambda(ownerLazy, 5),
                new DefaultFactoryLookup(this, ownerLazy, 1));
        this.homeViewModel = homeVM;

        AdapterFactory af = new AdapterFactory(this, 3);
        // Kotlin's default lazy is synchronized and runs AdapterFactory kind 3 once, on the first
        // getValue, which requires the fragment to be attached.
        Lazy vv = LazyKt.lazy(af);
        this.videoAdapter = vv;

        AdapterFactory adapterFactory = new AdapterFactory(this, 4);
        // Kind 4 reaches AdapterFactory's default branch, which builds the category adapter.
        Lazy catAd = LazyKt.lazy(adapterFactory);
        this.categoryAdapter = catAd;

        this.adsEnabled = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The static flag is cleared before reloading, so each time the flag is raised it causes
        // one reload, on the next resume of a home fragment.
        if (AdRepoState.needsReload) {
            AdRepoState.needsReload = false;
            reloadNativeAd();
        }
    }

    @Override
    public final void setupContent() {
        HomeViewModel vm = getHomeViewModel();

        MutableLiveData liveData = vm.getVideos();
        HomeEventListener listener = new HomeEventListener(this, 3);
        // Observed with the fragment as lifecycle owner; each new list goes to HomeEventListener
        // kind 3.
        liveData.observe(this, new LiveDataObserver(listener, 7));

        MutableLiveData lv = (MutableLiveData) vm.categories.getValue();
        HomeEventListener uas = new HomeEventListener(this, 4);
        lv.observe(this, new LiveDataObserver(uas, 7));

        // Cancelling the previous job first keeps at most one load running when setupContent runs
        // again for the same view model.
        Job job = vm.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        kotlinx.coroutines.CoroutineScope homeScope = ViewModelKt.getViewModelScope(vm);
        // The load runs on the IO dispatcher inside viewModelScope, and its job is stored so the
        // next call can cancel it.
        Job finish = BuildersKt.launch(homeScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new HomeViewModelTask(vm, null, 1));
        vm.loadJob = finish;
    }

    @Override
    public final Object createBinding() {
        // Inflated without a parent and without attaching.
        View view = getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // id always holds the last ID looked up, so the exception below names the first missing
        // view; for example, if imgTo is absent, id is R.id.imgTo when the chain falls through.
        int id = R.id.banner_container;
        View ib = ViewBindings.findChildViewById(view, R.id.banner_container);
        if (ib != null) {
            IncludeBinding includeBinding = IncludeBinding.bind(ib);
            id = 2131361911;
            BigNativeAdView2 bigNativeAdView = (BigNativeAdView2) ViewBindings.findChildViewById(view, 2131361911);
            if (bigNativeAdView != null) {

                id = R.id.layoutHeader;
                ConstraintLayout ctl = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader);
                if (ctl != null) {

                    id = R.id.imgBtnAg;
                    AppCompatImageView imgBtnAg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBtnAg);
                    if (imgBtnAg != null) {

                        id = R.id.imgTo;
                        ImageView imgTo = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTo);
                        if (imgTo != null) {

                            id = R.id.includeEmptyBinding;
                            View ie = ViewBindings.findChildViewById(view, R.id.includeEmptyBinding);
                            if (ie != null) {
                                IncludeEmptyBinding includeEmptyBinding = IncludeEmptyBinding.bind(ie);
                                id = R.id.linlAg;
                                LinearLayout linlAg = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linlAg);
                                if (linlAg != null) {

                                    id = R.id.rvc2;
                                    RecyclerView rvc2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvc2);
                                    if (rvc2 != null) {

                                        id = R.id.rvc;
                                        RecyclerView rvc = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvc);
                                        if (rvc != null) {

                                            id = R.id.tvv;
                                            TextView tvv = (TextView) ViewBindings.findChildViewById(view, R.id.tvv);
                                            if (tvv != null) {
                                                FragmentHomeBinding binding = new FragmentHomeBinding((ConstraintLayout) view, includeBinding, bigNativeAdView, imgBtnAg, imgTo, includeEmptyBinding, linlAg, rvc2, rvc, tvv);
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final boolean usesEventBus() {
        return this.adsEnabled;
    }

    @Override
    public final void onContentReady() {
        AdapterFactory res = new AdapterFactory(this, 2);
        BigNativeAdView2 adHolder = this.getBinding().bigNativeAdView;
        // When the ad view collapses, AdapterFactory kind 2 hides it.
        adHolder.setOnCollapseListener(res);
    }

    @Override
    public final boolean isBannerEnabled() {
        // Defaults to true when the preference key is absent.
        return getSharedPref().sharedPref.getBoolean("banner_inapp_on_off", true);
    }

    @Override
    public final boolean isNativeAdEnabled() {
        // Pushes the preference into the ad view before returning it; the key is read twice, with
        // a default of true both times.
        this.getBinding().bigNativeAdView.setShouldShowAd(this.getSharedPref().sharedPref.getBoolean("native_collap_inapp_on_off", true));
        return this.getSharedPref().sharedPref.getBoolean("native_collap_inapp_on_off", true);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        RecyclerView rvc = this.getBinding().rvVideo;
        VideoViewHolderFragment adapter = (VideoViewHolderFragment) this.videoAdapter.getValue();
        // Taps on a video go to HomeEventListener kind 5.
        adapter.onItemClick = new HomeEventListener(this, 5);
        rvc.setAdapter(adapter);

        // Videos are laid out three per row.
        GridLayoutManager layoutVideo = new GridLayoutManager(rvc.getContext(), 3);
        rvc.setLayoutManager(layoutVideo);

        RecyclerView rvc2 = this.getBinding().rvCategory;
        VideoItemFragment adapter2 = (VideoItemFragment) this.categoryAdapter.getValue();
        // Category taps use kind 6, which falls to HomeEventListener's default branch.
        adapter2.onItemClick = new HomeEventListener(this, 6);
        rvc2.setAdapter(adapter2);

        // A LinearLayoutManager built from only a context lays the categories out in one vertical
        // column.
        LinearLayoutManager layoutV = new LinearLayoutManager(rvc2.getContext());

        rvc2.setLayoutManager(layoutV);

        HomeEventListener listener = new HomeEventListener(this, 0);
        // Both the on-screen back arrow and system back, wired below, ask for an interstitial
        // before navigating back.
        ViewUtils.onClick(this.getBinding().imgBack, listener);

        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        // getActivity is null when the fragment is detached, in which case no back callback is
        // added.
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            // Tying the callback to the view lifecycle removes it when the view is destroyed, so a
            // recreated view does not stack callbacks.
            LifecycleOwner owner = this.getViewLifecycleOwner();
            HomeEventListener listener2 = new HomeEventListener(this, 1);
            OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, listener2);
        }

        // Tapping the category header runs view model task 0 and switches between the two lists.
        ViewUtils.onClick(this.getBinding().layoutCategory, new HomeEventListener(this, 2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHomeReturn(HomeReturnEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FragmentNavigator.navigateBack(this);
    }

    @Override
    public final String getNativeAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    public final ViewGroup getBannerContainer() {
        LinearLayout layout = this.getBinding().includeBanner;
        // Throws NullPointerException with this message if the binding's banner layout is null.
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    @Override
    public final NativeAdListener getNativeAdHolder() {
        BigNativeAdView2 adView = this.getBinding().bigNativeAdView;
        Intrinsics.checkNotNullExpressionValue(adView, "bigNativeAdView");
        return adView;
    }

    public final HomeViewModel getHomeViewModel() {
        // The first access builds the view model through the lazy set up in the constructor; later
        // calls return the same instance.
        return (HomeViewModel) homeViewModel.getValue();
    }

    // Switches between the category list and the video list.
    public final void toggleListVisibility() {
        // The empty-state view is hidden first, whichever list ends up shown.
        LinearLayout emptyRoot = this.getBinding().includeEmptyBinding.root;
        Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
        ViewUtils.hide(emptyRoot);
        RecyclerView rvv;
        RecyclerView rvc;
        // Only GONE counts as hidden, so an INVISIBLE category list takes the else
        // branch. Showing categories hides videos and flips the arrow with scaleY -1; the else
        // branch reverses both.
        if (this.getBinding().rvCategory.getVisibility() == View.GONE) {
            rvv = this.getBinding().rvCategory;
            Intrinsics.checkNotNullExpressionValue(rvv, "rvCategory");
            ViewUtils.show(rvv);
            rvc = this.getBinding().rvVideo;
            Intrinsics.checkNotNullExpressionValue(rvc, "rvVideo");
            ViewUtils.hide(rvc);
            this.getBinding().imgArrow.setScaleY(-1f);
        } else {
            rvv = this.getBinding().rvCategory;
            Intrinsics.checkNotNullExpressionValue(rvv, "rvCategory");
            ViewUtils.hide(rvv);
            rvc = this.getBinding().rvVideo;
            Intrinsics.checkNotNullExpressionValue(rvc, "rvVideo");
            ViewUtils.show(rvc);
            this.getBinding().imgArrow.setScaleY(1f);
        }
    }
}
