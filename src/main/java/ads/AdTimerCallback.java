package ads;

import ads.AdRepoState;

import aderror.AdFailure;

import adsdk.FullScreenCallback;

import listeners.OnCollapseListener;

import app.base.ActionLambda;

/**
 * Kind 0 expects target to be an InterstitialAdLoader; any other kind expects a
 * SplashInterstitialManager. The callback must be an ActionLambda.
 */
public final class AdTimerCallback extends FullScreenCallback {
    public final int kind;
    public final Object target;
    public final OnCollapseListener callback;

    public AdTimerCallback(Object owner, OnCollapseListener onCollapseListener, int kind) {
        this.kind = kind;
        this.target = owner;
        this.callback = onCollapseListener;
    }

    @Override // FullScreenCallback
    public final void onAdClosed() {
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

    @Override // FullScreenCallback
    public final void onAdFailedToShow(AdFailure error) {
        switch (this.kind) {
            case 0:
                // A failed show also clears isShowing and runs the callback, so the caller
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

    @Override // FullScreenCallback
    public final void onAdShowing() {
        switch (this.kind) {
            case 0:
                // Stays true until the ad is closed or fails to show.
                AdRepoState.isAdShowing = true;
                return;
            default:
                AdRepoState.isAdShowing = true;
                return;
        }
    }
}
