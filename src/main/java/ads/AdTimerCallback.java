/*
 * Full-screen ad callback shared by two ad owners and switched on kind: kind 0 treats target as an
 * InterstitialAdLoader, and any other kind treats it as a SplashInterstitialManager. Showing an ad
 * sets the global AdRepoState.isAdShowing flag. A dismissal or a failed show clears that flag and
 * then runs the stored callback, so the caller resumes in either case.
 */
package ads;

import app.base.ActionLambda;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public final class AdTimerCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;
    public final Function0 callback;

    public AdTimerCallback(Object owner, Function0 onCollapseListener, int kind) {
        this.kind = kind;
        this.target = owner;
        this.callback = onCollapseListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // After a close, kind 0 stamps the loader's lastLoadTime, while other kinds reset the
        // splash manager's adIndex so its next loadAd starts again from the first id.
        switch (this.kind) {
            case 0:
                ((InterstitialAdLoader) this.target).lastLoadTime = System.currentTimeMillis();
                AdRepoState.isAdShowing = false;
                ((ActionLambda) this.callback).invoke();
                return;
            default:
                System.currentTimeMillis();
                AdRepoState.isAdShowing = false;
                ((SplashInterstitialManager) this.target).adIndex = 0;
                ((ActionLambda) this.callback).invoke();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 0:
                // A failed show also clears isAdShowing and runs the callback, so the caller
                // continues just as after a close.
                AdRepoState.isAdShowing = false;
                ((ActionLambda) this.callback).invoke();
                return;
            default:
                AdRepoState.isAdShowing = false;
                ((ActionLambda) this.callback).invoke();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AdRepoState.isAdShowing = true;
                return;
            default:
                AdRepoState.isAdShowing = true;
                return;
        }
    }
}
