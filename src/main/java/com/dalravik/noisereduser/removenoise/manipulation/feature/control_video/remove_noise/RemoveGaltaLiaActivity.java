/*
 * Shows a selected video with noise-removal preview controls, playing preview noise audio through
 * a separate AudioPlayer next to the ExoVideoPlayer. restoreState reads the selected video from
 * saved state or the intent and creates the player and confirm dialog. onContentReady wires the
 * toolbar, preview clicks and seekbar, and setupContent observes LiveData on NoiseViewModel and
 * AudioExtractViewModel. applyPreviewNoise sets the audio source and syncPreviewPosition aligns it
 * to the video position minus the preview's start. The Hilt component manager is created lazily
 * under a lock, and its saved-state holders are set up in onCreate and cleared in onDestroy.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise;

import app.dispatch.LambdaDispatcher;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;
import org.greenrobot.eventbus.Subscribe;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import adapter.NoiseLevelAdapter;
import adapter.FilterController;
import app.audio.model.Audio;
import app.audio.model.AudioRemoveNoise;
import app.ads.base.BaseAdActivity;
import callbacks.ContextAvailableCallback;
import app.dispatch.FinishActivityAction;
import app.dispatch.LiveDataObserver;
import databinding.ActivityBinding;
import app.databinding.FullScreenNativeBinding;
import ui.screens.ConfirmDialogFragment;
import events.HomeReturnEvent;
import app.base.TaskLambda;
import noise.NoiseLevel;
import noise.NoisePreview;
import app.noisefilter.NoiseViewModel;
import app.adshow.AudioPlayer;
import playerevents.PlayerStateListener;
import app.dialog.ProgressDialogHelper;
import seekbar.PreviewProgressListener;
import app.livedata.ActionClickListener;
import app.livedata.SearchBar;
import video.VideoSelectExtra;
import media.AudioExtractViewModel;
import galtalia.RemoveNoiseActions;
import galtalia.PreviewClickListener;
import galtalia.RemoveNoiseObserver;
import splash.SplashLambda;
import app.view.ViewUtils;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget.ExoVideoPlayer;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.dalravik.noisereduser.removenoise.manipulation.R;

/**
 * mediaPlayer and toolbar are reached through checks that throw if they are unset. restoreState is
 * the only shown method that assigns mediaPlayer, so onPause, onContentReady, syncPreviewPosition
 * and releaseProgressDialogHelper depend on it having run.
 */
public final class RemoveGaltaLiaActivity extends BaseAdActivity<ActivityBinding> implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_VALUE;
    /**
     * Volatile so that the double-checked locking in componentManager() publishes the fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public FilterController previewAdapter;
    public NoiseLevelAdapter levelAdapter;
    /**
     * Read by restoreState and onContentReady; either throws an uninitialized-property exception
     * named "toolbar" if this is still null.
     */
    public SearchBar toolbar;
    /**
     * Created in restoreState with a false argument. It plays the preview's audio file while the
     * ExoVideoPlayer shows the video.
     */
    public AudioPlayer mediaPlayer;
    /**
     * Holds the non-cancelable ConfirmDialogFragment built in restoreState, whose callback is a
     * FinishActivityAction. It is not the ProgressDialogHelper used by onNoiseSelected and
     * syncPreviewPosition.
     */
    public ConfirmDialogFragment progressDialog;
    /**
     * Written to the saved state under "KEY_VIDEO_SELECT_EDIT", the same key restoreState reads
     * first on recreation.
     */
    public VideoSelectExtra selectedVideo;
    public AudioRemoveNoise pendingNoiseRequest;
    /**
     * Monitor used only by componentManager() to create the manager exactly once.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final androidx.lifecycle.ViewModelLazy noiseViewModelLazy;
    public final androidx.lifecycle.ViewModelLazy videoViewModelLazy;
    /**
     * Kotlin lazy that builds an empty ArrayList on first access and returns that same list
     * afterwards.
     */
    public final Lazy noiseOptions;
    /**
     * Fixed to true and returned by usesEventBus, which reports to the base class that this
     * activity takes EventBus events such as the one handled by onHomeReturn.
     */
    public final boolean toolbarEnabled;

    static {
        DEFAULT_VALUE = 0;
    }

    public RemoveGaltaLiaActivity() {
        // Registers a ContextAvailableCallback so that work bound to this activity can run once a
        // context is attached.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 8));
        SplashLambda noiseProducer = new SplashLambda(this, 0);
        // ViewModelLazy's arguments are the class, the store producer, the factory producer and
        // the extras producer. So SplashLambda 1 supplies the store, 0 the factory and 2 the
        // extras, and the view model is not built until getValue.
        noiseViewModelLazy = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(NoiseViewModel.class), new SplashLambda(this, 1), noiseProducer,
                new SplashLambda(this, 2));
        SplashLambda videoProducer = new SplashLambda(this, 3);
        // Same layout as the noise view model: SplashLambda 4 is the store producer, 3 the factory
        // producer and 5 the extras producer.
        videoViewModelLazy = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(AudioExtractViewModel.class), new SplashLambda(this, 4), videoProducer,
                new SplashLambda(this, 5));
        noiseOptions = LazyKt.lazy(java.util.ArrayList::new);
        toolbarEnabled = true;
    }

    /**
     * The video player always gets the preview. The audio source only changes when the preview has
     * a file; with no file, the player keeps its previous source.
     */
    public final void applyPreviewNoise(NoisePreview previewNoise) {
        getBinding().videoPlayer.setPreviewNoise(previewNoise);
        File file = previewNoise.file;
        if (file != null) {
            AudioPlayer audioPlayer = this.mediaPlayer;
            if (audioPlayer == null) {
                // Kotlin-style guard: throws with the property name "myPlayer"; the following
                // throw only satisfies the compiler's flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
            String absolutePath = file.getAbsolutePath();
            // Asserts the path is non-null, throwing with that message otherwise, before it is
            // passed to setSource.
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            audioPlayer.setSource(absolutePath);
        }
    }

    /**
     * Double-checked locking: the unsynchronized first read avoids taking the lock once the
     * manager exists, and the second read inside the lock stops two threads from each creating
     * one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final NoiseViewModel getNoiseViewModel() {
        return (NoiseViewModel) this.noiseViewModelLazy.getValue();
    }

    /**
     * Shows the progress dialog with RemoveNoiseActions 2 for every level except ORIGINAL. It does
     * this even when there is no track, because the dialog step comes before the track check.
     */
    public final void onNoiseSelected(NoisePreview noisePreview) {
        if (noisePreview.level != NoiseLevel.ORIGINAL) {
            ProgressDialogHelper progressHelper = this.progressDialogHelper;
            if (progressHelper != null) {
                progressHelper.showProgressDialog(new RemoveNoiseActions(this, 2));
            }
        }
        // With no track on the view model, nothing further happens; otherwise the track is
        // observed through a LambdaDispatcher that carries this preview.
        Audio audio = this.getNoiseViewModel().track;
        if (audio != null) {
            LiveDataObserver.observe(audio, new LambdaDispatcher(8, this, noisePreview));
        }
    }

    /**
     * Seeks the audio player to the video position minus the preview's offset and resumes playback.
     */
    public static final void syncPreviewPosition(RemoveGaltaLiaActivity activity) {
        // Dismisses any progress dialog that onNoiseSelected opened before playback resumes.
        ProgressDialogHelper progressHelper = activity.progressDialogHelper;
        if (progressHelper != null) {
            progressHelper.dismissDialog();
        }
        AudioPlayer player = activity.mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        // Both positions are cast to int before subtracting. For example, video at 12500 and
        // preview start 10000 seek the audio to 2500; with no preview the offset is 0 and the
        // audio seeks to 12500.
        int currentPos = (int) activity.getBinding().videoPlayer.getCurrentPosition();
        NoisePreview preview = activity.getBinding().videoPlayer.getPreviewNoise();
        int offset = preview != null ? (int) preview.start : 0;
        player.seek(currentPos - offset);
        // mediaPlayer is read and null-checked a second time before play.
        AudioPlayer player2 = activity.mediaPlayer;
        if (player2 != null) {
            player2.play();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public final boolean usesEventBus() {
        // Always true, because toolbarEnabled is set only in the constructor.
        return this.toolbarEnabled;
    }

    @Override
    public final void releaseProgressDialogHelper() {
        AudioPlayer player = this.mediaPlayer;
        if (player != null) {
            // The player is released before the base class releases its helper. If mediaPlayer was
            // never set, this throws and the base release is skipped.
            player.release();
            super.releaseProgressDialogHelper();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final void setupContent() {
        // Calling getValue here builds AudioExtractViewModel on first use. Its videoDataLazy
        // yields the MutableLiveData observed for the selected video.
        MutableLiveData videoData = (MutableLiveData) ((AudioExtractViewModel) this.videoViewModelLazy.getValue()).videoDataLazy.getValue();
        RemoveNoiseObserver observer = new RemoveNoiseObserver(this, 1);
        // Every observer is bound to this activity's lifecycle and wrapped in LiveDataObserver
        // with mode 6; each RemoveNoiseObserver gets its own index, 0 to 14, picking which field's
        // change it handles.
        videoData.observe(this, new LiveDataObserver(observer, 6));
        MutableLiveData changeEvent = this.getNoiseViewModel().rangeChanged;
        RemoveNoiseObserver observer2 = new RemoveNoiseObserver(this, 7);
        changeEvent.observe(this, new LiveDataObserver(observer2, 6));
        // The observed field is previewStart; further down, previewEnd, lowFrequency,
        // highFrequency and noiseType are observed under the local names that follow.
        MutableLiveData minNoiseDb = this.getNoiseViewModel().previewStart;
        RemoveNoiseObserver observer3 = new RemoveNoiseObserver(this, 8);
        minNoiseDb.observe(this, new LiveDataObserver(observer3, 6));
        MutableLiveData durationMs = this.getNoiseViewModel().previewEnd;
        RemoveNoiseObserver observer4 = new RemoveNoiseObserver(this, 9);
        durationMs.observe(this, new LiveDataObserver(observer4, 6));
        MutableLiveData levelValue = this.getNoiseViewModel().levelValue;
        RemoveNoiseObserver observer5 = new RemoveNoiseObserver(this, 10);
        levelValue.observe(this, new LiveDataObserver(observer5, 6));
        MutableLiveData minFrequency = this.getNoiseViewModel().lowFrequency;
        RemoveNoiseObserver observer6 = new RemoveNoiseObserver(this, 11);
        minFrequency.observe(this, new LiveDataObserver(observer6, 6));
        MutableLiveData maxFrequency = this.getNoiseViewModel().highFrequency;
        RemoveNoiseObserver observer7 = new RemoveNoiseObserver(this, 12);
        maxFrequency.observe(this, new LiveDataObserver(observer7, 6));
        MutableLiveData filterType = this.getNoiseViewModel().noiseType;
        RemoveNoiseObserver observer8 = new RemoveNoiseObserver(this, 13);
        filterType.observe(this, new LiveDataObserver(observer8, 6));
        MutableLiveData noiseTypeName = this.getNoiseViewModel().levelName;
        RemoveNoiseObserver observer9 = new RemoveNoiseObserver(this, 14);
        noiseTypeName.observe(this, new LiveDataObserver(observer9, 6));
        // combinedState is registered last, after the single fields, using RemoveNoiseObserver
        // index 0.
        MutableLiveData combinedState = this.getNoiseViewModel().combinedState;
        RemoveNoiseObserver observer10 = new RemoveNoiseObserver(this, 0);
        combinedState.observe(this, new LiveDataObserver(observer10, 6));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the base class's default factory, so view models that are
        // not Hilt-injected still fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Binds the layout's views; throws if a required view is missing.
     */
    @Override
    public final Object createBinding() {
        View inflate = this.getLayoutInflater().inflate(R.layout.activity, null, false);
        // i always holds the ID being looked up, so if any lookup fails, the exception after the
        // nested checks names the first missing view.
        int i = R.id.frameLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameLayout);
        if (frameLayout != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
            if (imageView != null) {
                i = 2131362003;
                // Some views are checked only for presence and are not passed to ActivityBinding;
                // a missing one still aborts binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362003) != null) {
                    i = R.id.content;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.content) != null) {
                        i = R.id.videoPlayer;
                        ExoVideoPlayer videoPlayer = (ExoVideoPlayer) ViewBindings.findChildViewById(inflate, R.id.videoPlayer);
                        if (videoPlayer != null) {
                            i = 2131362282;
                            if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362282) != null) {
                                i = 2131362283;
                                if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362283) != null) {
                                    i = 2131362285;
                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362285) != null) {
                                        i = R.id.firstList;
                                        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.firstList);
                                        if (firstList != null) {
                                            i = R.id.secondList;
                                            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.secondList);
                                            if (secondList != null) {
                                                i = R.id.previewSeekbar;
                                                NoiseAudioPreviewPreviewSeekbar previewSeekbar = (NoiseAudioPreviewPreviewSeekbar) ViewBindings
                                                        .findChildViewById(inflate, R.id.previewSeekbar);
                                                if (previewSeekbar != null) {
                                                    i = 2131362552;
                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate,
                                                            2131362552);
                                                    if (scrollView != null) {
                                                        i = R.id.adBinding;
                                                        // The view found under R.id.adBinding is itself
                                                        // bound as a FullScreenNativeBinding. That becomes
                                                        // the toolbarBinding that restoreState hands to the
                                                        // toolbar.
                                                        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.adBinding);
                                                        if (toolbarView != null) {
                                                            FullScreenNativeBinding adBinding = FullScreenNativeBinding.bind(toolbarView);
                                                            i = 2131362687;
                                                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131362687) != null) {
                                                                i = R.id.marqueeView;
                                                                TextView marqueeView = (TextView) ViewBindings.findChildViewById(inflate, R.id.marqueeView);
                                                                if (marqueeView != null) {
                                                                    i = R.id.firstText;
                                                                    TextView firstText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                            R.id.firstText);
                                                                    if (firstText != null) {
                                                                        i = R.id.secondText;
                                                                        TextView secondText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                R.id.secondText);
                                                                        if (secondText != null) {
                                                                            // Reached only when every lookup above found its
                                                                            // view; the inflated root is cast to
                                                                            // ConstraintLayout as the binding's root.
                                                                            return new ActivityBinding((ConstraintLayout) inflate,
                                                                                    frameLayout, imageView, videoPlayer, firstList, secondList,
                                                                                    previewSeekbar, scrollView, adBinding, marqueeView,
                                                                                    firstText, secondText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if secondList is absent, i equals R.id.secondList and the message ends with
        // that resource's name.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onContentReady() {
        SearchBar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The back action uses RemoveNoiseActions index 0; the action button below uses index 1.
        toolbar.bindBackAction(this, null, new RemoveNoiseActions(this, 0));
        SearchBar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        RemoveNoiseActions onActionClick = new RemoveNoiseActions(this, 1);
        // This binding is assigned in restoreState from the activity binding's toolbarBinding; it
        // throws if that has not happened.
        FullScreenNativeBinding binding = toolbar2.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.actionButton.setOnClickListener(new ActionClickListener(onActionClick, 0));
        AudioPlayer player = this.mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        // Replaces any earlier listener on the player with a PlayerStateListener of kind 24 tied
        // to this activity.
        player.listener = new PlayerStateListener(24, this);
        // The image and the frame layout get separate PreviewClickListener indices, 0 and 1, so
        // each click maps to its own handling.
        getBinding().imageView.setOnClickListener(new PreviewClickListener(this, 0));
        getBinding().frameLayout.setOnClickListener(new PreviewClickListener(this, 1));
        getBinding().previewSeekbar.setProgressListener(new PreviewProgressListener(this));
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        // Not cancelable, so the dialog can only be closed through its own buttons, which reach
        // the FinishActivityAction callback.
        dialogFragment.setCancelable(false);
        dialogFragment.callback = new FinishActivityAction(this, 1);
        this.progressDialog = dialogFragment;
        SearchBar toolbar = this.toolbar;
        VideoSelectExtra parcelable = null;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar.binding = this.getBinding().toolbarBinding;
        String string = this.getString(R.string.remove_noise_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Sets the toolbar title to the remove-noise string, passing a fixed value of 70.
        SearchBar.updateSearchBar(toolbar, string, 70);
        this.mediaPlayer = new AudioPlayer(false);
        if (savedInstanceState != null) {
            // Saved state takes priority over the launch intent; both use the same key, so a
            // recreated activity keeps the video it had saved rather than the original extra.
            parcelable = (VideoSelectExtra) savedInstanceState.getParcelable("KEY_VIDEO_SELECT_EDIT");
        }
        if (parcelable == null) {
            parcelable = (VideoSelectExtra) this.getIntent().getParcelableExtra("KEY_VIDEO_SELECT_EDIT");
        }
        if (parcelable != null) {
            // With a video found, its video LiveData is observed through a TaskLambda that also
            // gets the saved-state bundle, and the hidden-player path below is skipped.
            LiveDataObserver.observe(parcelable.video, new TaskLambda(this, parcelable, savedInstanceState, 2));
            return;
        }
        // With no video from either source, the player is hidden and contentLoaded is set, so
        // later saves store nothing. The confirm dialog is then shown.
        ViewUtils.hide(this.getBinding().videoPlayer);
        this.contentLoaded = true;
        ConfirmDialogFragment confirmExportDialog = this.progressDialog;
        if (confirmExportDialog != null) {
            ViewUtils.showDialog(this, confirmExportDialog);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The base onCreate runs first; Hilt's saved-state holders are set up after it.
        super.onCreate(bundle);
        this.componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        // The base onDestroy runs before the holders are cleared, so teardown in the base class
        // still sees them.
        super.onDestroy();
        this.componentManager().clearSavedStateHandleHolders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHomeReturn(HomeReturnEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.finish();
    }

    @Override
    public final void onPause() {
        // Audio is paused before the video, then the base onPause runs. If mediaPlayer is null,
        // this throws before super.onPause is reached.
        AudioPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            this.getBinding().videoPlayer.pausePlayback();
            super.onPause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Extra state is written only while contentLoaded is false and a track exists;
        // restoreState's no-video path sets contentLoaded, so later saves write nothing.
        if (!this.contentLoaded && this.getNoiseViewModel().track != null) {
            AudioRemoveNoise noiseRequest = this.getNoiseViewModel().getRemoveNoiseConfig();
            if (noiseRequest != null) {
                // The noise config is stored only when getRemoveNoiseConfig returns one; the video
                // entry below is written even when selectedVideo is null.
                outState.putParcelable("key_audio_noise_removed", noiseRequest);
            }
            outState.putParcelable("KEY_VIDEO_SELECT_EDIT", this.selectedVideo);
        }
    }
}
