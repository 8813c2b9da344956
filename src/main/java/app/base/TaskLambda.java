/*
 * Groups three Function1 callbacks in one class, picked by kind. Kind 0 takes an int result for
 * HomeFragment: 2 and 3 show its dialogPermission, and 1 sets the shared flag and shows an
 * interstitial before a BuilderLambda adds the target fragment. Kind 1 is a fragment transaction
 * block that adds a fragment to the container only if it is not already added, hosted or tagged.
 * Any other kind takes a boolean for RemoveGaltaLiaActivity: on true it starts muted playback,
 * gets the audio URI from the ViewModel and observes it; on false it shows the dialog held in
 * progressDialog.
 */
package app.base;

import app.view.ViewUtils;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Job;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ads.base.BaseAdActivity;
import app.ads.base.BaseAdFragment;
import app.coroutines.AudioFileCoroutine;
import app.dialog.ProgressDialogHelper;
import app.dispatch.LambdaDispatcher;
import app.dispatch.LiveDataObserver;
import video.VideoSelectExtra;
import galtalia.RemoveNoiseActions;
import app.ui.handlers.PlayerCallbacks;
import media.AudioExtractViewModel;
import ui.screens.ConfirmDialogFragment;
import ui.screens.ExportConfirmFragment;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import com.dalravik.noisereduser.removenoise.manipulation.R;

/**
 * Single-argument callbacks chosen by kind. Which of owner, payload and extra holds what
 * depends on the case.
 */
public final class TaskLambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 and 1 have their own branches; every other value runs the video branch.
     */
    public final int kind;
    public final Object extra;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments arrive as owner, payload, extra, kind, which is a different order from the fields.
     */
    public TaskLambda(final Object owner, final Object payload, final Object extra, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Constructor for kind 1: the fragment goes to extra, the manager to owner and the tag to
     * payload, matching the casts in case 1.
     */
    public TaskLambda(final BaseAdFragment fragment, final FragmentManager fragmentManager, final String tag) {
        this.kind = 1;
        this.extra = fragment;

        this.owner = fragmentManager;
        this.payload = tag;
    }

    @Override
    public final Object invoke(final Object arg) {
        switch (this.kind) {
            case 0: {
                // The shared Ref lets the code that created this callback see whether case 1 ran.
                final kotlin.jvm.internal.Ref.BooleanRef handled = (kotlin.jvm.internal.Ref.BooleanRef) this.owner;
                final HomeFragment homeFragment = (HomeFragment) this.payload;
                final BaseAdFragment targetFragment = (BaseAdFragment) this.extra;
                // arg is unboxed from an Integer, so a null arg throws NullPointerException;
                // values other than 1 to 3 do nothing and still return Unit.
                switch ((int) arg) {
                    case 3: {
                        final ExportConfirmFragment dialogPermission = homeFragment.dialogPermission;
                        if (dialogPermission != null) {
                            ViewUtils.showDialog(homeFragment, dialogPermission);
                            break;
                        }
                        // Throws UninitializedPropertyAccessException when dialogPermission was
                        // never set; the throw null after it is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogPermission");
                        throw null;
                    }
                    case 2: {
                        final ExportConfirmFragment dialogPermission = homeFragment.dialogPermission;
                        if (dialogPermission != null) {
                            ViewUtils.showDialog(homeFragment, dialogPermission);
                            break;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogPermission");
                        throw null;
                    }
                    case 1: {
                        handled.element = true;
                        final BuilderLambda navigateAction = new BuilderLambda(0, homeFragment, targetFragment);
                        ((BaseAdActivity) homeFragment.requireActivity()).showInterstitialThen(navigateAction);
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final Fragment fragment = (BaseAdFragment) this.extra;
                final FragmentManager fragmentManager = (FragmentManager) this.owner;
                final String tag = (String) this.payload;
                final androidx.fragment.app.FragmentTransaction transaction = (androidx.fragment.app.FragmentTransaction) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transaction, "$this$inTransaction");
                // All three checks must pass before adding. A second call with the same tag, for
                // example, finds the first fragment by tag and adds nothing.
                if (!fragment.isAdded() && fragment.getHost() == null && fragmentManager.findFragmentByTag(tag) == null) {
                    transaction.add(R.id.fragmentContainer, fragment, tag);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Here payload carries the selected video and extra the Bundle that is later
                // passed to the dispatcher.
                final RemoveGaltaLiaActivity removeGaltaLiaActivity = (RemoveGaltaLiaActivity) this.owner;
                final androidx.lifecycle.ViewModelLazy viewModelLazy = removeGaltaLiaActivity.videoViewModelLazy;
                final VideoSelectExtra selectedVideo = (VideoSelectExtra) this.payload;
                final Bundle bundle = (Bundle) this.extra;
                final boolean booleanValue = (boolean) arg;
                // Stored before branching, so both outcomes keep the selection.
                removeGaltaLiaActivity.selectedVideo = selectedVideo;
                if (booleanValue) {
                    final ProgressDialogHelper progressDialogHelper = removeGaltaLiaActivity.progressDialogHelper;
                    if (progressDialogHelper != null) {
                        // The progress dialog appears only if the helper exists.
                        progressDialogHelper.showProgressDialog(new RemoveNoiseActions(removeGaltaLiaActivity, 3));
                    }
                    removeGaltaLiaActivity.getBinding().videoPlayer.setVideoStateChangeListener(new PlayerCallbacks(1, removeGaltaLiaActivity));
                    removeGaltaLiaActivity.getBinding().videoPlayer.setVolume(0.0f);
                    // The chosen video plays muted in the player, the processed sound beside it.
                    removeGaltaLiaActivity.getBinding().videoPlayer.loadVideo(selectedVideo.video.uri);
                    final AudioExtractViewModel videoViewModel = (AudioExtractViewModel) viewModelLazy.getValue();
                    // Data already in the extra is posted at once; otherwise the audio is loaded
                    // in a coroutine.
                    if (selectedVideo.data != null) {
                        ((MutableLiveData) videoViewModel.uriLiveData.getValue()).postValue(selectedVideo.data);
                    }
                    else {
                        final Job loadJob = videoViewModel.loadJob;
                        if (loadJob != null) {
                            // Cancelling the earlier load means only the latest job can deliver a
                            // result.
                            loadJob.cancel(null);
                        }
                        // The job is kept so that the next call can cancel it.
                        videoViewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(videoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AudioFileCoroutine(videoViewModel, selectedVideo, null, 18));
                    }
                    final MutableLiveData uriLiveData = (MutableLiveData) ((AudioExtractViewModel) viewModelLazy.getValue()).uriLiveData.getValue();
                    final LambdaDispatcher dispatcher = new LambdaDispatcher(9, removeGaltaLiaActivity, bundle);
                    // Observing with the activity as lifecycle owner stops delivery once the
                    // activity is destroyed.
                    uriLiveData.observe(removeGaltaLiaActivity, new LiveDataObserver(dispatcher, 6));
                }
                else {
                    // On false no playback starts; the screen is marked loaded and the dialog, if
                    // set, is shown.
                    removeGaltaLiaActivity.contentLoaded = true;
                    final ConfirmDialogFragment progressDialog = removeGaltaLiaActivity.progressDialog;
                    if (progressDialog != null) {
                        ViewUtils.showDialog(removeGaltaLiaActivity, progressDialog);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
