/*
 * Drives a noise-removal editing screen for one audio track. It inflates and checks its layout,
 * then wires a toolbar, an audio player and a preview seekbar. It fills two lists, one of noise
 * types and one of strength levels, and relays ten LiveData streams from two view models to
 * observers. restoreState reads the audio passed in the intent; without it, only a non-cancelable
 * dialog is shown, otherwise the lists are built and a noise type is selected, restored from the
 * saved bundle when one was written by onSaveInstanceState. Hilt injection goes through a lazily
 * created ActivityComponentManager whose saved-state holders live between onCreate and onDestroy.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;
import org.greenrobot.eventbus.Subscribe;

import androidx.viewbinding.ViewBindings;

import anim.ViewAnimator;

import kotlin.Lazy;

import noise.NoiseLevel;
import noise.NoiseLevelOption;
import noise.NoiseOption;
import noise.NoisePreview;
import noise.NoiseType;

import app.audio.model.Audio;
import app.audio.model.AudioRemoveNoise;

import databinding.EditNoiseMusicBinding;
import app.databinding.FullScreenNativeBinding;

import app.adshow.AudioPlayer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.base.BaseAdActivity;
import app.dialog.ProgressDialogHelper;
import app.dispatch.FinishActivityAction;
import callbacks.ContextAvailableCallback;
import app.dispatch.LambdaDispatcher;
import app.dispatch.LiveDataObserver;
import app.livedata.ActionClickListener;
import app.livedata.SearchBar;
import app.nativead2.NativeAdListener;
import app.noisefilter.NoiseViewModel;

import events.HomeReturnEvent;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar;

import adapter.FilterController;
import adapter.NoiseLevelAdapter;

import preview.PreviewViewModel;

import noise.edit.EditNoiseAction;
import noise.edit.EditNoiseClickListener;
import noise.edit.EditNoiseObserver;
import splash.SplashLambda;
import noise.edit.PlayerCallbacks;

import org.greenrobot.eventbus.ThreadMode;

import app.view.ViewUtils;

import ui.screens.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import playerevents.PlayerStateListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class EditNoiseMusicActivity extends BaseAdActivity<EditNoiseMusicBinding> implements GeneratedComponentManagerHolder {
    /**
     * Always 0, assigned in the static block instead of inline.
     */
    public static final int STABLE;
    /**
     * Set to true in the constructor and returned from usesEventBus; onHomeReturn below is an
     * EventBus subscriber.
     */
    public final boolean adEnabled;
    /**
     * Assigned only in restoreState, so onContentReady, onPause and releaseProgressDialogHelper
     * depend on restoreState having run first.
     */
    public AudioPlayer myPlayer;
    /**
     * Built in restoreState only when the intent carries audio; stays null on the no-audio path.
     */
    public NoiseLevelAdapter strengthAdapter;
    /**
     * Nothing is created until getValue is first called, through getEditViewModel.
     */
    public final androidx.lifecycle.ViewModelLazy editViewModel;
    /**
     * Like strengthAdapter, this exists only after restoreState has seen audio in the intent.
     */
    public FilterController filterAdapter;
    public final androidx.lifecycle.ViewModelLazy previewViewModel;
    /**
     * One ArrayList shared by the noise-type adapter and the restore lookup; restoreState adds the
     * eight options and submits this same list instance to filterAdapter.
     */
    public final Lazy filterItems;
    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built
     * instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean isInitialized = false;
    /**
     * Holds the config read back from the saved bundle in restoreState; nothing else in this file
     * assigns it.
     */
    public AudioRemoveNoise noiseRemovedResult;
    /**
     * restoreState points its binding at the layout's toolbarLayout, and onContentReady reads
     * binding.actionButton from it.
     */
    public SearchBar toolbar;
    /**
     * Despite its name this holds a ConfirmDialogFragment; restoreState builds it and shows it
     * only when no audio arrived.
     */
    public ConfirmDialogFragment progressDialog;

    static {
        STABLE = 0;
    }

    /**
     * Each ViewModelLazy gets a view-model class plus store, factory and extras producers, in that
     * argument order. No view model exists until first use, so building them here is cheap.
     */
    public EditNoiseMusicActivity() {
        // The listener is registered in the constructor, so it is in place before the activity
        // gets a context.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 9));
        SplashLambda editFactoryProducer = new SplashLambda(this, 0);
        editViewModel = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NoiseViewModel.class), new SplashLambda(this, 1), editFactoryProducer,
                new SplashLambda(this, 2));
        SplashLambda previewFactoryProducer = new SplashLambda(this, 3);
        previewViewModel = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviewViewModel.class), new SplashLambda(this, 4),
                previewFactoryProducer, new SplashLambda(this, 5));
        // The lazy list is empty until restoreState fills it.
        filterItems = LazyKt.lazy(java.util.ArrayList::new);
        adEnabled = true;
    }

    @Override
    public final boolean usesEventBus() {
        return this.adEnabled;
    }

    @Override
    public final NativeAdListener getNativeAdView() {
        this.getBinding().adView.setShouldShowAd(this.getSharedPref().sharedPref.getBoolean("native_inapp_on_off", true));
        return this.getBinding().adView;
    }

    @Override
    public final String getNativeAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    public final void releaseProgressDialogHelper() {
        AudioPlayer player = this.myPlayer;
        player.release();
        super.releaseProgressDialogHelper();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the field is volatile so a thread that sees it non-null also
        // sees a fully built ActivityComponentManager, and the lock makes only one instance ever get
        // created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public final NoiseViewModel getEditViewModel() {
        // Every call goes through the lazy, so the first call creates the NoiseViewModel and later
        // calls return that same instance.
        return (NoiseViewModel) this.editViewModel.getValue();
    }

    /**
     * Any level other than ORIGINAL shows the base class's progress dialog, if the helper exists.
     * The track-based work runs only when the view model has a track; with a null track the method
     * stops after the dialog step.
     */
    public final void applyPreview(NoisePreview preview) {
        if (preview.level != NoiseLevel.ORIGINAL) {
            ProgressDialogHelper helper = this.progressDialogHelper;
            if (helper != null) {
                helper.showProgressDialog(new EditNoiseAction(this, 2));
            }
        }

        Audio track = this.getEditViewModel().track;
        if (track != null) {
            LiveDataObserver.observe(track, new LambdaDispatcher(17, this, preview));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final void setupContent() {
        // The raw LiveData variable is reused for each stream, so the order of these pairs matters
        // only for which observer is paired with which source.
        LiveData liveData = ((PreviewViewModel) this.previewViewModel.getValue()).progress;
        EditNoiseObserver observer = new EditNoiseObserver(this, 11);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().rangeChanged;
        observer = new EditNoiseObserver(this, 12);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().previewStart;
        observer = new EditNoiseObserver(this, 13);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().previewEnd;
        observer = new EditNoiseObserver(this, 14);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().levelValue;
        observer = new EditNoiseObserver(this, 0);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().lowFrequency;
        observer = new EditNoiseObserver(this, 1);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().highFrequency;
        observer = new EditNoiseObserver(this, 2);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().noiseType;
        observer = new EditNoiseObserver(this, 3);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().levelName;
        observer = new EditNoiseObserver(this, 4);
        liveData.observe(this, new LiveDataObserver(observer, 8));
        liveData = this.getEditViewModel().combinedState;
        observer = new EditNoiseObserver(this, 5);
        liveData.observe(this, new LiveDataObserver(observer, 8));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object createBinding() {
        View root = this.getLayoutInflater().inflate(R.layout.edit_noise_music, null, false);
        int missingId = 2131361911;
        BigNativeAdView adView = (BigNativeAdView) ViewBindings.findChildViewById(root, 2131361911);
        if (adView != null) {
            missingId = R.id.frameLayout;
            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frameLayout);
            if (bannerContainer != null) {
                missingId = R.id.imageView;
                ImageView btnAddSong = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView);
                if (btnAddSong != null) {
                    missingId = 2131362003;
                    ConstraintLayout clTutorial = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362003);
                    if (clTutorial != null) {
                        missingId = R.id.content;
                        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.content);
                        if (content != null) {
                            missingId = 2131362263;
                            LinearLayout llIcCut = (LinearLayout) ViewBindings.findChildViewById(root, 2131362263);
                            if (llIcCut != null) {
                                missingId = 2131362282;
                                LinearLayout llIcRemove = (LinearLayout) ViewBindings.findChildViewById(root, 2131362282);
                                if (llIcRemove != null) {
                                    missingId = 2131362283;
                                    LinearLayout llIcReverse = (LinearLayout) ViewBindings.findChildViewById(root, 2131362283);
                                    if (llIcReverse != null) {
                                        missingId = 2131362285;
                                        LinearLayout llIcSpeedControl = (LinearLayout) ViewBindings.findChildViewById(root, 2131362285);
                                        if (llIcSpeedControl != null) {
                                            missingId = R.id.firstList;
                                            RecyclerView option_noise = (RecyclerView) ViewBindings.findChildViewById(root, R.id.firstList);
                                            if (option_noise != null) {
                                                missingId = R.id.secondList;
                                                RecyclerView option_noise_strength = (RecyclerView) ViewBindings.findChildViewById(root, R.id.secondList);
                                                if (option_noise_strength != null) {
                                                    missingId = R.id.previewSeekbar;
                                                    NoiseAudioPreviewPreviewSeekbar previewSeekbar = (NoiseAudioPreviewPreviewSeekbar) ViewBindings.findChildViewById(root, R.id.previewSeekbar);
                                                    if (previewSeekbar != null) {
                                                        missingId = 2131362552;
                                                        NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(root, 2131362552);
                                                        if (scroll != null) {
                                                            missingId = R.id.adBinding;
                                                            View toolbarView = ViewBindings.findChildViewById(root, R.id.adBinding);
                                                            if (toolbarView != null) {
                                                                // The toolbar area is bound as a nested binding and
                                                                // later given to the SearchBar in restoreState.
                                                                FullScreenNativeBinding toolbarLayout =
                                                                        FullScreenNativeBinding.bind(toolbarView);
                                                                missingId = 2131362687;
                                                                TextView tvAdd = (TextView) ViewBindings.findChildViewById(root, 2131362687);
                                                                if (tvAdd != null) {
                                                                    missingId = R.id.tvAddSong;
                                                                    TextView tvAddSong = (TextView) ViewBindings.findChildViewById(root, R.id.tvAddSong);
                                                                    if (tvAddSong != null) {
                                                                        missingId = R.id.marqueeView;
                                                                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(root, R.id.marqueeView);
                                                                        if (tvDelete != null) {
                                                                            missingId = R.id.firstText;
                                                                            TextView tvCut = (TextView) ViewBindings.findChildViewById(root, R.id.firstText);
                                                                            if (tvCut != null) {
                                                                                missingId = R.id.secondText;
                                                                                TextView tvCutAudio = (TextView) ViewBindings.findChildViewById(root, R.id.secondText);
                                                                                if (tvCutAudio != null) {
                                                                                    // The root must be a ConstraintLayout, or this cast
                                                                                    // throws a ClassCastException.
                                                                                    return new EditNoiseMusicBinding((ConstraintLayout) root, adView, bannerContainer, btnAddSong, content, option_noise,
                                                                                    option_noise_strength, previewSeekbar, scroll, toolbarLayout, tvAddSong, tvDelete, tvCut, tvCutAudio);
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
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onContentReady() {
        SearchBar toolbarController = this.toolbar;
        toolbarController.bindBackAction(this, null, new EditNoiseAction(this, 0));
        toolbarController = this.toolbar;

        EditNoiseAction action = new EditNoiseAction(this, 1);
        FullScreenNativeBinding toolbarBinding = toolbarController.binding;
        ImageView actionButton = toolbarBinding.actionButton;
        actionButton.setOnClickListener(new ActionClickListener(action, 0));
        AudioPlayer player = this.myPlayer;

        // Assigning the field replaces any earlier player listener, so the player has just one
        // listener at a time.
        PlayerStateListener listener = new PlayerStateListener(27, this);
        player.listener = listener;
        this.getBinding().btnAddSong.setOnClickListener(new EditNoiseClickListener(this, 0));
        this.getBinding().bannerContainer.setOnClickListener(new EditNoiseClickListener(this, 1));
        // PlayerCallbacks receives seekbar progress changes, which ties the preview seekbar to
        // this activity.
        this.getBinding().previewSeekbar.setProgressListener(new PlayerCallbacks(this));
    }

    @Override
    public final void restoreState(Bundle savedInstance) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setCancelable(false);
        // A non-cancelable dialog gives the user no way to dismiss it except through this
        // callback.
        dialog.callback = new FinishActivityAction(this, 2);
        this.progressDialog = dialog;
        SearchBar toolbarController = this.toolbar;

        // This has to come before onContentReady, which reads actionButton through this binding.
        toolbarController.binding = this.getBinding().toolbarLayout;
        String title = this.getString(R.string.remove_noise_title);
        SearchBar.updateSearchBar(toolbarController, title, 70);
        // The player is created before the audio check, so onPause and releaseProgressDialogHelper
        // find it on the no-audio path too.
        this.myPlayer = new AudioPlayer(true);
        Audio audio = (Audio) this.getIntent().getParcelableExtra("KEY_AUDIO_EDIT");
        // With no audio, contentLoaded is set to true, which also makes onSaveInstanceState skip
        // saving the config.
        if (audio == null) {
            this.contentLoaded = true;
            ConfirmDialogFragment pendingDialog = this.progressDialog;
            if (pendingDialog != null) {
                ViewUtils.showDialog(this, pendingDialog);
            }

        } else {
            LiveDataObserver.observe(audio, new LambdaDispatcher(19, this, audio));
            // Eight options in display order. Original comes first, so it becomes the default
            // selection. Three options carry "dB", the frequency filter carries "Hz", and the rest
            // have no unit.
            NoiseOption[] options = new NoiseOption[]{
                    new NoiseOption(NoiseType.Original, this.getString(R.string.original_noise), R.drawable.recorder, null, 50),
                    new NoiseOption(NoiseType.RecordNoise, this.getString(R.string.noise), R.drawable.recorder, "dB", 18),
                    new NoiseOption(NoiseType.TVRadioNoise, this.getString(R.string.tv_radio_noise_title), R.drawable.ic_tv_radio_noise, "dB", 18),
                    new NoiseOption(NoiseType.TurntableMotor, this.getString(R.string.turntable_motor_title), R.drawable.ic_turntable, "dB", 18),
                    new NoiseOption(NoiseType.ExplosionsGunfireNoise, this.getString(R.string.explosion_gunfire_title), R.drawable.ic_gunfire, null, 50),
                    new NoiseOption(NoiseType.RecordedTooLoud, this.getString(R.string.recorded_too_loud_title), R.drawable.ic_loudspeaker, null, 50),
                    new NoiseOption(NoiseType.AirConditionerNoise, this.getString(R.string.air_conditioner_noise_title), R.drawable.ic_air_conditioner, null, 50),
                    new NoiseOption(NoiseType.FrequenciesFilter, this.getString(R.string.frequency_filter_title), R.drawable.ic_frequency, "Hz", 18)
            };
            ArrayList optionList = CollectionsKt.arrayListOf(options);
            ((List<NoiseOption>) this.filterItems.getValue()).addAll(optionList);
            // Two separate observers handle item click and item long click on the noise-type list.
            EditNoiseObserver onItemClick = new EditNoiseObserver(this, 6);
            EditNoiseObserver onItemLongClick = new EditNoiseObserver(this, 7);
            this.filterAdapter = new FilterController(this, onItemClick, onItemLongClick);
            this.getBinding().optionNoise.setAdapter(this.filterAdapter);
            FilterController adapter = this.filterAdapter;
            if (adapter != null) {
                adapter.submitList((List) this.filterItems.getValue());
            }

            // Six strength levels; STANDARD is the only one created with its boolean argument
            // true.
            NoiseLevelOption[] levelOptions = new NoiseLevelOption[]{
                    new NoiseLevelOption(R.drawable.btn_excellent_preview, NoiseLevel.STANDARD, true, this.getString(R.string.standard)),
                    new NoiseLevelOption(R.drawable.btn_very_light, NoiseLevel.VERY_LIGHT, false, this.getString(R.string.very_light)),
                    new NoiseLevelOption(R.drawable.btn_light_level, NoiseLevel.LIGHT, false, this.getString(R.string.light)),
                    new NoiseLevelOption(R.drawable.btn_strong, NoiseLevel.STRONG, false, this.getString(R.string.strong)),
                    new NoiseLevelOption(R.drawable.btn_very_strong, NoiseLevel.VERY_STRONG, false, this.getString(R.string.very_strong)),
                    new NoiseLevelOption(R.drawable.btn_custom, NoiseLevel.CUSTOM, false, this.getString(R.string.custom))
            };
            ArrayList levels = CollectionsKt.arrayListOf(levelOptions);
            EditNoiseObserver onLevelSelected = new EditNoiseObserver(this, 9);
            this.strengthAdapter = new NoiseLevelAdapter(onLevelSelected);
            this.getBinding().optionNoiseStrength.setAdapter(this.strengthAdapter);
            NoiseLevelAdapter levelAdapter = this.strengthAdapter;
            if (levelAdapter != null) {
                levelAdapter.submitList(levels);
            }

            // Runs only if the view model already holds a track, and it restores the player,
            // title, seekbar and visibility from that track.
            if (this.getEditViewModel().track != null) {
                AudioPlayer player = this.myPlayer;

                Float minNoise = (Float) this.getEditViewModel().previewStart.getValue();
                // previewStart is a Float and is cut to an int before seeking: 1234.9 seeks to
                // 1234. An unset value seeks to 0.
                player.seek(minNoise != null ? (int) minNoise.floatValue() : 0);
                TextView nameView = this.getBinding().tvAddSong;
                Audio track = this.getEditViewModel().track;
                nameView.setText(track.name);
                this.getBinding().previewSeekbar.setAudio(this.getEditViewModel().track);
                (new ViewAnimator()).apply(this.getBinding().content);
                track = this.getEditViewModel().track;
                // The threshold is inclusive. A duration of exactly 30000 shows tvDelete and
                // bannerContainer, while 29999 hides both, as does a null track.
                if (track != null && track.duration >= 30000.0F) {
                    ViewUtils.show(this.getBinding().tvDelete);
                    ViewUtils.show(this.getBinding().bannerContainer);
                } else {
                    ViewUtils.hide(this.getBinding().tvDelete);
                    ViewUtils.hide(this.getBinding().bannerContainer);
                }
            }

            // Stays null unless the saved bundle holds a config under "key_audio_noise_removed",
            // the key onSaveInstanceState writes.
            AudioRemoveNoise restored = null;
            if (savedInstance != null) {
                AudioRemoveNoise saved = (AudioRemoveNoise) savedInstance.getParcelable("key_audio_noise_removed");
                if (saved != null) {
                    this.noiseRemovedResult = saved;
                    NoiseViewModel viewModel = this.getEditViewModel();
                    Iterator iterator = ((List) this.filterItems.getValue()).iterator();

                    // Pick the option matching the saved noise type, falling back to the first one
                    NoiseOption match = null;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // Types are compared by identity, which works for enum values; the first
                        // match wins.
                        if (((NoiseOption) element).type == saved.noiseTypeEnum) {
                            match = (NoiseOption) element;
                            break;
                        }
                    }

                    NoiseOption type = match;
                    // If no option has the saved type, the first option, Original, is selected
                    // instead.
                    if (type == null) {
                        type = (NoiseOption) CollectionsKt.first((List) this.filterItems.getValue());
                    }

                    viewModel.selectNoiseType(type);
                    restored = saved;
                }
            }

            // Covers a fresh start, and also a saved bundle with no config under the key; both
            // select the first option.
            if (restored == null) {
                NoiseViewModel viewModel = this.getEditViewModel();
                NoiseOption firstOption = (NoiseOption) ((List) this.filterItems.getValue()).get(0);
                viewModel.selectNoiseType(firstOption);
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Runs after super.onCreate so that the component manager's saved-state holders are set up
        // once the base class is initialized.
        this.componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holders after the base class has finished its own teardown.
        this.componentManager().clearSavedStateHandleHolders();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onHomeReturn(HomeReturnEvent event) {
        this.finish();
    }

    @Override
    public final void onPause() {
        // The player is paused before the base onPause. It needs restoreState to have assigned
        // myPlayer.
        AudioPlayer player = this.myPlayer;

        player.pause();
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!this.contentLoaded) {
            AudioRemoveNoise request = this.getEditViewModel().getRemoveNoiseConfig();
            if (request != null) {
                outState.putParcelable("key_audio_noise_removed", request);
            }

        }
    }
}
