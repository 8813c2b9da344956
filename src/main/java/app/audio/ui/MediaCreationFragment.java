/*
 * Shows the user's saved audio and video creations in two lists switched by a two-tab layout, and
 * starts their deletion. restoreState sets up the tabs, the search bar and the adapters, and
 * starts loading from HomeViewModel and MediaViewModel, whose loading flag, video list and audio
 * list setupContent observes through ListObserver. requestDeleteItem picks the deletion route by
 * platform: on API 30 and up it sends a MediaStore delete request for the system to confirm, whose
 * outcome returns through the launcher registered in the constructor; below that it opens
 * RemoveItemDialogFragment with the item as its argument. toolbar, audioAdapter and videoAdapter
 * must be assigned before onContentReady and restoreState run.
 */
package app.audio.ui;

import androidx.core.os.BundleKt;

import androidx.viewbinding.ViewBindings;

import app.databinding.FullScreenNativeBinding;
import binding.IncludeBinding;
import databinding.MediaCreationBinding;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.IntentSenderRequest;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.model.Audio;
import app.dispatch.LiveDataObserver;
import app.livedata.SearchBar;
import app.nativead2.NativeAdListener;

import com.dalravik.noisereduser.removenoise.R;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.widget.TabLayoutView;
import com.dalravik.noisereduser.removenoise.manipulation.service.PlayerService;

import video.VideoItem;
import kotlin.Pair;
import home.HomeViewModel;
import media.MediaViewModel;
import app.ui2.ResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Reflection;
import app.view.ViewUtils;

import java.util.ArrayList;

public final class MediaCreationFragment extends HiltBaseFragment<MediaCreationBinding> {

    /**
     * Records whether the item passed to the last requestDeleteItem call was an Audio; it is false
     * for a VideoItem or any other type.
     */
    public boolean isAudio = true;

    /**
     * onContentReady and restoreState both throw a NullPointerException when this is still null.
     */
    public SearchBar toolbar;

    public AudioItemAdapter audioAdapter;

    /**
     * Despite its type, this adapter is the one attached to the video list, and it receives this
     * fragment as its callback.
     */
    public AudioItemDelegate videoAdapter;

    /**
     * Resolved lazily on the first getValue through ViewModelFactoryProvider instances 0 to 2 for
     * HomeViewModel and 3 to 5 for MediaViewModel; by argument position each triple fills the
     * store, creation-extras and factory slots of createViewModelLazy.
     */
    public final kotlin.Lazy creationViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
            new ViewModelFactoryProvider(this, 0), new ViewModelFactoryProvider(this, 1),
            new ViewModelFactoryProvider(this, 2));
    public final kotlin.Lazy mediaViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MediaViewModel.class),
            new ViewModelFactoryProvider(this, 3), new ViewModelFactoryProvider(this, 4),
            new ViewModelFactoryProvider(this, 5));
    public final ActivityResultLauncher activityResultLauncher;

    public MediaCreationFragment() {
        super();
        // The launcher has to be registered here in the constructor, before the fragment is
        // created. The outcome of a delete request arrives in ResultCallback 16.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallback(16, this));
    }

    @Override
    public final void setupContent() {
        // ListObserver 0 is paired with the loading flag, 1 with the videos and 2 with the audios;
        // the fragment itself is the lifecycle owner, so the subscriptions follow the fragment's
        // lifecycle rather than its view's.
        getCreationViewModel().isLoading.observe(this, new LiveDataObserver(new ListObserver(this, 0), 14));
        ((MediaViewModel) mediaViewModelLazy.getValue()).getVideos().observe(this, new LiveDataObserver(new ListObserver(this, 1), 14));
        getCreationViewModel().audios.observe(this, new LiveDataObserver(new ListObserver(this, 2), 14));
    }

    @Override
    public final Object createBinding() {
        // Each required child is looked up in a fixed order, and missingId holds the id being
        // looked up, so the exception names the first absent view; e.g. with no ad container,
        // missingId is R.id.adContainer when the final throw runs.
        int missingId = R.id.big_native_ad_view;
        View root = getLayoutInflater().inflate(R.layout.fragment_media_creation, null, false);

        BigNativeAdView bigNativeAdView = (BigNativeAdView) ViewBindings.findChildViewById(root, R.id.big_native_ad_view);

        if (bigNativeAdView != null) {
            missingId = R.id.adContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adContainer);

            if (frameLayout != null) {
                missingId = R.id.includeEmpty;
                View emptyView = ViewBindings.findChildViewById(root, R.id.includeEmpty);

                if (emptyView != null) {

                    // The empty-state layout is checked for its two text views separately; a
                    // missing one is reported through missingChildId and resolved against the
                    // empty view's resources.
                    int missingChildId = R.id.tvNodata;

                    if (((TextView) ViewBindings.findChildViewById(emptyView, R.id.tvNodata)) != null) {

                        missingChildId = R.id.tvNote;

                        if (((TextView) ViewBindings.findChildViewById(emptyView, R.id.tvNote)) != null) {
                            IncludeBinding binding = new IncludeBinding((LinearLayout) emptyView, 1);

                            missingId = R.id.rv_audio_creation;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_audio_creation);

                            if (recyclerView != null) {
                                missingId = R.id.rv_video_creation;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_video_creation);

                                if (recyclerView2 != null) {
                                    missingId = R.id.tabLayout;
                                    TabLayoutView tabLayoutView = (TabLayoutView) ViewBindings.findChildViewById(root, R.id.tabLayout);

                                    if (tabLayoutView != null) {
                                        missingId = R.id.full_screen_native_ad;
                                        View adView = ViewBindings.findChildViewById(root, R.id.full_screen_native_ad);

                                        if (adView != null) {
                                            FullScreenNativeBinding fullScreenNativeAd = FullScreenNativeBinding.bind(adView);

                                            return new MediaCreationBinding((ConstraintLayout) root, bigNativeAdView, frameLayout, binding, recyclerView, recyclerView2, tabLayoutView, fullScreenNativeAd);
                                        }
                                    }
                                }
                            }
                            // Reached when the empty view is complete but a later root child, one
                            // of the lists, the tab layout or the full-screen ad view, is absent.
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                        }
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(missingChildId)));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onContentReady() {
        SearchBar toolbar = this.toolbar;
        if (toolbar == null) {
            throw null;
        }
        toolbar.bindBackAction(requireActivity(), getViewLifecycleOwner(), new FragmentCallback(this, 0));
        AudioItemAdapter audioItemAdapter = this.audioAdapter;
        if (audioItemAdapter == null) {
            throw null;
        }
        // The fragment registers itself with both adapters so that item clicks come back here;
        // releaseHelper clears only the audio adapter's listener.
        audioItemAdapter.listener = this;
        AudioItemDelegate audioItemDelegate = this.videoAdapter;
        if (audioItemDelegate == null) {
            throw null;
        }
        audioItemDelegate.callback = this;
    }

    @Override
    public final boolean isNativeAdEnabled() {
        // Defaults to true when the preference was never written; the same flag also decides
        // whether the big native ad view shows an ad.
        boolean nativeInOn = getSharedPref().sharedPref.getBoolean("native_inapp_on_off", true);
        getBinding().bigNativeAdView.setShouldShowAd(nativeInOn);
        return nativeInOn;
    }

    @Override
    public final void restoreState(Bundle bundle) {

        // The labels are given in audio, video order, which updateListVisibility relies on when it
        // treats selected index 0 as the audio list.
        getBinding().tabLayout.setItems(new String[]{getString(R.string.audioFile), getString(R.string.videoFile)}, new ListObserver(this, 3));

        // Both lists are reloaded every time state is restored, so returning to the screen shows
        // current data.
        getCreationViewModel().loadAudios();
        ((MediaViewModel) mediaViewModelLazy.getValue()).loadVideos();

        SearchBar toolbar = this.toolbar;
        if (toolbar == null) {
            throw null;
        }
        toolbar.binding = getBinding().fullScreenNativeAd;
        String title = getString(R.string.my_creations);
        SearchBar.updateSearchBar(toolbar, title, 70);

        getBinding().rvVideoCreation.setAdapter(this.videoAdapter);

        RecyclerView recyclerView = getBinding().rvVideoCreation;

        // Only the video list is given a layout manager here: a grid of two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        getBinding().rvAudioCreation.setAdapter(this.audioAdapter);

        PlayerService playerService = PlayerService.instance;

        // Without a service instance, or when its current action is not action_play_media, the
        // player is not re-shown.
        if (playerService != null) {

            String currentAction = playerService.currentAction;

            if ("action_play_media".equals(currentAction) && getCreationViewModel().audios.getValue() != null) {

                // Re-show the player for the creation that is currently playing
                for (Audio item : (Iterable<Audio>) getCreationViewModel().audios.getValue()) {

                    Audio playing = playerService.currentAudio;

                    // Matching is by id only; the first creation whose id equals the playing
                    // audio's id shows the player, and the loop stops there.
                    if (playing != null && item.id == playing.id) {
                        ((MainActivity) requireActivity()).showAudio(playing);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final String getNativeAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    public final NativeAdListener getNativeAdHolder() {
        BigNativeAdView bigNativeAdView = getBinding().bigNativeAdView;
        return bigNativeAdView;
    }

    @Override
    public final void releaseHelper() {
        // The base release runs first, then the audio adapter drops its reference to this fragment
        // and the activity's bottom sheet is collapsed.
        super.releaseHelper();
        AudioItemAdapter audioItemAdapter = this.audioAdapter;
        if (audioItemAdapter == null) {
            throw null;
        }
        audioItemAdapter.listener = null;
        ((MainActivity) requireActivity()).collapseBottomSheet();
    }

    /**
     * Hides both lists and shows the empty-state view; updateListVisibility undoes this by showing
     * the list of the selected tab and hiding the empty state.
     */
    public final void showLoadingState() {

        RecyclerView recyclerView = getBinding().rvAudioCreation;
        ViewUtils.hide(recyclerView);

        RecyclerView recyclerView2 = getBinding().rvVideoCreation;
        ViewUtils.hide(recyclerView2);

        LinearLayout emptyState = getBinding().includeEmpty.rootLayout;
        ViewUtils.show(emptyState);
    }

    public final HomeViewModel getCreationViewModel() {
        return (HomeViewModel) creationViewModelLazy.getValue();
    }

    public final void updateListVisibility() {

        if (getBinding().tabLayout.getSelectedItem() == 0) {
            RecyclerView audioCreation = getBinding().rvAudioCreation;
            ViewUtils.show(audioCreation);

            RecyclerView videoCreation = getBinding().rvVideoCreation;
            ViewUtils.hide(videoCreation);

        } else {

            RecyclerView videoCreation = getBinding().rvVideoCreation;
            ViewUtils.show(videoCreation);

            RecyclerView audioCreation = getBinding().rvAudioCreation;
            ViewUtils.hide(audioCreation);
        }

        LinearLayout emptyState = getBinding().includeEmpty.rootLayout;
        ViewUtils.hide(emptyState);
    }

    public final void requestDeleteItem(Object data) {

        // Set before the version check, so it reflects the latest request even when the item is
        // neither Audio nor VideoItem and the method returns early.
        this.isAudio = data instanceof Audio;

        if (Build.VERSION.SDK_INT >= 30) {

            // From Android 11 the user confirms the deletion through a MediaStore request
            ArrayList<Uri> uris = new ArrayList<>();

            if (this.isAudio) {

                Uri audioUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ((Audio) data).id);
                uris.add(audioUri);

            } else if (data instanceof VideoItem) {

                Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ((VideoItem) data).id);

                uris.add(videoUri);

            } else {
                return;
            }

            ContentResolver contentResolver = requireActivity().getContentResolver();
            ArrayList<Uri> withoutPermission = new ArrayList<>();
            int size = uris.size();
            int index = 0;

            while (index < size) {

                Uri uri = uris.get(index);
                index++;

                // Flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, and a result of 0 is
                // PERMISSION_GRANTED; only URIs without write access go into the delete request.
                int permission = requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), 2);

                if (permission != 0) {
                    withoutPermission.add(uri);
                }
            }

            // createDeleteRequest returns a PendingIntent whose sender is wrapped in an
            // IntentSenderRequest with no fill-in intent and zero flag masks, the form
            // StartIntentSenderForResult takes.
            PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver, withoutPermission);

            IntentSender intentSender = deleteRequest.getIntentSender();

            IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
            this.activityResultLauncher.launch(request);

        } else {

            // Below API 30 the item travels to RemoveItemDialogFragment under the remove_item key,
            // which its restoreState reads back as a Parcelable.
            Bundle arguments = BundleKt.bundleOf(new Pair("remove_item", data));
            RemoveItemDialogFragment dialog = new RemoveItemDialogFragment();
            dialog.setArguments(arguments);
            ViewUtils.showDialog(this, dialog);
        }
    }
}
