/*
 * Manages loading of one app-open ad and holds the state that AdLoadCallback and
 * FullScreenCallback update. load() tries its gates in a fixed order: the extra load condition,
 * consent, an in-flight load, an ad already held, and the retry delay. Only when all of them pass
 * does it set loading and call AppOpenAd.load, and AdLoadCallback later reports back into these
 * fields. canLoadAds() combines the shared isAdShowing flag with the show condition. logState
 * writes one debug line that captures all of this state.
 */
package app.ads2;


import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.ads.AdGapCheck;
import loadrules.LoadCondition;
import consent.info.ConsentInfoHolder;
import ads.AdRepoState;
import app.retry.RetryState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class InterstitialAdManager {
    /**
     * Context passed to AppOpenAd.load.
     */
    public final Context context;
    /**
     * AdLoadCallback writes failure count and time here; load() stops while isDelaying() is true.
     */
    public final RetryState retryState;
    /**
     * load() refuses, and logState reports false, when its canRequestAds() is false.
     */
    public final ConsentInfoHolder consentInformation;
    /**
     * Starts at DISMISSED; FullScreenCallback moves it between DISMISSED and SHOWING.
     */
    public final MutableStateFlow showState;
    /**
     * Null until setShowCondition is called, and while null canLoadAds() returns false.
     */
    public AdGapCheck showCondition;
    /**
     * Wall-clock millis of the last dismissal, written by FullScreenCallback; zero before any
     * dismissal.
     */
    public long lastDismissedAt;
    /**
     * Must be set before load(), which throws when it is null.
     */
    public String adUnitId;
    /**
     * Optional; when it is set and isBlocked() is true, load() stops at the first gate.
     */
    public LoadCondition loadCondition;
    /**
     * True from the start of a request until AdLoadCallback reports either outcome.
     */
    public boolean loading;
    /**
     * Set on a successful load; while it is non-null, load() stops at reason=adAlreadyReady.
     */
    public AppOpenAd loadedAd;

    public InterstitialAdManager(final Context context) {
        this.context = context;
        this.retryState = new RetryState();
        this.consentInformation = ConsentInfoHolder.getInstance(context);
        final MutableStateFlow showState = StateFlowKt.MutableStateFlow(ShowState.DISMISSED);
        this.showState = showState;
    }

    /**
     * Formats an ad for log lines as identity hash, response id and mediation adapter class, e.g.
     * "ad@12345 respId=null adapter=null" when the ResponseInfo is null; a null ad gives "null".
     */
    public static String describeAd(final AppOpenAd loadedAd) {
        if (loadedAd == null) return "null";
        String mediationAdapterClassName = null;
        String responseId = null;
        try {
            // If this throws, both fields below print as null.
            ResponseInfo responseInfo = loadedAd.getResponseInfo();
            if (responseInfo != null) {
                responseId = responseInfo.getResponseId();
                mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
            }
        }
        catch (Throwable t) {}
        final StringBuilder sb = new StringBuilder();
        sb.append("ad@");
        // The identity hash tells ad objects apart even when both response fields are null.
        sb.append(System.identityHashCode(loadedAd));
        sb.append(" respId=");
        sb.append(responseId);
        sb.append(" adapter=");
        sb.append(mediationAdapterClassName);
        return sb.toString();
    }

    // Bit 2 of the flags drops the activity, bit 4 drops the extra text.
    public static void logEvent(final InterstitialAdManager iam, final String event, final Activity act, final String details, final int flags) {
        // Every call in this code passes flags = 2, which logs the details without the activity.
        // flags = 6 would drop both.
        iam.logState((flags & 0x2) != 0x0 ? null : act, event, (flags & 0x4) != 0x0 ? "" : details);
    }

    /**
     * Builds one debug line from the event, elapsed time, main-thread check, optional activity
     * details, showState, loading, whether an ad is held, isAdShowing, consent, retry delay and
     * the held ad, with non-blank details appended after " | ".
     */
    public final void logState(final Activity activity, final String event, final String details) {
        String activityState;
        if (activity != null) {
            activityState = " act=" + activity.getClass().getSimpleName() + " finishing=" + activity.isFinishing() + " destroyed=" + activity.isDestroyed();
        }
        else {
            activityState = "";
        }
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Comparing the current looper with the main looper tells whether the caller is on the
        // main thread.
        final boolean mainThread = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
        final Object state = this.showState.getValue();
        final boolean loading = this.loading;
        final boolean adReady = this.loadedAd != null;
        final boolean fullScreen = AdRepoState.isAdShowing;
        final boolean canRequestAds = this.consentInformation.consentInformation.canRequestAds();
        final boolean delayRetry = this.retryState.isDelaying();
        final String describeAd = describeAd(this.loadedAd);
        String extra;
        // Blank details add nothing; these include the empty string that logEvent passes when flag
        // 4 is set.
        if (!StringsKt.isBlank(details)) {
            extra = " | " + details;
        }
        else {
            extra = "";
        }
        Log.d("OpexxxxxnAd", event + " t=" + elapsedRealtime + " mainThread=" + mainThread + activityState + " state=" + state
                + " isLoading=" + loading + " adReady=" + adReady + " repoFullScreen=" + fullScreen
                + " canRequestAds=" + canRequestAds + " delayRetry=" + delayRetry + " ad=" + describeAd + extra);
    }

    /**
     * Returns true only when no ad is showing and a show condition is set whose canShowAd()
     * returns true; e.g. isAdShowing false with a null condition gives false.
     */
    public final boolean canLoadAds() {
        final boolean fullScreen = AdRepoState.isAdShowing;
        boolean canLoadAds;
        if (!fullScreen) {
            final AdGapCheck showCondition = this.showCondition;
            canLoadAds = (showCondition != null && showCondition.canShowAd());
        }
        else {
            canLoadAds = false;
        }
        // canShowAd() is evaluated again here, only for the log line, even when an ad is showing.
        final AdGapCheck condition = this.showCondition;
        final String conditionResult = String.valueOf(condition != null ? Boolean.valueOf(condition.canShowAd()) : null);
        Log.d("OpexxxxxnAd", "isCanLoadAds=" + canLoadAds + " repoFullScreen=" + AdRepoState.isAdShowing + " showCond=" + conditionResult);
        return canLoadAds;
    }

    /**
     * Logs the first gate that blocks, with its reason, and returns; this method does not retry. A
     * null adUnitId throws before anything is logged.
     */
    public final void load() {
        try {
        final String adUnitId = this.adUnitId;
        if (adUnitId == null) {
            // This checked Exception leaves load() through the catch below via sneakyThrow, so
            // callers receive it without a throws clause.
            throw new Exception("Ad unit ID must be set");
        }
        logEvent(this, "load:enter", null, "adUnitId=" + adUnitId, 2);
        final LoadCondition loadCondition = this.loadCondition;
        if (loadCondition != null && loadCondition.isBlocked()) {
            logEvent(this, "load:blocked", null, "reason=additionalLoadCondition_false", 2);
        }
        else if (!this.consentInformation.consentInformation.canRequestAds()) {
            logEvent(this, "load:blocked", null, "reason=consent_cannot_request_ads", 2);
        }
        else if (this.loading) {
            logEvent(this, "load:blocked", null, "reason=isLoading_true", 2);
        }
        else if (this.loadedAd != null) {
            logEvent(this, "load:blocked", null, "reason=adAlreadyReady", 2);
        }
        else if (this.retryState.isDelaying()) {
            logEvent(this, "load:blocked", null, "reason=delayRetry_true", 2);
        }
        else {
            // Set before the request, so a second load() made before the callback arrives stops at
            // reason=isLoading_true.
            this.loading = true;
            logEvent(this, "load:start", null, "adUnitId=" + adUnitId, 2);
            final AdRequest request = new AdRequest.Builder().build();
            // The callback holds this manager and writes the outcome back into its fields.
            final AdLoadCallback adLoadCallback = new AdLoadCallback(this);
            AppOpenAd.load(this.context, adUnitId, request, adLoadCallback);
        }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void setShowCondition(final AdGapCheck showCondition) {
        this.showCondition = showCondition;
        // The field is assigned first, so a null argument is stored before getClass() throws
        // NullPointerException.
        Log.d("OpexxxxxnAd", "setShowCondition condition=" + showCondition.getClass().getSimpleName());
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
