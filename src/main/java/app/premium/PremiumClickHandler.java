/*
 * Click callback for the premium screen, where the action number fixed at construction picks what
 * a click does on the given PremiumActivity. Actions either open an outside page, switch the
 * visible layout, mark a plan through selectPlan, or hand the chosen plan id to the view model's
 * buyPremium, which starts the billing flow. Every branch first rejects a null View with Kotlin's
 * null check and returns Unit.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import billing.PremiumRepository;

import kotlin.jvm.internal.Intrinsics;

import billing.BillingClientWrapper;

import app.view.ViewUtils;

import actions.RepositoryAction;

import tasks.TaskRunnable;


public final class PremiumClickHandler implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 8 each have a case, and any other value behaves like 8.
     */
    public final int action;
    public final PremiumActivity activity;

    public PremiumClickHandler(PremiumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object it) {
        PremiumActivity activity = this.activity;

        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter((View) it, "it");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/portfolio"));
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                // A failed start, such as no app being able to open the page, is only printed, so
                // the click cannot crash the screen.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) it, "it");
                // Hides the main layout and shows the trial group in its place; nothing here
                // switches back.
                ViewUtils.hide(activity.getBinding().layoutMain);
                ViewUtils.show(activity.getBinding().rlGroupTrial);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((View) it, "it");
                // Cases 2 to 4 only mark a plan in the activity with its view and product id;
                // buying is a separate click.
                activity.selectPlan(activity.getBinding().includePremium3d, "weekly_pro");
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((View) it, "it");
                activity.selectPlan(activity.getBinding().includeFree3d, "monthly_pro");
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((View) it, "it");
                activity.selectPlan(activity.getBinding().layoutLeft, "yearly_trial_pro");
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((View) it, "it");
                PremiumViewModel viewModel = activity.getViewModel();
                // Sets the plan directly, ignoring the activity's own selection, so this button
                // always buys the yearly trial.
                viewModel.selectedPlan = "yearly_trial_pro";
                viewModel.buyPremium(activity);
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((View) it, "it");
                PremiumViewModel viewModel2 = activity.getViewModel();
                String selectedPlanId = activity.selectedPlanId;
                // With no plan chosen yet, the purchase falls back to the weekly plan.
                if (selectedPlanId == null) {
                    selectedPlanId = "weekly_pro";
                }
                viewModel2.selectedPlan = selectedPlanId;
                activity.getViewModel().buyPremium(activity);
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((View) it, "it");
                // Shows textView17 before the restore work starts; the repository-state observer
                // hides it again when it next receives data or a loading state.
                ViewUtils.show(activity.getBinding().textView17);
                PremiumRepository repository = activity.getViewModel().repository;
                BillingClientWrapper billing = repository.billing;
                RepositoryAction restoreAction = new RepositoryAction(9, repository);
                // Runs the billing work off the main thread
                new Thread(new TaskRunnable(20, billing, restoreAction)).start();
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((View) it, "it");
                // Opens the store's subscriptions management page through a VIEW intent, with the
                // same failure handling as case 0.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                intent2.setFlags(intent2.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return unit;
            default:
                // Any other action value repeats case 8.
                Intrinsics.checkNotNullParameter((View) it, "it");
                Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                intent3.setFlags(intent3.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent3);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return unit;
        }
    }
}
