/*
 * Paywall screen that lets the user pick a plan and shows the premium state. restoreState reads
 * the arg_data extra into openMainOnClose, loads the header image, paints tvTextMostPopular with a
 * gradient, pre-selects includePremium3d with plan id "weekly_pro" and underlines two link texts.
 * setupContent starts two PremiumStateCollector coroutines and onContentReady attaches click
 * handlers. selectPlan is the only shown code that changes the selected plan after the preset: it
 * keeps selectedPlanView and selectedPlanId in step and swaps the button text. onPurchased and
 * onResume both run updatePremiumState, which reads the stored premium flag and swaps the purchase
 * areas for llSub. Back either returns from the trial group to layoutMain or closes the screen.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.premium;

import com.bumptech.glide.Glide;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dialogs.PremiumDialogListener;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.viewbinding.ViewBindings;

import callbacks.ContextAvailableCallback;
import app.dispatch.MultiClickListener;

import androidx.lifecycle.ViewModelLazy;

import app.premium.PremiumClickHandler;
import app.premium.PremiumStateCollector;
import app.premium.PremiumSupplier;
import app.premium.PremiumViewModel;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ads.base.BaseAdActivity;

import binding.PremiumBinding;


import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.dalravik.noisereduser.removenoise.manipulation.R;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;


import app.view.ViewUtils;
import android.graphics.Paint;


public final class PremiumActivity extends BaseAdActivity<PremiumBinding> implements GeneratedComponentManagerHolder, PremiumDialogListener {

    /**
     * Used as the zero origin of the gradient in restoreState.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Volatile so the unlocked first read in componentManager() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registers the context-available callback and sets up a ViewModelLazy for PremiumViewModel.
     * By ViewModelLazy's constructor order, PremiumSupplier 1 gives the store, vmProducer the
     * factory and PremiumSupplier 2 the creation extras; nothing is created until getViewModel is
     * first called.
     */
    public PremiumActivity() {
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 5));
        PremiumSupplier vmProducer = new PremiumSupplier(this, 0);
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PremiumViewModel.class),
                new PremiumSupplier(this, 1),
                vmProducer,
                new PremiumSupplier(this, 2));
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from building two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final ViewModelLazy viewModelDelegate;

    /**
     * The first call resolves the view model through the lazy and caches it; later calls return
     * the same instance.
     */
    public final PremiumViewModel getViewModel() {
        return (PremiumViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * The plan view that currently has setSelected(true); null until restoreState pre-selects
     * includePremium3d.
     */
    public ViewGroup selectedPlanView;
    /**
     * Set from the "arg_data" intent extra in restoreState and read only by closeScreen.
     */
    public boolean openMainOnClose;
    /**
     * Id of the chosen plan; restoreState presets "weekly_pro" and selectPlan replaces it with
     * whatever id the caller passes.
     */
    public String selectedPlanId;

    /**
     * With openMainOnClose true it starts MainActivity and does not call finish in this method.
     * With false it only finishes, returning to whatever screen launched this one.
     */
    public final void closeScreen() {
        if (this.openMainOnClose) {
            this.startActivity(new Intent(this, MainActivity.class));
        } else {
            this.finish();
        }
    }

    // A finished purchase makes the user premium at once; the screen then shows the premium state.
    public final void onPurchased() {
        // The flag is written before updatePremiumState runs, because that method reads isPremium
        // back from the stored preferences; in the other order it would see the old value and
        // change nothing.
        getSharedPref().setPremium(true);
        updatePremiumState();
    }

    /**
     * The button text depends only on which view is passed, not on planId. layoutLeft gets
     * start_free_trial and every other view gets continue_text, so selectPlan(layoutRight, id)
     * shows continue_text. The id is stored as given, with no check against known plans.
     */
    public final void selectPlan(ViewGroup planView, String planId) {
        this.selectedPlanId = planId;

        PremiumBinding premiumBinding = getBinding();
        boolean useWeeklyString = planView.equals(premiumBinding.layoutLeft);
        String planText;
        if (useWeeklyString) {
            planText = this.getString(R.string.start_free_trial);
        } else {
            planText = this.getString(R.string.continue_text);
        }

        premiumBinding.ivText.setText(planText);

        // The previous plan is cleared before the new one is marked, so at most one plan view is
        // selected. If the same view is passed twice it is cleared and then set again, so it ends
        // up selected. Both branches leave selectedPlanView equal to planView.
        ViewGroup previousView = this.selectedPlanView;
        if (previousView != null) {
            previousView.setSelected(false);
            this.selectedPlanView = planView;
            planView.setSelected(true);
        } else {
            this.selectedPlanView = planView;
            planView.setSelected(true);
        }
    }

    /**
     * Runs from onResume and onPurchased. It does nothing while the stored flag is false and never
     * shows the hidden views again, so repeated calls leave the same state. Each
     * checkNotNullExpressionValue throws a NullPointerException naming the field if a binding
     * reference is null; createBinding refuses to build a binding with any of these missing.
     */
    public final void updatePremiumState() {
        if (getSharedPref().isPremium()) {
            // The header text changes to you_are_premium; the gradient shader set in restoreState
            // stays on that paint.
            this.getBinding().tvTextMostPopular.setText(this.getString(R.string.you_are_premium));

            LinearLayout layoutBilling = this.getBinding().layoutBilling;
            Intrinsics.checkNotNullExpressionValue(layoutBilling, "layoutBilling");
            // Billing, error, trial and terms areas are hidden so no purchase controls remain for
            // a premium user.
            ViewUtils.hide(layoutBilling);

            LinearLayout layoutError = this.getBinding().layoutError;
            Intrinsics.checkNotNullExpressionValue(layoutError, "layoutError");
            ViewUtils.hide(layoutError);

            RelativeLayout rlGroupTrial = this.getBinding().rlGroupTrial;
            Intrinsics.checkNotNullExpressionValue(rlGroupTrial, "rlGroupTrial");
            ViewUtils.hide(rlGroupTrial);

            LinearLayout llTerm = this.getBinding().llTerm;
            Intrinsics.checkNotNullExpressionValue(llTerm, "llTerm");
            ViewUtils.hide(llTerm);

            LinearLayout llSub = this.getBinding().llSub;
            Intrinsics.checkNotNullExpressionValue(llSub, "llSub");
            // llSub is the only view this method makes visible.
            ViewUtils.show(llSub);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final void setupContent() {
        // Both collectors run on the lifecycle scope and are cancelled when the activity is
        // destroyed. They are launched at once, so neither waits for the other; they differ only
        // in the integer passed to PremiumStateCollector.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumStateCollector(this, null, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumStateCollector(this, null, 3));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Inflates without a parent, then looks up each required child in a fixed order. id is updated
     * before every lookup, so when one is missing the thrown message names the first absent view;
     * for example, a layout lacking tvPriceWeek fails with that resource name even if later views
     * are present too. Views such as iv to iv5, imgLogo and the guidelines are only checked for
     * presence and are not kept in the binding.
     */
    @Override
    public final Object createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        int id = R.id.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            id = R.id.ivText;
            AppCompatTextView ivText = ViewBindings.findChildViewById(view, R.id.ivText);
            if (ivText != null) {
                id = R.id.includeFree3d;
                LinearLayoutCompat includeFree3d = ViewBindings.findChildViewById(view, R.id.includeFree3d);
                if (includeFree3d != null) {
                    id = R.id.includeFree3dTv2;
                    TextView includeFree3dTv2 = ViewBindings.findChildViewById(view, R.id.includeFree3dTv2);
                    if (includeFree3dTv2 != null) {
                        id = R.id.includePremium3d;
                        LinearLayoutCompat includePremium3d = ViewBindings.findChildViewById(view, R.id.includePremium3d);
                        if (includePremium3d != null) {
                            id = R.id.layoutLeft;
                            LinearLayout layoutLeft = ViewBindings.findChildViewById(view, R.id.layoutLeft);
                            if (layoutLeft != null) {
                                id = R.id.layoutRight;
                                LinearLayout layoutRight = ViewBindings.findChildViewById(view, R.id.layoutRight);
                                if (layoutRight != null) {
                                    id = R.id.main_premium_guideline_logo;
                                    if (ViewBindings.findChildViewById(view, R.id.main_premium_guideline_logo) != null) {
                                        id = R.id.imgLogo;
                                        if (ViewBindings.findChildViewById(view, R.id.imgLogo) != null) {
                                            id = R.id.imgMethodMain;
                                            AppCompatImageView imgMethod = ViewBindings.findChildViewById(view, R.id.imgMethodMain);
                                            if (imgMethod != null) {
                                                id = R.id.iv;
                                                if (ViewBindings.findChildViewById(view, R.id.iv) != null) {
                                                    id = R.id.iv2;
                                                    if (ViewBindings.findChildViewById(view, R.id.iv2) != null) {
                                                        id = R.id.iv3;
                                                        if (ViewBindings.findChildViewById(view, R.id.iv3) != null) {
                                                            id = R.id.iv4;
                                                            if (ViewBindings.findChildViewById(view, R.id.iv4) != null) {
                                                                id = R.id.iv5;
                                                                if (ViewBindings.findChildViewById(view, R.id.iv5) != null) {
                                                                    id = R.id.layoutBilling;
                                                                    LinearLayout layoutBilling = ViewBindings.findChildViewById(view, R.id.layoutBilling);
                                                                    if (layoutBilling != null) {
                                                                        id = R.id.layoutError;
                                                                        LinearLayout layoutError = ViewBindings.findChildViewById(view, R.id.layoutError);
                                                                        if (layoutError != null) {
                                                                            id = R.id.lineExtra;
                                                                            android.widget.FrameLayout lineExtra = ViewBindings.findChildViewById(view, R.id.lineExtra);
                                                                            if (lineExtra != null) {
                                                                                id = R.id.layoutMain;
                                                                                android.widget.FrameLayout layoutMain = ViewBindings.findChildViewById(view, R.id.layoutMain);
                                                                                if (layoutMain != null) {
                                                                                    id = R.id.llSub;
                                                                                    LinearLayout llSub = ViewBindings.findChildViewById(view, R.id.llSub);
                                                                                    if (llSub != null) {
                                                                                        id = R.id.llTerm;
                                                                                        LinearLayout llTerm = ViewBindings.findChildViewById(view, R.id.llTerm);
                                                                                        if (llTerm != null) {
                                                                                            id = R.id.rlGroupTrial;
                                                                                            RelativeLayout rlGroupTrial = ViewBindings.findChildViewById(view, R.id.rlGroupTrial);
                                                                                            if (rlGroupTrial != null) {
                                                                                                id = R.id.textView14;
                                                                                                View textView14 = ViewBindings.findChildViewById(view, R.id.textView14);
                                                                                                if (textView14 != null) {
                                                                                                    id = R.id.textView17;
                                                                                                    View textView17 = ViewBindings.findChildViewById(view, R.id.textView17);
                                                                                                    if (textView17 != null) {
                                                                                                        id = R.id.verticalGuideline;
                                                                                                        if (ViewBindings.findChildViewById(view, R.id.verticalGuideline) != null) {
                                                                                                            id = R.id.tvDiscountYearly;
                                                                                                            if (ViewBindings.findChildViewById(view, R.id.tvDiscountYearly) != null) {
                                                                                                                id = R.id.tvEncryption;
                                                                                                                if (ViewBindings.findChildViewById(view, R.id.tvEncryption) != null) {
                                                                                                                    id = R.id.tvFreeMode;
                                                                                                                    if (ViewBindings.findChildViewById(view, R.id.tvFreeMode) != null) {
                                                                                                                        id = R.id.tvFreeTrial;
                                                                                                                        if (ViewBindings.findChildViewById(view, R.id.tvFreeTrial) != null) {
                                                                                                                            id = R.id.tvFreeTrialWeek;
                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.tvFreeTrialWeek) != null) {
                                                                                                                                id = R.id.tvIcon;
                                                                                                                                if (ViewBindings.findChildViewById(view, R.id.tvIcon) != null) {
                                                                                                                                    id = R.id.tvIcon2;
                                                                                                                                    if (ViewBindings.findChildViewById(view, R.id.tvIcon2) != null) {
                                                                                                                                        id = R.id.tvIcon3;
                                                                                                                                        if (ViewBindings.findChildViewById(view, R.id.tvIcon3) != null) {
                                                                                                                                            id = R.id.tvIcon4;
                                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.tvIcon4) != null) {
                                                                                                                                                id = R.id.tvIcon5;
                                                                                                                                                if (ViewBindings.findChildViewById(view, R.id.tvIcon5) != null) {
                                                                                                                                                    id = R.id.tvPriceText;
                                                                                                                                                    TextView tvPriceText = ViewBindings.findChildViewById(view, R.id.tvPriceText);
                                                                                                                                                    if (tvPriceText != null) {
                                                                                                                                                        id = R.id.tvPriceWeek;
                                                                                                                                                        TextView tvPriceWeek = ViewBindings.findChildViewById(view, R.id.tvPriceWeek);
                                                                                                                                                        if (tvPriceWeek != null) {
                                                                                                                                                            id = R.id.tvText;
                                                                                                                                                            TextView tvText = ViewBindings.findChildViewById(view, R.id.tvText);
                                                                                                                                                            if (tvText != null) {
                                                                                                                                                                id = R.id.tvTextMostPopular;
                                                                                                                                                                TextView tvTextMostPopular = ViewBindings.findChildViewById(view, R.id.tvTextMostPopular);
                                                                                                                                                                if (tvTextMostPopular != null) {
                                                                                                                                                                    id = R.id.tvTextYearlyPlan;
                                                                                                                                                                    if (ViewBindings.findChildViewById(view, R.id.tvTextYearlyPlan) != null) {
                                                                                                                                                                        id = R.id.tvWeekPrice;
                                                                                                                                                                        AppCompatTextView tvWeekPrice = ViewBindings.findChildViewById(view, R.id.tvWeekPrice);
                                                                                                                                                                        if (tvWeekPrice != null) {
                                                                                                                                                                            id = R.id.tvWeekPriceLine;
                                                                                                                                                                            AppCompatTextView tvWeekPriceLine = ViewBindings.findChildViewById(view, R.id.tvWeekPriceLine);
                                                                                                                                                                            if (tvWeekPriceLine != null) {
                                                                                                                                                                                id = R.id.tvWeekPriceY;
                                                                                                                                                                                AppCompatTextView tvWeekPriceY = ViewBindings.findChildViewById(view, R.id.tvWeekPriceY);
                                                                                                                                                                                if (tvWeekPriceY != null) {
                                                                                                                                                                                    id = R.id.tv_friend_monthly;
                                                                                                                                                                                    TextView tvFriendMonthly = ViewBindings.findChildViewById(view, R.id.tv_friend_monthly);
                                                                                                                                                                                    if (tvFriendMonthly != null) {
                                                                                                                                                                                        id = R.id.tv_friend_week;
                                                                                                                                                                                        TextView tvFriendWeek = ViewBindings.findChildViewById(view, R.id.tv_friend_week);
                                                                                                                                                                                        if (tvFriendWeek != null) {
                                                                                                                                                                                            id = R.id.view5;
                                                                                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.view5) != null) {
                                                                                                                                                                                                id = R.id.view6;
                                                                                                                                                                                                AppCompatTextView view6 = ViewBindings.findChildViewById(view, R.id.view6);
                                                                                                                                                                                                if (view6 != null) {
                                                                                                                                                                                                    // The arguments follow PremiumBinding's constructor
                                                                                                                                                                                                    // order, so adding or removing a view means changing
                                                                                                                                                                                                    // this call to match.
                                                                                                                                                                                                    return new PremiumBinding((ConstraintLayout) view, ivBack, ivText, includeFree3d, includeFree3dTv2, includePremium3d, layoutLeft, layoutRight, imgMethod, layoutBilling, layoutError, lineExtra, layoutMain, llSub, llTerm, rlGroupTrial, textView14, textView17, tvPriceText, tvPriceWeek, tvText, tvTextMostPopular, tvWeekPrice, tvWeekPriceLine, tvWeekPriceY, tvFriendMonthly, tvFriendWeek, view6);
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

        // Reached only when a lookup returned null; id still holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The back arrow gets a MultiClickListener and ten other views get a PremiumClickHandler
     * through ViewUtils.onClick, each with a different integer. The selectable views layoutLeft
     * and layoutRight are among them. Because this runs after the binding exists, every view here
     * is non-null.
     */
    @Override
    public final void onContentReady() {
        this.getBinding().ivBack.setOnClickListener(new MultiClickListener(7, this));

        ViewUtils.onClick(this.getBinding().includePremium3d, new PremiumClickHandler(this, 2));
        ViewUtils.onClick(this.getBinding().includeFree3d, new PremiumClickHandler(this, 3));
        ViewUtils.onClick(this.getBinding().layoutLeft, new PremiumClickHandler(this, 4));
        ViewUtils.onClick(this.getBinding().layoutRight, new PremiumClickHandler(this, 5));
        ViewUtils.onClick(this.getBinding().ivText, new PremiumClickHandler(this, 6));

        ViewUtils.onClick(this.getBinding().includeFree3dTv2, new PremiumClickHandler(this, 7));
        ViewUtils.onClick(this.getBinding().tvPriceText, new PremiumClickHandler(this, 8));
        ViewUtils.onClick(this.getBinding().tvPriceWeek, new PremiumClickHandler(this, 9));

        ViewUtils.onClick(this.getBinding().tvFriendWeek, new PremiumClickHandler(this, 0));
        ViewUtils.onClick(this.getBinding().tvText, new PremiumClickHandler(this, 1));
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // getBooleanExtra returns false when "arg_data" is absent, so by default closeScreen just
        // finishes.
        this.openMainOnClose = this.getIntent().getBooleanExtra("arg_data", false);

        // Boxed as Integer so Glide's resource-id load overload is used instead of a model object.
        Integer drawableTarget = R.drawable.premium_header;

        // Loads the drawable into imgMethodMain, scaled to fit.
        Glide.with(this).load(drawableTarget).fitCenter().into(this.getBinding().imgMethodMain);
        // LinkMovementMethod makes clickable spans in tvFriendMonthly respond to taps.
        this.getBinding().tvFriendMonthly.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvPrimaryLabel = this.getBinding().tvTextMostPopular;
        // Color.parseColor throws IllegalArgumentException for an unparseable string, which would
        // stop restoreState here.
        int[] gradientColors = new int[] { Color.parseColor("#8FF8FF"), Color.parseColor("#FD7CCD"), Color.parseColor("#6662FF") };

        android.graphics.Paint textPaint = tvPrimaryLabel.getPaint();
        CharSequence textContent = tvPrimaryLabel.getText();
        String textStr = textContent.toString();
        // Bounds are taken from the text as it is now. If the text measures 200 px wide and the
        // text size is 40 px, the gradient runs from (0, 0) to (200, 40) across the three colours
        // and then repeats.
        float textWidth = textPaint.measureText(textStr);
        float textHeight = tvPrimaryLabel.getTextSize();

        // REPEAT tiles the gradient past the measured box. The shader is not rebuilt when
        // updatePremiumState later sets new text, so longer text sees the colours start over.
        Shader shader = new LinearGradient(DEFAULT_VALUE, DEFAULT_VALUE, textWidth, textHeight, gradientColors, null, Shader.TileMode.REPEAT);
        // The shader is set on the TextView's own paint, so only this view's text is drawn with
        // the gradient.
        textPaint.setShader(shader);

        // Pre-selects the plan the same way selectPlan would, so the next selectPlan call clears
        // includePremium3d before marking its new view. ivText's text is not set here.
        this.getBinding().includePremium3d.setSelected(true);
        this.selectedPlanView = this.getBinding().includePremium3d;
        this.selectedPlanId = "weekly_pro";

        // Underline both link texts
        TextView tvAction1 = this.getBinding().tvFriendWeek;
        // OR adds the underline flag while keeping any flags already set on the paint.
        int paintFlags1 = tvAction1.getPaintFlags();
        tvAction1.setPaintFlags(paintFlags1 | Paint.UNDERLINE_TEXT_FLAG);

        TextView tvAction2 = this.getBinding().tvText;
        int paintFlags2 = tvAction2.getPaintFlags();
        tvAction2.setPaintFlags(paintFlags2 | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * While the trial group is showing, Back swaps it for
     * layoutMain. super.onBackPressed runs in both branches.
     */
    @Override
    public final void onBackPressed() {
        View layoutTrial = this.getBinding().rlGroupTrial;
        Intrinsics.checkNotNullExpressionValue(layoutTrial, "rlGroupTrial");
        // Only VISIBLE counts as showing; INVISIBLE and GONE both take the closeScreen branch.
        boolean isTrialVisible = layoutTrial.getVisibility() == View.VISIBLE;

        if (isTrialVisible) {
            android.widget.FrameLayout layoutMain = this.getBinding().layoutMain;
            Intrinsics.checkNotNullExpressionValue(layoutMain, "layoutMain");
            // layoutMain is shown before the trial group is hidden, so the two areas swap in one
            // step.
            ViewUtils.show(layoutMain);

            RelativeLayout rlGroupTrial = this.getBinding().rlGroupTrial;
            Intrinsics.checkNotNullExpressionValue(rlGroupTrial, "rlGroupTrial");
            ViewUtils.hide(rlGroupTrial);
        } else {
            this.closeScreen();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and is paired with the clear in onDestroy.
        this.componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The premium flag is read fresh on every resume, so a purchase recorded while this screen
        // was paused shows up when the user returns.
        this.updatePremiumState();
    }
}
