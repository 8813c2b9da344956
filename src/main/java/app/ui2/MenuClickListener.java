/*
 * Handles clicks on the settings rows, with each instance fixed to one actionId by its owning
 * SettingsFragment. Id 0 opens the store page for the app's package, and 1 replaces the screen
 * with a new FeedbackFragment through a fragment transaction. Id 2 shares a text and link through
 * a chooser, and 3 and 4 open fixed web pages. Any other id opens the consent privacy options
 * form, whose result goes to a ResultCallback.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import com.google.android.ump.UserMessagingPlatform;

import app.dispatch.LambdaDispatcher;
import app.ads.base.BaseAdFragment;
import app.navigation.FragmentNavigator;
import androidx.fragment.app.FragmentManager;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class MenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingsFragment owner;

    public MenuClickListener(SettingsFragment fragment, int actionId) {
        this.actionId = actionId;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Example: for package a.b the store page is opened for a.b, taken from the host
                // activity.
                Context context = owner.requireContext();
                final String packageName = owner.requireActivity().getPackageName();
                app.view.ViewUtils.openStorePage(context, packageName);
                break;
            case 1:
                BaseAdFragment fragment = owner;
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                // If no FragmentManager can be found for the owner, the click does nothing.
                FragmentManager fragmentManager = FragmentNavigator.findFragmentManager(fragment);
                if (fragmentManager != null) {
                    // getCanonicalName returns null for anonymous or local classes, so the plain
                    // class name is the fallback for the tag.
                    String canonicalName = feedbackFragment.getClass().getCanonicalName();
                    if (canonicalName == null) {
                        canonicalName = feedbackFragment.getClass().getName();
                    }
                    // The transaction tag combines "replace" with the class name; LambdaDispatcher
                    // id 5 carries the new fragment and that name into the transaction.
                    FragmentNavigator.runTransaction(fragmentManager, true,
                            FragmentNavigator.buildTag("replace", canonicalName), true,
                            new LambdaDispatcher(5, feedbackFragment, canonicalName));
                }
                break;
            case 2:
                Context shareContext = owner.requireContext();
                // Any exception while building or starting the chooser is caught, so the click
                // ends quietly.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareContext.getString(R.string.app_name));
                    // The shared text is the localized share message followed directly by a store
                    // link.
                    intent.putExtra(Intent.EXTRA_TEXT, shareContext.getString(R.string.share_app_text) +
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
                // The developer page, as the premium screen opens it.
                final Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/portfolio"));
                owner.startActivity(intent2);
                break;
            // Ids outside 0 to 4 land here; SettingsFragment uses 5 for its privacy options row.
            default:
                // The consent holder must already be injected; if it is null the Kotlin intrinsic
                // throws before the form is requested.
                if (owner.adsConsentManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                }

                // Kind 0 makes the callback show any form error as a short toast on the owner's
                // activity.
                ResultCallback callback = new ResultCallback(0, owner);
                UserMessagingPlatform.showPrivacyOptionsForm(owner.requireActivity(), callback);
                return;
        }
    }
}
