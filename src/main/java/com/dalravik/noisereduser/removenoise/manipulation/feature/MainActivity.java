/*
 * Hosts the home fragment and a bottom-sheet mini player that follows one of two playback sources.
 * When a list hands over an AudioPlayer through setAudio, myPlayer drives the sheet. When
 * showAudio clears myPlayer, the player service drives it, and event-bus ticks update the button
 * and seek bar. Hilt injection runs from a context-available callback, and a lazily made component
 * manager sets up and clears the saved-state holders around onCreate and onDestroy. Events are
 * received only between onStart and onStop.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBindings;

import app.adshow.AudioPlayer;
import app.ads.base.BaseAdActivity;
import app.audio.model.Audio;
import app.base.HomeFragment;
import app.databinding.MainBinding;
import app.databinding.PlayBinding;
import app.event.PlaybackEvent;
import app.ui.handlers.ActivityClickHandler;
import app.ui.handlers.ActivityValueProvider;
import app.view.ViewUtils;
import callbacks.ContextAvailableCallback;

import com.dalravik.noisereduser.removenoise.manipulation.R;
import com.dalravik.noisereduser.removenoise.manipulation.service.PlayerService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import home.HomeViewModel;

import java.util.Locale;

import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the home screen in the fragment container and, in a bottom sheet, the mini
 * player of the audio chosen in the lists.
 */
public final class MainActivity extends BaseAdActivity<MainBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * The three providers fill ViewModelLazy's store, factory and extras producers, in that order;
     * the view model is made on the first getViewModel call.
     */
    public final ViewModelLazy viewModel;
    public PlayBinding playBinding;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Non-null while a list's player owns the sheet; null hands the sheet to the player service.
     */
    public AudioPlayer myPlayer;
    public Audio currentAudio;

    public MainActivity() {
        // Registered in the constructor so injection runs as soon as a context is attached, before
        // onCreate.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 6));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ActivityValueProvider(this, 1), new ActivityValueProvider(this, 0), new ActivityValueProvider(this, 2));
    }

    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second stops two threads
        // from each making one.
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
        // Wraps the default factory in Hilt's, so injected view models can be built.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    @Override
    public final Object createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, (ViewGroup) null, false);
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragmentContainer);
        // The mini player's child views are found inside this included layout, not in the activity
        // root.
        View player = ViewBindings.findChildViewById(inflate, R.id.player);
        PlayBinding play = new PlayBinding((LinearLayout) player, (TextView) player.findViewById(R.id.titleText),
                (ImageView) player.findViewById(R.id.playButton), (ProgressBar) player.findViewById(R.id.loading),
                (SeekBar) player.findViewById(R.id.seekBar), (TextView) player.findViewById(R.id.timeText));
        return new MainBinding((CoordinatorLayout) inflate, container, play);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        this.playBinding = getBinding().player;
        // The player root becomes a bottom sheet of the CoordinatorLayout that is the screen's
        // root.
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.playBinding.getRoot());
        // No peek: collapsed is out of sight until an audio plays.
        this.bottomSheetBehavior.setPeekHeight(0);
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The video grids size their thumbnails to a third of this width.
        getSharedPref().sharedPref.edit().putInt("screen_width", getResources().getDisplayMetrics().widthPixels).apply();
        // Only on a fresh start; after recreation the fragment manager restores HomeFragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new HomeFragment()).commit();
        }
    }

    @Override
    public final void setupContent() {
        this.playBinding.playButton.setOnClickListener(new ActivityClickHandler(this, 0));
        this.playBinding.titleText.setOnClickListener(new ActivityClickHandler(this, 1));
        this.playBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check ignores the progress that updateSeekTime sets, which would
                // otherwise seek back to the position just reported.
                if (fromUser && myPlayer != null) {
                    myPlayer.seek(progress);
                } else if (fromUser && PlayerService.instance != null) {
                    startService(playerIntent("action_seek_to").putExtra("extra_seek_to", progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public final void collapseBottomSheet() {
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final Intent playerIntent(String action) {
        return new Intent(this, PlayerService.class).setAction(action);
    }

    // Shows the player for an audio that the player service plays; the sheet's controls go to it.
    public final void showAudio(Audio audio) {
        this.currentAudio = audio;
        // Clearing myPlayer lets onPlaybackEvent update the sheet from the service.
        this.myPlayer = null;
        // The seek bar runs from 0 to the duration, so its progress is the same position in
        // milliseconds that seek and updateSeekTime use.
        this.playBinding.seekBar.setMax(audio.duration);
        this.playBinding.titleText.setText(audio.name);
        this.playBinding.playButton.setImageResource(R.drawable.ic_pause);
        ViewUtils.showPlayer(this);
    }

    // A list started preparing this audio in its player: the sheet shows it, loading.
    public final void setAudio(Audio audio, AudioPlayer player) {
        if (PlayerService.instance != null) {
            // Pauses the service first, so the service and the list's player do not play at once.
            startService(playerIntent("action_pause_media"));
        }
        this.currentAudio = audio;
        this.myPlayer = player;
        this.playBinding.titleText.setText(audio.name);
        this.playBinding.seekBar.setMax(audio.duration);
        this.playBinding.seekBar.setProgress(0);
        // The spinner stays until hideLoading runs, which also shows the pause icon.
        ViewUtils.show(this.playBinding.loading);
    }

    public final void hideLoading() {
        ViewUtils.hide(this.playBinding.loading);
        this.playBinding.playButton.setImageResource(R.drawable.ic_pause);
    }

    public final void resetPlayButton() {
        this.playBinding.playButton.setImageResource(R.drawable.ic_play);
    }

    public final void updateSeekTime(int positionMs) {
        this.playBinding.seekBar.setProgress(positionMs);
        int seconds = positionMs / 1000;
        // For example, 83500 ms gives 83 s, shown as "01:23"; minutes are not capped at 59.
        this.playBinding.timeText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    // The player service's ticks and changes, shown while its audio has the sheet.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlaybackEvent(PlaybackEvent event) {
        PlayerService service = PlayerService.instance;
        // Events are skipped while a list player holds the sheet, or when there is no service or
        // media player to read.
        if (myPlayer != null || service == null || service.mediaPlayer == null) {
            return;
        }
        this.playBinding.playButton.setImageResource(service.mediaPlayer.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
        // The service's current position in milliseconds, which matches the seek bar's range.
        updateSeekTime(service.mediaPlayer.getCurrentPosition());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Events arrive only while the screen is started; registering twice in a row would throw,
        // which the matching unregister in onStop prevents.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregistered before super.onStop, so no event is delivered to a stopping screen.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, once injection has happened from the context callback.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the saved-state holders that onCreate set up.
        componentManager().clearSavedStateHandleHolders();
    }
}
