/*
 * Shows a rating prompt dialog. Its later text records the current time, and its rate text opens
 * the store and marks the app as rated. createBinding checks three required views in order and
 * throws naming the first one missing. onContentReady attaches RateClickListener ids 0 and 1, and
 * restoreState formats the title with the upper-cased app name. showIfDue reads the same two
 * preference keys those clicks write and shows the dialog only when both allow it.
 */
package app.ui2;

import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBindings;

import app.databinding.DialogRateBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.AdPreferences;

import java.util.Locale;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class RateDialogFragment extends HiltDialogFragmentBase<DialogRateBinding> {
    /**
     * Set by the base class's injection on attach; RateClickListener writes the later time and the
     * rated flag through it.
     */
    public AdPreferences sharedPrefs;

    @Override
    public final Object createBinding() {
        // Inflate the layout
        View rootView = this.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        // id tracks the current lookup so a failure reports the right resource name.
        int id = R.id.tvLater;

        AppCompatTextView tvLater = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLater != null) {
            id = R.id.tvRate;

            AppCompatTextView tvRate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRate != null) {
                // The title is looked up by a numeric id rather than an R constant, and is still
                // reported by resource name if missing.
                id = 2131362631;

                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // Return the binding object
                    return new DialogRateBinding((LinearLayout) rootView, tvLater, tvRate, tvTitle);
                }
            }
        }
        // If any required view is missing, throw an error
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void setupContent() {
        // No specific content setup needed
    }

    @Override
    public final void onContentReady() {
        ((DialogRateBinding) this.getBinding()).tvLater.setOnClickListener(new RateClickListener(this, 0));
        ((DialogRateBinding) this.getBinding()).tvRate.setOnClickListener(new RateClickListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        TextView tvTitle = ((DialogRateBinding) this.getBinding()).tvTitle;
        // rate_title takes exactly one format argument, the upper-cased app name.
        Object[] formatArgs = new Object[1];

        int argIndex = 0;
        String appName = this.getString(R.string.app_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
        // Upper-casing follows the default locale's rules, so the title can differ between device
        // languages.
        Locale locale = Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        formatArgs[argIndex] = appName.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatArgs[argIndex], "toUpperCase(...)");
        tvTitle.setText(this.getString(R.string.rate_title, formatArgs));
    }

    /** Asks for a rating unless the user already rated, or chose later less than a day ago. */
    public static void showIfDue(FragmentManager fragmentManager, AdPreferences prefs) {
        // Defaults to 0 when never set, so a user who never chose later passes the time check at
        // once.
        long later = prefs.sharedPref.getLong("time_later_to_rate", 0L);
        // Example: later chosen at time T; at T plus 23 hours the gap is 82,800,000 ms, below
        // 86,400,000, so nothing shows. At T plus 24 hours the gap equals 86,400,000 and the
        // dialog shows, unless rate_app is already true.
        if (!prefs.sharedPref.getBoolean("rate_app", false) && System.currentTimeMillis() - later >= 24 * 60 * 60 * 1000L) {
            // The simple class name serves as the fragment tag.
            new RateDialogFragment().show(fragmentManager, RateDialogFragment.class.getSimpleName());
        }
    }
}
