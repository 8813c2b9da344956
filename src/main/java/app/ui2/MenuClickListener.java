package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.consent_sdk.B0_2;
import com.google.android.gms.internal.consent_sdk.D_2;
import com.google.android.gms.internal.consent_sdk.Y0_2;
import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.m_2;
import com.google.android.gms.internal.consent_sdk.o_2;

import java.util.concurrent.Executor;

import app.dispatch.LambdaDispatcher;
import app.ads.base.BaseAdFragment;
import app.navigation.FragmentNavigator;
import androidx.fragment.app.FragmentManager;

/**
 * Handles the settings rows. The ids must match SettingsFragment.onContentReady: 0 rate, 1
 * feedback, 2 share, 3 privacy policy, 4 developer page, and any other id the privacy options
 * form.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingsFragment owner;

    public MenuClickListener(SettingsFragment fragment, int i) {
        actionId = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                Context context = owner.requireContext();
                final String packageName = owner.requireActivity().getPackageName();
                com.bumptech.glide.c_2.o(context, packageName);
                break;
            case 1:
                BaseAdFragment fragment = owner;
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                // Without a fragment manager, the click does nothing.
                FragmentManager fragmentManager = FragmentNavigator.findFragmentManager(fragment);
                if (fragmentManager != null) {
                    String canonicalName = feedbackFragment.getClass().getCanonicalName();
                    // Anonymous and local classes have no canonical name, so the binary name is
                    // used for the tag instead.
                    if (canonicalName == null) {
                        canonicalName = feedbackFragment.getClass().getName();
                    }
                    // Animation runs unless the owner sets skipAnimation.
                    FragmentNavigator.runTransaction(fragmentManager, !fragment.skipAnimation,
                            FragmentNavigator.buildTag("replace", canonicalName), true,
                            new LambdaDispatcher(5, feedbackFragment, canonicalName));
                }
                break;
            case 2:
                Context shareContext = owner.requireContext();
                // Any exception while building or starting the share chooser is caught, and the
                // click then has no visible effect.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareContext.getString(2131951662));
                    intent.putExtra(Intent.EXTRA_TEXT, shareContext.getString(2131951865) +
                            "https://play.google.com/store/apps/details?id=" +
                            "com.example.app");
                    final Intent intent2 = Intent.createChooser(intent, "choose one");
                    shareContext.startActivity(intent2);
                } catch (Exception e) {
                    e.toString();
                }
                break;
            case 3:
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy"));
                owner.startActivity(intent);
                break;
            case 4:
                // Same target as case 3.
                final Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy"));
                owner.startActivity(intent2);
                break;
            default:
                // The consent holder must have been injected. Otherwise this ends in an exception
                // after the field name is passed on.
                if (owner.adsConsentManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                }

                i.g_2 activity = owner.requireActivity();
                ResultCallback callback = new ResultCallback(0, owner);

                // User Messaging Platform flow: each outcome reaches the callback by posting
                // through D_2.a, never by a direct call.
                o_2 formLoader = (o_2) ((a3_2) com.google.android.gms.internal.consent_sdk.c_2.u(activity).e).d();
                formLoader.getClass();
                D_2.a();
                Y0_2 consentInfo = (Y0_2) ((a3_2) com.google.android.gms.internal.consent_sdk.c_2.u(activity).h).d();
                // No consent information posts result 0 and stops.
                if (consentInfo == null) {
                    D_2.a.post(new m_2(callback, 0));
                } else if (consentInfo.c.c.get() != null || consentInfo.b() == 2) {
                    if (consentInfo.b() == 2) {
                        D_2.a.post(new m_2(callback, 2));
                    } else {
                        com.google.android.gms.internal.consent_sdk.k form =
                                (com.google.android.gms.internal.consent_sdk.k) formLoader.d.get();
                        // No loaded form posts result 3 instead of showing anything.
                        if (form == null) {
                            D_2.a.post(new m_2(callback, 3));
                        } else {
                            form.a(activity, callback);
                            // After the form is shown, the loader queues a follow-up task on its
                            // own executor.
                            formLoader.b.execute(new com.google.android.gms.internal.consent_sdk.h_2(1, formLoader));
                        }
                    }
                } else {
                    // Result 1 is posted before any retry, so the callback fires whether or not a
                    // retry starts.
                    D_2.a.post(new m_2(callback, 1));
                    if (consentInfo.c()) {
                        boolean retryInProgress;
                        // Flag h is read and written under lock e, so a retry already in flight is
                        // not started again.
                        synchronized (consentInfo.e) {
                            retryInProgress = consentInfo.h;
                        }

                        if (!retryInProgress) {
                            synchronized (consentInfo.e) {
                                consentInfo.h = true;
                            }

                            com.google.android.gms.internal.consent_sdk.c_2 requester = consentInfo.b;
                            X0.i_2 requestParameters = consentInfo.i;
                            B0_2 successListener = new B0_2(consentInfo);
                            B0_2 failureListener = new B0_2(consentInfo);
                            requester.getClass();
                            A5.B0_2 requestTask = new A5.B0_2(requester, activity, requestParameters,
                                    successListener, failureListener, 3);
                            ((Executor) requester.c).execute(requestTask);
                            // The return comes after queuing, so the warning below is logged only
                            // when no retry was started.
                            return;
                        }
                    }

                    boolean updateCalled = consentInfo.c();
                    boolean retryInProgress;
                    synchronized (consentInfo.e) {
                        retryInProgress = consentInfo.h;
                    }
                    // Reached when no update has been called yet or a retry is already in
                    // progress.
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                            + updateCalled + ", retryRequestIsInProgress=" + retryInProgress);
                }
                return;
        }
    }
}
