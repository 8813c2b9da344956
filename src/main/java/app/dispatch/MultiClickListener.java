/*
 * One View.OnClickListener class serves many screens: index picks a case, and target is cast to
 * the type that case expects, so a wrong pairing fails with a ClassCastException on click. Cases
 * cover the export player, onboarding steps, premium and success screens, feedback email, native
 * ad views, several dialogs, and back navigation in the audio file and folder browsers. Any index
 * without its own case falls to the folder-browser reset.
 */
package app.dispatch;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.coroutine.UiCoroutine;


import dialogs.SuccessDialogFragment;
import dialogs.PremiumDialogListener;


import app.ui2.FeedbackFragment;

import app.nativead.NativeAdFragment;


import app.core.AnalyticsEvent;
import app.core.AnalyticsLogger;

import app.adshow.AudioPlayer;


import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView2;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingWhyUseAppActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity;

import ui.screens.ColoredTextFragment;
import ui.screens.ConfirmDialogFragment;
import ui.screens.MessageDialogFragment;
import ui.screens.NoteFragment;


import java.util.ArrayList;

import app.audio.library.AudioFilesFragment;
import app.audio.library.AudioFoldersFragment;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class MultiClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as Object and cast per case; it must match the type the chosen index expects.
     */
    public final Object target;

    public MultiClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * The clicked view is ignored; only index and target decide the outcome.
     */
    @Override
    public final void onClick(View view) {
        int index = this.index;
        OnboardingActivity onboardingActivity = null;
        Object target = this.target;
        switch (index) {
            case 0: {
                // Toggles the export screen's player; an unset myPlayer throws like a Kotlin
                // lateinit property instead of being skipped.
                AudioPlayer audioPlayer = ((ExportActivity) target).myPlayer;
                if (audioPlayer != null) {
                    audioPlayer.togglePlay();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                    throw null;
                }
            }
            case 6: {
                OnboardingWhyUseAppActivity whyUseAppActivity = (OnboardingWhyUseAppActivity) target;
                // Continuing is allowed only with the option selected; otherwise the first click
                // shows the hint and stamps tvHint's tag TRUE, and later unselected clicks do
                // nothing.
                if (whyUseAppActivity.getBinding().optionView.isSelected()) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.ONBOARDING_1_CLICK_NEXT);
                    whyUseAppActivity.startActivity(new Intent(whyUseAppActivity, (Class<?>) OnboardingActivity.class));
                    whyUseAppActivity.finish();
                    return;
                } else if (!(kotlin.jvm.internal.Intrinsics.areEqual(whyUseAppActivity.getBinding().tvHint.getTag(), Boolean.TRUE))) {
                    app.view.ViewUtils.show(whyUseAppActivity.getBinding().tvHint);
                    whyUseAppActivity.getBinding().tvHint.setTag(Boolean.TRUE);
                    // UiCoroutine is launched in the activity's lifecycleScope, so it is cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(whyUseAppActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new UiCoroutine(whyUseAppActivity, null, 1));
                    return;
                } else {
                    return;
                }
            }
            case 7: {
                PremiumActivity premiumActivity = (PremiumActivity) target;
                // An open overlay is closed first, and only a later click
                // closes the screen.
                if (premiumActivity.getBinding().rlGroupTrial.getVisibility() == View.VISIBLE) {
                    app.view.ViewUtils.show(premiumActivity.getBinding().layoutMain);
                    app.view.ViewUtils.hide(premiumActivity.getBinding().rlGroupTrial);
                    return;
                } else {
                    premiumActivity.closeScreen();
                    return;
                }
            }
            case 8: {
                // Dismisses first, then closes the premium screen through the listener, which must
                // be a PremiumActivity for the cast to succeed.
                SuccessDialogFragment premiumDialog = (SuccessDialogFragment) target;
                premiumDialog.dismiss();
                PremiumDialogListener listener = premiumDialog.listener;
                if (listener != null) {
                    ((PremiumActivity) listener).closeScreen();
                    return;
                }
                return;
            }
            case 9: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                String message = String.valueOf(feedbackFragment.getBinding().edtFeedback.getText());
                // An empty message only shows a toast and sends nothing.
                if (message.length() == 0) {
                    String errorText = feedbackFragment.getString(R.string.feedback_empty);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
                    Toast.makeText(feedbackFragment.requireActivity(), errorText, Toast.LENGTH_SHORT).show();
                    return;
                }
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // address, subject and body come from extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackFragment.getString(R.string.feedback_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, feedbackFragment.getString(R.string.feedback_subject, feedbackFragment.getString(R.string.app_name)));
                intent.putExtra(Intent.EXTRA_TEXT, message);
                // Any failure to start the chooser is caught and printed, and the user gets no
                // message.
                try {
                    feedbackFragment.startActivity(Intent.createChooser(intent, feedbackFragment.getString(R.string.send_feedback_with)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 10: {
                BigNativeAdView adView = (BigNativeAdView) target;
                adView.getClass();
                return;
            }
            case 11: {
                // Calls the collapse callback when one is set; a null listener makes the click a
                // no-op.
                kotlin.jvm.functions.Function0 onCollapseListener = ((BigNativeAdView2) target).onCollapseListener;
                if (onCollapseListener != null) {
                    onCollapseListener.invoke();
                    return;
                }
                return;
            }
            case 12: {
                NativeAdFragment nativeAdFragment = (NativeAdFragment) target;
                // adLoaded makes only the first click count: it advances the onboarding pager
                // once, and only when the host activity is an OnboardingActivity.
                if (!nativeAdFragment.adLoaded) {
                    nativeAdFragment.adLoaded = true;
                    androidx.fragment.app.FragmentActivity host = nativeAdFragment.getActivity();
                    if (host instanceof OnboardingActivity) {
                        onboardingActivity = (OnboardingActivity) host;
                    }
                    if (onboardingActivity != null) {
                        onboardingActivity.nextPage();
                        return;
                    }
                    return;
                }
                return;
            }
            // Runs the ExportStep stored as target, so that step's own index decides what happens.
            case 13:
                ((ExportStep) target).invoke();
                return;
            // Cases 15, 17 and 18 only dismiss their dialog.
            case 15:
                ((MessageDialogFragment) target).dismiss();
                return;
            case 16: {
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) target;
                // The action's kind chooses which activity type host is cast to and finished; the
                // dialog is dismissed whether or not an action was set.
                FinishActivityAction action = confirmDialogFragment.callback;
                if (action != null) {
                    switch (action.kind) {
                        case 0:
                            ((ExportActivity) action.host).finish();
                            break;
                        case 1:
                            ((RemoveGaltaLiaActivity) action.host).finish();
                            break;
                        default:
                            ((EditNoiseMusicActivity) action.host).finish();
                            break;
                    }
                }
                confirmDialogFragment.dismiss();
                return;
            }
            case 17:
                ((ColoredTextFragment) target).dismiss();
                return;
            case 18:
                ((NoteFragment) target).dismiss();
                return;
            case 22: {
                AudioFilesFragment audioFilesFragment = (AudioFilesFragment) target;
                // files works as a stack of visited paths: back pops the top and reloads the new
                // top, and a stack of one entry is left unchanged.
                ArrayList pathStack = audioFilesFragment.files;
                if (pathStack.size() > 1) {
                    pathStack.remove(pathStack.size() - 1);
                    // Example: [A, B, C] pops to [A, B] and loads B with the content still shown;
                    // another back gives [A], loads A and hides contentLayout because one entry
                    // remains.
                    Object lastItem = pathStack.get(pathStack.size() - 1);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastItem, "get(...)");
                    String path = (String) lastItem;
                    if (pathStack.size() - 1 == 0) {
                        app.view.ViewUtils.hide(audioFilesFragment.getBinding().contentLayout);
                    }
                    audioFilesFragment.getBinding().tvPath.setText(path);
                    audioFilesFragment.getFolderViewModel().loadPath(path);
                    return;
                }
                return;
            }
            default: {
                // The default case resets the folder browser to its folder list, stops playback
                // and clears the selected row.
                AudioFoldersFragment audioFoldersFragment = (AudioFoldersFragment) target;
                app.view.ViewUtils.show(audioFoldersFragment.getBinding().folderList);
                app.view.ViewUtils.hide(audioFoldersFragment.getBinding().fileList);
                app.view.ViewUtils.hide(audioFoldersFragment.getBinding().btnBack);
                app.view.ViewUtils.hide(audioFoldersFragment.getBinding().tvTitle);
                AudioPlayer folderPlayer = audioFoldersFragment.myPlayer;
                // An unset myPlayer throws after the views were already switched, and the adapter
                // selection is then left as it was.
                if (folderPlayer != null) {
                    folderPlayer.pause();
                    app.list.SelectableAdapter selectableAdapter = audioFoldersFragment.audioAdapter;
                    if (selectableAdapter != null) {
                        // Clears the selection, then redraws the row at the old index.
                        int previousIndex = selectableAdapter.selectedIndex;
                        selectableAdapter.selectedIndex = -1;
                        selectableAdapter.selectionChanged = false;
                        selectableAdapter.notifyItemChanged(previousIndex);
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
        }
    }
}
