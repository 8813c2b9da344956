/*
 * Routes one callback value to a target object fixed at construction, with kind selecting how both
 * are cast and used. The uses are delivering a native ad, placing a banner, showing a full-screen
 * ad, starting an ad load, filling audio lists and opening a video. Every branch returns Unit. Any
 * kind not listed falls to the default branch, which treats target as a VideoItem and obj as a
 * clicked View. The view changes here must run on the main thread, as Android requires.
 */
package app.ui;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.list.SelectableAdapter;
import app.ads.base.BaseAdFragment;
import app.nativead2.NativeAdListener;
import app.placement.AdPosition;
import app.ads.nativead.LoadAdJob;
import app.nativead.NativeAdFragment;
import app.nativead.NativeAdViewModel;
import com.google.android.gms.ads.AdView;
import app.list.AudioFileAdapter;
import video.VideoItem;
import app.audio.library.AudioFilesFragment;
import app.audio.library.PlaybackFragment;
import app.view.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.FullScreenNativeAdView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

// Single-argument callback whose behaviour is chosen by kind.
public final class CallbackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the banner's old parent in case 2. It starts null, so a parent that is not a
        // ViewGroup is skipped.
        ViewGroup adView = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 1:
                {
                    NativeAdListener nativeAdListener = (NativeAdListener) target;
                    NativeAd nativeAd = (NativeAd) obj;
                    // A null ad and a listener that declines display both go to onAdUnavailable,
                    // so the listener hears exactly one outcome.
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
                    View bannerView = (AdView) obj;
                    Intrinsics.checkNotNullParameter(bannerView, "adView");
                    // Placement happens only while the fragment has a view and is added. Otherwise
                    // the banner is left unplaced and Unit is returned.
                    if (baseAdFragment.getView() != null && baseAdFragment.isAdded()) {
                        ViewGroup bannerContainer = baseAdFragment.getBannerContainer();
                        if (bannerContainer != null) {
                            int widthPixels = baseAdFragment.getResources().getDisplayMetrics().widthPixels;
                            // Full display width with height -2, which is
                            // ViewGroup.LayoutParams.WRAP_CONTENT.
                            bannerView.setLayoutParams(new ViewGroup.LayoutParams(widthPixels, -2));
                            ViewParent parent = bannerView.getParent();
                            if (parent instanceof ViewGroup) {
                                adView = (ViewGroup) parent;
                            }
                            // A view can have only one parent, and addView throws
                            // IllegalStateException if the banner is still attached elsewhere.
                            if (adView != null) {
                                adView.removeView(bannerView);
                            }
                            bannerContainer.setVisibility(View.VISIBLE);
                            // Clearing first leaves the new banner as the container's only child.
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(bannerView);
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    NativeAdFragment nativeAdFragment = (NativeAdFragment) target;
                    // The field is set even when obj is null, so a failed load clears any earlier
                    // ad and leaves the loading layout as it was.
                    nativeAdFragment.fullScreenAd = (NativeAd) obj;
                    if (nativeAdFragment.fullScreenAd != null) {
                        LinearLayout linearLayout = nativeAdFragment.getBinding().loadingLayout;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "loadingLayout");
                        ViewUtils.hide(linearLayout);
                        FullScreenNativeAdView fullScreenNativeAdView = nativeAdFragment.getBinding().nativeAdView;
                        NativeAd ad = nativeAdFragment.fullScreenAd;
                        // Re-reads the field instead of using obj; the check throws if the field
                        // is null.
                        Intrinsics.checkNotNull(ad);
                        fullScreenNativeAdView.onAdLoaded(ad);
                    }
                    return unit;
                }
            case 5:
                {
                    NativeAdViewModel nativeAdViewModel = (NativeAdViewModel) target;
                    AdPosition position = (AdPosition) obj;
                    Intrinsics.checkNotNullParameter(position, "position");
                    // The load job runs in the view model's scope, so it is cancelled when the
                    // view model is cleared. This call does not wait for the ad.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(nativeAdViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new LoadAdJob(nativeAdViewModel, position, null, 0));
                    return unit;
                }
            case 12:
                {
                    PlaybackFragment playlistFragment = (PlaybackFragment) target;
                    List list = (List) obj;
                    // A null list leaves the screen unchanged. An empty one shows the empty state
                    // without submitting to the adapter.
                    if (list != null) {
                        if (!list.isEmpty()) {
                            SelectableAdapter audioAdapter = playlistFragment.audioAdapter;
                            if (audioAdapter == null) {
                                // Throws when the adapter has not been assigned yet; the throw
                                // after it is not reached.
                                Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                                throw null;
                            }
                            audioAdapter.submitList(list);
                            ViewUtils.hide(playlistFragment.getBinding().emptyState.rootLayout);
                        } else {
                            ViewUtils.show(playlistFragment.getBinding().emptyState.rootLayout);
                        }
                    }
                    return unit;
                }
            case 13:
                {
                    AudioFilesFragment audioFilesFragment = (AudioFilesFragment) target;
                    ArrayList arrayList = (ArrayList) obj;
                    // A null list means the files are still loading, so the loading view is shown
                    // and the list hidden.
                    if (arrayList != null) {
                        ViewUtils.hide(audioFilesFragment.getBinding().loadingView);
                        AudioFileAdapter audioFileAdapter = audioFilesFragment.fileAdapter;
                        if (audioFileAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
                            throw null;
                        }
                        ArrayList items = audioFileAdapter.items;
                        // Replaces the adapter's backing list in place and then refreshes, so the
                        // adapter keeps its own list object.
                        items.clear();
                        items.addAll(arrayList);
                        audioFileAdapter.refresh();
                        // Reads fileAdapter again before checking the item count.
                        AudioFileAdapter currentAdapter = audioFilesFragment.fileAdapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
                            throw null;
                        }
                        // INVISIBLE, so the hidden view keeps its layout space.
                        if (currentAdapter.items.size() == 0) {
                            ViewUtils.show(audioFilesFragment.getBinding().tvSelectAll);
                            audioFilesFragment.getBinding().fileRecyclerView.setVisibility(View.INVISIBLE);
                        } else {
                            audioFilesFragment.getBinding().tvSelectAll.setVisibility(View.INVISIBLE);
                            ViewUtils.show(audioFilesFragment.getBinding().fileRecyclerView);
                        }
                    } else {
                        ViewUtils.show(audioFilesFragment.getBinding().loadingView);
                        audioFilesFragment.getBinding().fileRecyclerView.setVisibility(View.INVISIBLE);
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
                    // Starting an activity from a non-activity context requires a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The receiving activity finds the video under KEY_VIDEO_SELECT_EDIT, so both
                    // sides must use this key.
                    intent.putExtra("KEY_VIDEO_SELECT_EDIT", videoItem);
                    // The activity is started from the view's context, which need not be an
                    // activity.
                    context.startActivity(intent);
                    return unit;
                }
        }
    }
}
