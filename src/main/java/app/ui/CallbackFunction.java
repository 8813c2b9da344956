package app.ui;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.adapters.AudioAdapter;
import app.ads.base.BaseAdFragment;
import app.nativead2.NativeAdListener;
import app.placement.AdPosition;
import app.ads.nativead.LoadAdJob;
import app.nativead.NativeAdFragment;
import app.nativead.NativeAdViewModel;
import app.ads.view.BannerView;
import app.components.ScreenController;
import app.concurrent.PendingResult;
import app.concurrent.ResultSource;
import app.core.Unit;
import app.databinding.AudioFilesBinding;
import app.databinding.NativeAdBinding;
import app.databinding.PlaylistBinding;
import app.datastore.DataCorruptionException;
import app.db.PendingWrite;
import app.db.TransactionScope;
import app.list.AudioFileAdapter;
import app.functions.Function1;
import app.jobs.LifecycleJob;
import video.VideoItem;
import app.prefs.MutablePrefs;
import app.prefs.PrefKey;
import app.providers.ValueSupplier;
import app.runtime.Intrinsics;
import app.audio.library.AudioFilesFragment;
import app.audio.library.PlaybackFragment;
import app.serialization.GeneratedDescriptor;
import app.sessions.SessionData;
import app.sessions.SessionRepository;
import app.usage.UsageTracker;
import app.view.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.t_2;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.FullScreenNativeAdView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Single-argument callback whose behaviour is chosen by kind.
public final class CallbackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 10 resumes pendingResult with null whatever throwable is passed. source is not kept.
     */
    public CallbackFunction(PendingResult pendingResult, ResultSource source) {
        this.kind = 10;
        this.target = pendingResult;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ViewGroup adView = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (i) {
            case 0:
                // An element that is the collection itself prints as "(this Collection)" instead
                // of being rendered again.
                return obj == (ReadOnlyList) target ? "(this Collection)" : String.valueOf(obj);
            case 1:
                {
                    NativeAdListener nativeAdListener = (NativeAdListener) target;
                    NativeAd nativeAd = (NativeAd) obj;
                    // A null ad and a listener that should no longer show ads both lead to
                    // onAdUnavailable.
                    if (nativeAd == null || !nativeAdListener.getShouldShowAd()) {
                        nativeAdListener.onAdUnavailable();
                    } else {
                        nativeAdListener.onAdLoaded(nativeAd);
                    }
                    return unit;
                }
            case 2:
                {
                    BaseAdFragment baseAdFragment = (BaseAdFragment) target;
                    View bannerView = (BannerView) obj;
                    Intrinsics.checkNotNullParameter(bannerView, "adView");
                    // The banner is placed only while the fragment has a root view and is
                    // attached. Otherwise nothing happens.
                    if (baseAdFragment.rootView != null && baseAdFragment.isAttached()) {
                        ViewGroup bannerContainer = baseAdFragment.getBannerContainer();
                        if (bannerContainer != null) {
                            int widthPixels = baseAdFragment.getScreenResources().getDisplayMetrics().widthPixels;
                            // Width is the full screen width in pixels. -2 is
                            // ViewGroup.LayoutParams.WRAP_CONTENT for the height.
                            bannerView.setLayoutParams(new ViewGroup.LayoutParams(widthPixels, -2));
                            ViewParent parent = bannerView.getParent();
                            // A view can have only one parent, so it is detached from any old one
                            // first. addView would throw IllegalStateException otherwise.
                            if (parent instanceof ViewGroup) {
                                adView = (ViewGroup) parent;
                            }
                            if (adView != null) {
                                adView.removeView(bannerView);
                            }
                            // 0 is View.VISIBLE.
                            bannerContainer.setVisibility(0);
                            // Clearing first keeps at most one banner in the container.
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(bannerView);
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    NativeAdFragment nativeAdFragment = (NativeAdFragment) target;
                    // The ad is stored even when null. In that case the loading layout stays and
                    // nothing is bound.
                    nativeAdFragment.nativeAd2 = (NativeAd) obj;
                    if (nativeAdFragment.nativeAd2 != null) {
                        LinearLayout linearLayout = ((NativeAdBinding) nativeAdFragment.requireBinding()).loadingLayout;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "loadingLayout");
                        ViewUtils.hide(linearLayout);
                        FullScreenNativeAdView fullScreenNativeAdView = ((NativeAdBinding) nativeAdFragment.requireBinding()).nativeAdView;
                        NativeAd nativeAd2 = nativeAdFragment.nativeAd2;
                        Intrinsics.checkNotNull(nativeAd2);
                        fullScreenNativeAdView.onAdLoaded(nativeAd2);
                    }
                    return unit;
                }
            case 4:
                {
                    ScreenController screenController = (ScreenController) target;
                    t_2 owner = (t_2) obj;
                    Intrinsics.checkNotNull(owner);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleJob(owner, screenController, null, 1));
                    return unit;
                }
            case 5:
                {
                    NativeAdViewModel nativeAdViewModel = (NativeAdViewModel) target;
                    AdPosition position = (AdPosition) obj;
                    Intrinsics.checkNotNullParameter(position, "position");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(nativeAdViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAdJob(nativeAdViewModel, position, null, 0));
                    return unit;
                }
            case 6:
                {
                    UsageTracker tracker = (UsageTracker) target;
                    MutablePrefs prefs = (MutablePrefs) obj;
                    PrefKey countKey = UsageTracker.COUNT_KEY;
                    long count = 0L;
                    // A set-valued preference becomes a one-element set with the current formatted
                    // time when it holds that value. Otherwise it is removed.
                    for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                        if (entry.getValue() instanceof Set) {
                            PrefKey key = (PrefKey) entry.getKey();
                            Set value = (Set) entry.getValue();
                            String current = tracker.formatTime(System.currentTimeMillis());
                            if (value.contains(current)) {
                                Object[] elements = {current};
                                HashSet set = new HashSet<>(1);
                                Object element = elements[0];
                                Objects.requireNonNull(element);
                                if (!set.add(element)) {
                                    throw new IllegalArgumentException("duplicate element: " + element);
                                }
                                // The stored replacement set is unmodifiable.
                                prefs.put(key, Collections.unmodifiableSet(set));
                                count += 1L;
                                continue;
                            }
                            prefs.remove(key);
                        }
                    }
                    // COUNT_KEY holds how many sets were kept and is removed when none were.
                    if (count == 0L) {
                        prefs.remove(countKey);
                    } else {
                        prefs.put(countKey, count);
                    }
                    return null;
                }
            case 7:
                {
                    PendingWrite pendingWrite = (PendingWrite) target;
                    TransactionScope scope = (TransactionScope) obj;
                    Intrinsics.checkNotNullParameter(scope, "$this$inTransaction");
                    scope.apply(pendingWrite);
                    return unit;
                }
            case 8:
                {
                    ValueSupplier supplier = (ValueSupplier) target;
                    Intrinsics.checkNotNullParameter(obj, "it");
                    return supplier.get();
                }
            case 9:
                {
                    SessionRepository repository = (SessionRepository) target;
                    DataCorruptionException exception = (DataCorruptionException) obj;
                    Intrinsics.checkNotNullParameter(exception, "ex");
                    Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                    // A corrupt session store is logged and replaced by a fresh session, so the
                    // read goes on instead of failing.
                    return new SessionData(repository.generator.newSession(null), null, null);
                }
            case 10:
                {
                    PendingResult pendingResult = (PendingResult) target;
                    Throwable cause = (Throwable) obj;
                    // The cause is ignored; every failure resumes with null.
                    pendingResult.resume(null);
                    return unit;
                }
            case 11:
                {
                    GeneratedDescriptor descriptor = (GeneratedDescriptor) target;
                    int intValue = (Integer) obj;
                    // Renders element intValue as "name: serialName". An index outside
                    // elementNames throws ArrayIndexOutOfBoundsException.
                    return descriptor.elementNames[intValue] + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
                }
            case 12:
                {
                    PlaybackFragment playlistFragment = (PlaybackFragment) target;
                    List list = (List) obj;
                    // A null list changes nothing. An empty one shows the empty state, and a
                    // non-empty one fills the adapter and hides it.
                    if (list != null) {
                        if (!list.isEmpty()) {
                            AudioAdapter audioAdapter = playlistFragment.audioAdapter;
                            if (audioAdapter == null) {
                                // Reaching here before the adapter is set throws. The following
                                // throw null only marks the path as ended.
                                Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                                throw null;
                            }
                            audioAdapter.setItems(list);
                            ViewUtils.hide((LinearLayoutCompat) ((PlaylistBinding) playlistFragment.requireBinding()).emptyState.container);
                        } else {
                            ViewUtils.show((LinearLayoutCompat) ((PlaylistBinding) playlistFragment.requireBinding()).emptyState.container);
                        }
                    }
                    return unit;
                }
            case 13:
                {
                    AudioFilesFragment audioFilesFragment = (AudioFilesFragment) target;
                    ArrayList arrayList = (ArrayList) obj;
                    // A null list means loading is still in progress: the loading view shows and
                    // the list is hidden.
                    if (arrayList != null) {
                        ViewUtils.hide(((AudioFilesBinding) audioFilesFragment.requireBinding()).loadingView);
                        AudioFileAdapter audioFileAdapter = audioFilesFragment.fileAdapter;
                        if (audioFileAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
                            throw null;
                        }
                        ArrayList items = audioFileAdapter.items;
                        // Contents are replaced in place before the adapter refreshes.
                        items.clear();
                        items.addAll(arrayList);
                        audioFileAdapter.refresh();
                        AudioFileAdapter currentAdapter = audioFilesFragment.fileAdapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
                            throw null;
                        }
                        // 4 is View.INVISIBLE, so the hidden view keeps its layout space.
                        if (currentAdapter.items.size() == 0) {
                            ViewUtils.show(((AudioFilesBinding) audioFilesFragment.requireBinding()).emptyView);
                            ((AudioFilesBinding) audioFilesFragment.requireBinding()).listView.setVisibility(4);
                        } else {
                            ((AudioFilesBinding) audioFilesFragment.requireBinding()).emptyView.setVisibility(4);
                            ViewUtils.show(((AudioFilesBinding) audioFilesFragment.requireBinding()).listView);
                        }
                    } else {
                        ViewUtils.show(((AudioFilesBinding) audioFilesFragment.requireBinding()).loadingView);
                        ((AudioFilesBinding) audioFilesFragment.requireBinding()).listView.setVisibility(4);
                    }
                    return unit;
                }
            default:
                {
                    VideoItem videoItem = (VideoItem) target;
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    int defaultIndex = WatchVideoActivity.defaultIndex;
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Intrinsics.checkNotNullParameter(videoItem, "video");
                    Intent intent = new Intent(context, WatchVideoActivity.class);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which starting an activity from
                    // a non-activity context requires.
                    intent.setFlags(268435456);
                    intent.putExtra("KEY_VIDEO_SELECT_EDIT", videoItem);
                    context.startActivity(intent);
                    return unit;
                }
        }
    }
}
