/*
 * Reacts to MediaCreationFragment's observed data and tab changes, choosing the reaction by kind.
 * A loading flag shows or hides a progress dialog, new video or audio lists are pushed into their
 * adapters, and a selected tab index decides what the screen shows. In the list and tab branches,
 * an empty list for the tab on screen leads to showLoadingState and a non-empty one to
 * updateListVisibility. onTabSelected feeds the same switch, so the argument type must match the
 * kind.
 */
package app.audio.ui;

import adapter.BaseBindingAdapter;

import databinding.MediaCreationBinding;

import app.dialog.ProgressDialogHelper;
import config.DialogConfigurer;
import media.MediaViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListObserver implements kotlin.jvm.functions.Function1, ui.TabSelectionListener {

  public final int kind;
  public final MediaCreationFragment owner;

  public ListObserver(MediaCreationFragment mediaCreationFragment, int kind) {
    this.kind = kind;
    this.owner = mediaCreationFragment;
  }

  @Override
  public final Object invoke(Object obj) {

    MediaCreationFragment mediaCreationFragment = owner;
    switch (this.kind) {
        // Kind 0 expects a Boolean; if lifecycleHelper is null, the dialog is neither shown nor
        // dismissed.
        case 0:
            Boolean bool = (Boolean) obj;
            if (bool.booleanValue()) {
                ProgressDialogHelper progressHelper = mediaCreationFragment.lifecycleHelper;
                if (progressHelper != null) {
                    progressHelper.showProgressDialog(new DialogConfigurer(12));
                }
            } else {
                ProgressDialogHelper progressHelper = mediaCreationFragment.lifecycleHelper;
                if (progressHelper != null) {
                    progressHelper.dismissDialog();
                }
            }

            return kotlin.Unit.INSTANCE;

        // Kind 1 expects the video list; a null adapter throws Kotlin's uninitialized-property
        // exception, naming videoCreationAdapter.
        case 1:
            List videos = (List) obj;
            BaseBindingAdapter videoAdapter = mediaCreationFragment.videoAdapter;
            if (videoAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoCreationAdapter");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(videos);
            videoAdapter.submitList(videos);
            MediaCreationBinding mediaCreationBinding = mediaCreationFragment.getBinding();

            // The screen is updated only when the selection is not 0, the audio tab. For example,
            // with the video tab selected, an empty list shows the loading state; with the audio
            // tab selected, the video list is only stored in its adapter.
            if (mediaCreationBinding.mediaTypeSpinner.getSelectedItem() != 0) {
                if (videos.isEmpty()) {
                    mediaCreationFragment.showLoadingState();
                } else {
                    mediaCreationFragment.updateListVisibility();
                }
            }

            return kotlin.Unit.INSTANCE;

        case 2:
            ArrayList newAudios = (ArrayList) obj;
            BaseBindingAdapter audioAdapter = mediaCreationFragment.audioAdapter;
            if (audioAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myAudioCreationAdapter");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(newAudios);
            audioAdapter.submitList(newAudios);

            // Mirrors the video case: skipped while the selection is 1, the video tab.
            if (mediaCreationFragment.getBinding().mediaTypeSpinner.getSelectedItem() != 1) {
                if (newAudios.isEmpty()) {
                    mediaCreationFragment.showLoadingState();
                } else {
                    mediaCreationFragment.updateListVisibility();
                }
            }

            return kotlin.Unit.INSTANCE;

        // Any kind above 2 treats the argument as a tab index: 0 checks the creation view model's
        // audios, 1 the media view model's videos, and other indexes change nothing.
        default:
            int selectedOption = (Integer) obj;
            // Nothing changes while isLoading holds TRUE; a null value counts as not loading.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(mediaCreationFragment.getCreationViewModel().isLoading.getValue(), Boolean.TRUE)) {
                if (selectedOption == 0) {
                    Collection creations = (Collection) mediaCreationFragment.getCreationViewModel().audios.getValue();
                    // A list that was never posted is null and is treated like an empty one, so it
                    // shows the loading state.
                    if (creations != null && !creations.isEmpty()) {
                        mediaCreationFragment.updateListVisibility();
                    } else {
                        mediaCreationFragment.showLoadingState();
                    }
                } else if (selectedOption == 1) {
                    Collection collection = (Collection) ((MediaViewModel) mediaCreationFragment.mediaViewModelLazy.getValue()).getVideos().getValue();
                    if (collection != null && !collection.isEmpty()) {
                        mediaCreationFragment.updateListVisibility();
                    } else {
                        mediaCreationFragment.showLoadingState();
                    }
                }
            }

            return kotlin.Unit.INSTANCE;
    }
  }

  @Override
  public final void onTabSelected(int index) {
    // The index is boxed and passed through the kind switch, so tab events reach the tab branch
    // only when kind is 3 or higher.
    invoke(index);
  }
}
