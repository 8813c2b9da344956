/*
 * Loads an anchored adaptive banner after three gates pass: the optional load condition, the
 * optional gap check and the consent state. Results reach the caller only through the two
 * callbacks: onAdLoaded with the AdView, or onAdFailed.
 */
package app.banner;

import android.content.Context;
import android.util.DisplayMetrics;

import app.ads.AdGapCheck;
import consent.info.ConsentInfoHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import loadrules.LoadCondition;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads an adaptive banner as wide as the screen; the caller places the loaded view or hides its
 * container on failure.
 */
public final class BannerAdManager {
    public final Context context;
    public LoadCondition loadCondition;
    public AdGapCheck showCondition;

    public BannerAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static void loadBanner(BannerAdManager manager, String adUnitId, final Function1<? super AdView, Unit> onAdLoaded,
            final Function0<Unit> onAdFailed) {
        LoadCondition loadCondition = manager.loadCondition;
        AdGapCheck showCondition = manager.showCondition;
        // A null condition sets no limit. Any failed gate calls onAdFailed at once, and no AdView
        // is made or requested.
        if ((loadCondition != null && loadCondition.isBlocked()) || (showCondition != null && !showCondition.canShowAd())
                || !ConsentInfoHolder.getInstance(manager.context).consentInformation.canRequestAds()) {
            onAdFailed.invoke();
            return;
        }
        DisplayMetrics metrics = manager.context.getResources().getDisplayMetrics();
        final AdView adView = new AdView(manager.context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(manager.context,
                (int) (metrics.widthPixels / metrics.density)));
        // The listener is attached before loadAd, so neither result can be missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onAdLoaded.invoke(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onAdFailed.invoke();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
