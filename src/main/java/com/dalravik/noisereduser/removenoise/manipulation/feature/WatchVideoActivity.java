/*
 * Shows a single video picked by the caller. restoreState reads the VideoItem extra and closes the
 * screen when it is missing; otherwise it shows the preparing spinner and loads the uri into the
 * ExoVideoPlayer with a listener attached. setupContent relies on restoreState having set video,
 * and wires nothing when it is null. onVideoPrepared starts playback and launches a coroutine tied
 * to the activity's lifecycle, and onPause pauses. Hilt gets its component through a lazily
 * created, lock-guarded ActivityComponentManager.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature;

import android.animation.ObjectAnimator;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.ads.base.BaseAdActivity;
import app.databinding.WatchVideoBinding;
import app.coroutine.UiCoroutine;
import app.ui.handlers.PlayerCallbacks;
import app.ui.handlers.VideoClickHandler;
import app.ui.handlers.VideoShareListener;
import app.view.ViewUtils;
import callbacks.ContextAvailableCallback;
import com.dalravik.noisereduser.removenoise.manipulation.R;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import video.VideoItem;

/** Plays a video (extra KEY_VIDEO_SELECT_EDIT) with a seek bar, play toggle and share buttons. */
public final class WatchVideoActivity extends BaseAdActivity<WatchVideoBinding> implements GeneratedComponentManagerHolder {
    public static int defaultIndex;
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager that another
     * thread has fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ObjectAnimator rotationAnimator;
    public VideoItem video;

    public WatchVideoActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 9));
    }

    /**
     * Double-checked locking: the field is read once without the lock, then checked again under
     * componentManagerLock, so two threads racing here still create just one
     * ActivityComponentManager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory from super, so ViewModels for this
        // activity are built through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object createBinding() {
        return WatchVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // A missing extra leaves video null, and finish() ends the screen. setupContent then
        // returns early on the same null check.
        this.video = (VideoItem) getIntent().getParcelableExtra("KEY_VIDEO_SELECT_EDIT");
        if (this.video == null) {
            finish();
            return;
        }
        WatchVideoBinding binding = getBinding();
        // The listener is attached before loadVideo so that the player's buffering and prepared
        // callbacks from this preparation are not missed.
        binding.videoView.setVideoStateChangeListener(new PlayerCallbacks(0, this));
        ViewUtils.show(binding.progressPrepare);
        binding.videoView.loadVideo(this.video.uri);
    }

    @Override
    public final void setupContent() {
        if (this.video == null) {
            return;
        }
        WatchVideoBinding binding = getBinding();
        ViewUtils.onClick(findViewById(R.id.ivBack), new VideoClickHandler(this, 0));
        ViewUtils.onClick(binding.btnPlay, new VideoClickHandler(this, 1));
        ViewUtils.onClick(binding.videoView, new VideoClickHandler(this, 1));
        String path = this.video.url;
        // Each button's position in this array is the index passed to its VideoShareListener, so
        // reordering the array changes which index each button gets.
        int[] shareIds = {R.id.btnFacebook, R.id.btnInstagram, R.id.btnTwitter, R.id.btnYoutube, R.id.btnShare};
        for (int i = 0; i < shareIds.length; i++) {
            findViewById(shareIds[i]).setOnClickListener(new VideoShareListener(this, path, i));
        }
    }

    /** Playback starts once the player is ready, and the overlay fades out after a while. */
    public final void onVideoPrepared() {
        getBinding().videoView.getExoPlayer().play();
        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new UiCoroutine(this, null, 6));
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the video was playing, ExoVideoPlayer's onIsPlayingChanged then cancels its position
        // job and reports paused.
        getBinding().videoView.pausePlayback();
    }
}
