package app.ui2;

import android.content.Context;
import android.view.View;

/**
 * actionId 0 records the current time under "time_later_to_rate". Any other id sets "rate_app" to
 * true after opening the store page for the package name. Both then call dismiss().
 */
public final class RateClickListener implements View.OnClickListener {
    public final int actionId;
    public final RateDialogFragment owner;

    public RateClickListener(RateDialogFragment fragment, int actionId) {
        this.actionId = actionId;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                final long timeLater;
                timeLater = System.currentTimeMillis();
                owner.sharedPrefs.sharedPref.edit().putLong("time_later_to_rate", timeLater).apply();
                owner.dismiss();
                break;
            default:
                Context context;
                context = owner.requireContext();
                final String packageName = owner.requireActivity().getPackageName();
                app.view.ViewUtils.openStorePage(context, packageName);
                // commit writes synchronously, unlike the apply used in the later branch.
                owner.sharedPrefs.sharedPref.edit().putBoolean("rate_app", true).commit();
                owner.dismiss();
                break;
        }
    }
}
