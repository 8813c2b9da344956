/*
 * Full-screen dialog that previews a selected range of a track, optionally alongside a video. It
 * keeps two view models. The activity's NoiseViewModel holds the track, the duration text and the
 * range. A PreviewViewModel, created through a separate owner lookup, drives the audio player and
 * reports play state and position. setupContent feeds LiveData from both models into
 * PreviewStateObserver, and onContentReady wires the buttons to PreviewClickListener. restoreState
 * reads the video argument and starts loading the track.
 */
package app.welvemex;

import androidx.viewbinding.ViewBindings;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import databinding.PreviewBinding;


import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.audio.model.Audio;
import app.ads.base.BindingDialogFragment;
import app.base.ActionLambda;
import app.nativead.SwitchSupplierLambda;
import factories.SwitchSuspendLambda;
import app.nativead.ViewModelFactoryLambda;
import app.nativead.ViewModelOwnerLambda;
import app.noisefilter.NoiseViewModel;
import app.dispatch.LiveDataObserver;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import preview.PreviewProgressListener;
import preview.PreviewViewModel;


import kotlinx.coroutines.CoroutineScope;


import app.view.ViewUtils;

import video.VideoItem;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget.ExoVideoPlayer;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.preview.SelectPreviewPreviewSeekbar;

import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class PreviewPlayerFragment extends BindingDialogFragment<PreviewBinding> implements PreviewProgressListener {
    /**
     * The video chosen for editing, read from the arguments in restoreState. It is null when no
     * video was passed, and the player view is then hidden.
     */
    public VideoItem editParams;
    /** A task of the dialog's own that holds playback back while it runs; none is started. */
    public kotlinx.coroutines.Job currentTask;
    /**
     * Scoped to the host activity's store through lookups 0 to 2, so it is the same instance any
     * other fragment of that activity receives.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NoiseViewModel.class), new EditViewModelLookup(this, 0), new EditViewModelLookup(this, 1), new EditViewModelLookup(this, 2));
    public final kotlin.Lazy previewViewModel;

    public PreviewPlayerFragment() {
        // Kind 3 returns this fragment, which serves as the starting point for the preview model's
        // owner.
        EditViewModelLookup ownerLookup = new EditViewModelLookup(this, 3);
        SwitchSupplierLambda ownerSupplier = new SwitchSupplierLambda(8, ownerLookup);
        // one owner lazy shared by the store, extras and factory suppliers
        Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerSupplier);
        // Nothing is resolved here. ownerLazy is read only when getPreviewViewModel() is first
        // called, so the fragment need not be attached during construction.
        // LazyThreadSafetyMode.NONE does no locking and expects access from a single thread.
        previewViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PreviewViewModel.class), new ViewModelOwnerLambda(ownerLazy, 8), new ViewModelOwnerLambda(ownerLazy, 9), new ViewModelFactoryLambda(4, this, ownerLazy));
    }

    /** The video player of the dialog; without a video it is closed. */
    public final ExoVideoPlayer getPreviewHost() {
        return ((PreviewBinding) getBinding()).videoPlayer;
    }

    @Override
    public final Object createBinding() {
        // The layout is inflated without a parent, then each required child is checked in order.
        // viewId tracks the current lookup so the exception names the first view that is missing.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_preview_player, null, false);
        int viewId = R.id.cancelButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.cancelButton);
        if (textView != null) {
            viewId = R.id.confirmButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.confirmButton);
            if (textView2 != null) {
                viewId = R.id.imageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageView);
                if (appCompatImageView != null) {
                    viewId = R.id.videoPlayer;
                    ExoVideoPlayer exoVideoPlayer = (ExoVideoPlayer) ViewBindings.findChildViewById(viewInflate, R.id.videoPlayer);
                    if (exoVideoPlayer != null) {
                        viewId = R.id.previewSeekbar;
                        SelectPreviewPreviewSeekbar selectPreviewPreviewSeekbar = (SelectPreviewPreviewSeekbar) ViewBindings.findChildViewById(viewInflate, R.id.previewSeekbar);
                        if (selectPreviewPreviewSeekbar != null) {
                            viewId = R.id.timeText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.timeText);
                            if (textView3 != null) {
                                // The inflated root must be a ConstraintLayout or this cast fails.
                                return new PreviewBinding((ConstraintLayout) viewInflate, textView, textView2, appCompatImageView, exoVideoPlayer, selectPreviewPreviewSeekbar, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void setupContent() {
        // All four observers use this fragment as lifecycle owner, so they get the current value
        // on becoming active and stop when it is destroyed. Play state and progress come from the
        // preview model, while start and end come from the noise model.
        MutableLiveData playStateData = getPreviewViewModel().playState;
        PreviewStateObserver previewStateObserver = new PreviewStateObserver(this, 0);
        playStateData.observe(this, new LiveDataObserver(previewStateObserver, 9));
        MutableLiveData progressData = getPreviewViewModel().progress;
        PreviewStateObserver previewStateObserver2 = new PreviewStateObserver(this, 1);
        progressData.observe(this, new LiveDataObserver(previewStateObserver2, 9));
        MutableLiveData startData = getViewModel().previewStart;
        PreviewStateObserver previewStateObserver3 = new PreviewStateObserver(this, 2);
        startData.observe(this, new LiveDataObserver(previewStateObserver3, 9));
        MutableLiveData endData = getViewModel().previewEnd;
        PreviewStateObserver previewStateObserver4 = new PreviewStateObserver(this, 3);
        endData.observe(this, new LiveDataObserver(previewStateObserver4, 9));
    }

    @Override
    public final void onContentReady() {
        ((PreviewBinding) getBinding()).closeButton.setOnClickListener(new PreviewClickListener(this, 0));
        ((PreviewBinding) getBinding()).saveButton.setOnClickListener(new PreviewClickListener(this, 1));
        ((PreviewBinding) getBinding()).playButton.setOnClickListener(new PreviewClickListener(this, 2));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // A boxed zero fills both fields of the opening "00:00" time text.
        Integer zero = 0;
        Bundle bundle2 = getArguments();
        // Missing arguments and a missing key both leave editParams null.
        VideoItem videoItem = bundle2 != null ? (VideoItem) bundle2.getParcelable("KEY_VIDEO_SELECT_EDIT") : null;
        this.editParams = videoItem;
        if (videoItem == null) {
            // Without a video only the video view is hidden, and audio preview still goes ahead
            // below.
            ViewUtils.hide(((PreviewBinding) getBinding()).player);
        }
        Audio audio = getViewModel().track;
        // With no track in the noise model nothing is loaded, and the seek bar and time text keep
        // their layout state.
        if (audio != null) {
            PreviewViewModel previewViewModel = getPreviewViewModel();
            String url = audio.url;
            ActionLambda actionLambda = new ActionLambda(14, this);
            // A null url throws here, before any coroutine is launched.
            Intrinsics.checkNotNullParameter(url, "url");
            // viewModelScope ties the loading coroutine to the preview model's lifetime, so it is
            // cancelled when that model is cleared, not when the dialog's view goes away.
            CoroutineScope scope = ViewModelKt.getViewModelScope(previewViewModel);
            // Work for the track url runs in the preview model's scope on the IO dispatcher, off
            // the main thread.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SwitchSuspendLambda(previewViewModel, url, actionLambda, null, 5));
            ((PreviewBinding) getBinding()).previewSeekbar.setProgressListener(this);
            ((PreviewBinding) getBinding()).previewSeekbar.setAudio(audio);
            ((PreviewBinding) getBinding()).timeText.setText(getString(R.string.position_format, String.format("%02d:%02d", zero, zero), getViewModel().durationText));
        }
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the audio model and the video view together whenever the dialog leaves the
        // foreground.
        getPreviewViewModel().pause();
        ((PreviewBinding) getBinding()).player.pausePlayback();
    }

    public final PreviewViewModel getPreviewViewModel() {
        // The first access resolves ownerLazy and creates the preview model.
        return (PreviewViewModel) this.previewViewModel.getValue();
    }

    public final NoiseViewModel getViewModel() {
        // Needs the fragment attached, since the lookups call requireActivity().
        return (NoiseViewModel) this.viewModel.getValue();
    }
}
