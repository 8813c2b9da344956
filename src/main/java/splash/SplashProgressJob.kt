/*
 * Drives the splash progress bar from elapsed time, polling every 100 ms until it leaves.
 * Non-premium users with the splash interstitial setting on, which defaults to true, are shown the
 * loaded ad once, and the job stops there. Other users move on after 4 seconds, and the loop
 * always moves on at 12 seconds.
 */
package splash

import ads.AdTimerCallback
import app.base.ActionLambda
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.runSplashProgress(startTime: Long, activity: SplashActivity) {
    while (isActive) {
        val elapsedTime = System.currentTimeMillis() - startTime
        // For example, 3000 ms elapsed gives 3000*100/12000 = 25, and anything past 12 s is
        // clamped to 100.
        val progress = ((elapsedTime * 100) / 12000).toInt().coerceAtMost(100)
        activity.binding.progressSplash.progress = progress

        // While the ad is still loading, this branch falls through and keeps waiting, up to the 12
        // s limit.
        if (!activity.sharedPref.isPremium() && activity.sharedPref.sharedPref.getBoolean("inter_splash_on_off", true)) {
            val manager = activity.splashInterstitialManager
            val interstitialAd = manager.interstitialAd
            if (interstitialAd != null) {
                // The ad is shown only once, so it is taken from the manager before showing.
                val onAdClosed = ActionLambda(2, activity)
                manager.interstitialAd = null
                interstitialAd.setFullScreenContentCallback(AdTimerCallback(manager, onAdClosed, 1))
                interstitialAd.show(activity)
                return
            }
        } else {
            if (elapsedTime >= 4000) {
                // The bar is filled to its max first, so it does not jump straight from a partial
                // value to the next screen.
                activity.binding.progressSplash.progress = activity.binding.progressSplash.max
                activity.openNextScreen()
                return
            }
        }

        if (elapsedTime >= 12000) {
            activity.openNextScreen()
            return
        }
        // delay is also a cancellation point, and isActive ends the loop once the scope is
        // cancelled.
        delay(100)
    }
}

/**
 * The splash screen's progress job, launched in its lifecycle scope.
 */
class SplashProgressJob(val startTime: Long, val activity: SplashActivity, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.runSplashProgress(startTime, activity)
}
