/*
 * Plays back an Audio item passed in the launching intent and offers share actions for it.
 * restoreState reads the item, fills the labels and seek bar, and builds an AudioPlayer with this
 * activity as its listener. The player's callbacks then drive the screen: onPreparing shows a
 * spinner, onPrepared hides it and starts playback, onPlay and onPlayerPaused switch the play
 * button's selected state, onProgress moves the seek bar and time label, and onError closes the
 * screen. The player is paused in onPause and released in releaseProgressDialogHelper. A Hilt
 * component manager is created lazily and shared by generatedComponent and the saved-state calls
 * in onCreate and onDestroy.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.creation;

import app.view.ViewUtils;

import androidx.viewbinding.ViewBindings;

import callbacks.ContextAvailableCallback;
import app.dispatch.SeekBarChangeListener;

import app.base.ActionLambda;

import app.ads.base.BaseAdActivity;

import app.livedata.SearchBar;

import app.databinding.PreviewBinding;
import app.databinding.FullScreenNativeBinding;

import app.adshow.AudioPlayer;
import app.adshow.PlayerListener;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider.Factory;


import dagger.hilt.android.internal.managers.ActivityComponentManager;


import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.audio.model.Audio;

import app.audio.ui.PreviewShareListener;

import app.format.TimeFormat;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalravik.noisereduser.removenoise.manipulation.R;


public final class PreviewActivity extends BaseAdActivity<PreviewBinding> implements PlayerListener, GeneratedComponentManagerHolder {
    public static final int STABILITY = 0;
    /**
     * Volatile is what makes the double-checked locking in componentManager correct; without it
     * another thread could see a manager reference before its construction is visible.
     */
    public volatile ActivityComponentManager componentHolder;
    public SearchBar toolbar;
    public AudioPlayer player;
    public Audio audio;
    /**
     * Guards only the one-time creation of componentHolder.
     */
    public final Object componentHolderLock = new Object();
    public boolean injected = false;

    public PreviewActivity() {
        // Registered in the constructor so the callback is in place before the activity's context
        // becomes available during creation.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 10));
    }

    @Override
    public final void onPlayerPaused() {
        // The unselected state of ivPlay shows playback as paused; onPlay sets it back to
        // selected.
        getBinding().ivPlay.setSelected(false);
    }

    @Override
    public final void releaseProgressDialogHelper() {
        super.releaseProgressDialogHelper();
        // The player is null when restoreState finished early for a missing audio extra.
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (componentHolderLock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two managers.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onContentReady() {
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the base factory, so Hilt view models and ordinary ones
        // both resolve through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object createBinding() {
        // Inflated with no parent; the root is later cast to ConstraintLayout as the binding's
        // root view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        // The id being looked up is kept so a missing view can be reported by name
        int i = R.id.btnShareFirst;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnShareFirst);
        // Each lookup runs only if the one before it succeeded, so the first missing view falls
        // through to the throw with i still holding its id. For example, if ivPlay is absent, i is
        // R.id.ivPlay and the exception names that resource.
        if (linearLayout != null) {
            i = R.id.btnShareSecond;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnShareSecond);
            if (linearLayout2 != null) {
                i = R.id.btnShareThird;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnShareThird);
                if (linearLayout3 != null) {
                    i = R.id.btnShareFourth;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnShareFourth);
                    if (linearLayout4 != null) {
                        i = R.id.btnShareFifth;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnShareFifth);
                        if (linearLayout5 != null) {
                            i = R.id.cslExportDone;
                            // cslExportDone and layoutShare only have to exist; they are not
                            // passed to the binding.
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cslExportDone)) != null) {
                                i = R.id.ivPlay;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPlay);
                                if (imageView != null) {
                                    i = 2131362252;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362252);
                                    if (frameLayout != null) {
                                        i = R.id.layoutShare;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutShare)) != null) {
                                            i = 2131362438;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362438);
                                            if (progressBar != null) {
                                                i = R.id.seekBar;
                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBar);
                                                if (seekBar != null) {
                                                    i = R.id.adBinding;
                                                    View toolbarView = ViewBindings.findChildViewById(inflate, R.id.adBinding);
                                                    if (toolbarView != null) {
                                                        // The ad container child gets its own nested binding
                                                        // rather than a plain view.
                                                        FullScreenNativeBinding toolbarBinding = FullScreenNativeBinding.bind(toolbarView);
                                                        i = R.id.tvProgress;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProgress);
                                                        if (textView != null) {
                                                            i = R.id.tvCurrentTime;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCurrentTime);
                                                            if (textView2 != null) {
                                                                i = R.id.tvTitle;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                if (textView3 != null) {
                                                                    i = R.id.tvFileName;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileName);
                                                                    if (textView4 != null) {
                                                                        // The arguments must stay in the order the
                                                                        // PreviewBinding constructor expects.
                                                                        return new PreviewBinding((ConstraintLayout) inflate, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, imageView, frameLayout, progressBar, seekBar, toolbarBinding, textView, textView2, textView3, textView4);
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
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPreparing() {
        ProgressBar progressBar = getBinding().progressPrepare;
        // Stays visible until onPrepared hides it.
        ViewUtils.show(progressBar);
    }

    @Override
    public final void setupContent() {
        SearchBar toolbarHelper = this.toolbar;
        // toolbar must already be assigned when this runs, or the call throws.
        toolbarHelper.bindBackAction(this, null, new ActionLambda(16, this));
        getBinding().seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 3));
        // One listener class serves all six views, and the index chooses the action. Note that
        // layoutOption4 gets 3, layoutOption5 gets 4 and layoutOption3 gets 5, so the indices do
        // not follow the option numbers.
        getBinding().ivPlay.setOnClickListener(new PreviewShareListener(this, 0));
        getBinding().layoutOption1.setOnClickListener(new PreviewShareListener(this, 1));
        getBinding().layoutOption2.setOnClickListener(new PreviewShareListener(this, 2));
        getBinding().layoutOption4.setOnClickListener(new PreviewShareListener(this, 3));
        getBinding().layoutOption5.setOnClickListener(new PreviewShareListener(this, 4));
        getBinding().layoutOption3.setOnClickListener(new PreviewShareListener(this, 5));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        SearchBar toolbarHelper = this.toolbar;
        // The helper gets the toolbar view from the binding before it is updated.
        toolbarHelper.binding = getBinding().toolbar;
        String string = getString(R.string.export_title);
        SearchBar.updateSearchBar(toolbarHelper, string, 70);
        Audio audioItem = (Audio) getIntent().getParcelableExtra("argument_audio");
        this.audio = audioItem;
        // Finishing here returns before any player exists, which leaves player null; the null
        // checks in onPause, onPrepared and releaseProgressDialogHelper depend on that.
        if (audioItem == null) {
            finish();
            return;
        }
        String url = audioItem.url;
        int duration = audioItem.duration;
        // onProgress writes raw player positions into this bar, so its end is set to the audio's
        // duration value.
        getBinding().seekBar.setMax(duration);
        getBinding().tvTitle.setText(audioItem.name);
        getBinding().tvPath.setText(url);
        // The start label begins at zero, and onProgress overwrites it as playback moves.
        getBinding().tvStartTime.setText(TimeFormat.formatDuration(0));
        getBinding().tvEndTime.setText(TimeFormat.formatDuration(duration));
        AudioPlayer audioPlayer = new AudioPlayer(true);
        // The listener is set before setSource so the preparation callbacks that follow reach this
        // activity.
        audioPlayer.listener = this;
        audioPlayer.setSource(url);
        this.player = audioPlayer;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate; onDestroy clears the holders this sets up.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            // Nothing in this class resumes playback afterwards; the user has to press play again.
            audioPlayer.pause();
        }
    }

    @Override
    public final void onPlay() {
        getBinding().ivPlay.setSelected(true);
    }

    @Override
    public final void onPrepared() {
        ProgressBar progressBar = getBinding().progressPrepare;
        ViewUtils.hide(progressBar);
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            // Playback starts on its own once preparation ends.
            audioPlayer.play();
        }
    }

    @Override
    public final void onProgress(int positionMs) {
        getBinding().seekBar.setProgress(positionMs);
        TextView textView = getBinding().tvStartTime;
        // Worked example: 3,725,000 ms gives 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes and 1
        // hour, shown as "01:02:05". 95,000 ms gives 35 seconds, 1 minute and 0 hours, shown as
        // "01:35". Hours wrap at 24.
        int seconds = (positionMs / 1000) % 60;
        int minutes = (positionMs / 60000) % 60;
        int hours = (positionMs / 3600000) % 24;
        // HH:MM:SS once there are hours, otherwise MM:SS
        textView.setText(hours != 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds));
    }

    @Override
    public final void onError() {
        // After the message the screen closes.
        Toast.makeText(this, getString(R.string.preview_play_error), Toast.LENGTH_SHORT).show();
        finish();
    }
}
