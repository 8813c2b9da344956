/*
 * Shows an already loaded full-screen ad over an activity, but only once the activity has window
 * focus. Each check reads from app.settingsRepo, and a failed check logs its reason and returns.
 * When the ad is shown, it is taken out of loadedAd and load() is called before show(), so the
 * next ad loads while this one is on screen.
 */
package app.adshow

import ads.AdRepoState
import android.app.Activity
import android.os.SystemClock
import android.util.Log
import app.ads2.FullScreenCallback
import app.ads2.InterstitialAdManager
import com.dalravik.noisereduser.removenoise.manipulation.App
import kotlinx.coroutines.delay

/** Shows the loaded app open ad over this activity once it has window focus. */
suspend fun Activity.showAppOpenAd() = showAdWhenFocused(this, App.app)

internal suspend fun showAdWhenFocused(activity: Activity, app: App) {
    // There are up to 10 focus checks, 150 ms apart, so an activity that never gains focus gives
    // up after about 1.5 s without showing anything.
    repeat(10) {
        val hasFocus = activity.hasWindowFocus()
        // Polling stops at once for a finishing or destroyed activity, even if it has focus.
        if (activity.isFinishing || activity.isDestroyed) return
        if (hasFocus) {


            val manager = app.settingsRepo

            // 3) İlk frame’de ad yoksa yükle ve çık
            InterstitialAdManager.logEvent(manager, "show:enter", activity, "", 2)
            val initialAd = manager.loadedAd
            // With no ad ready, this starts a load for a later call and ends now instead of
            // waiting for it.
            if (initialAd == null) {
                manager.logState(activity, "show:skip", "reason=ad_null -> loadAd + continue")
                manager.load(); return
            }


            if (AdRepoState.isAdShowing ) {
                manager.logState(activity, "show:skip", "reason=repo_fullscreen_true"); return
            }

            val canShowAd = manager.showCondition

            // A null condition counts as allowed; only a present condition returning false blocks
            // the show.
            if (canShowAd != null && !canShowAd.canShowAd()) {
                manager.logState(activity, "show:skip", "reason=additionalShowCondition_false"); return
            }

            // 6) Aday seçimi (yine yalnızca ilk frame’de ad varsa)
            val picked = manager.loadedAd
            manager.logState(activity, "show:will_show", "picked=${InterstitialAdManager.describeAd(picked)}")


            // 7) Gösterime girmeden reklamı ve ilgili durumu temizle
            Log.d(
                "OpexxxxxnAd",
                "prefetch:clear_current t=${SystemClock.elapsedRealtime()} prev=${
                    InterstitialAdManager.describeAd(
                        manager.loadedAd
                    )
                }"
            )
            // Clearing the slot before show() keeps another call from picking this same ad.
            manager.loadedAd = null


            // 10) Yeni reklam hazırlığı


            manager.load()

            // 11) Gösterim
            if (picked != null) {

                val cb = FullScreenCallback(manager, activity, picked)

                picked.setFullScreenContentCallback(cb)
                Log.d(
                    "OpexxxxxnAd",
                    "show:calling_ad_show t=${SystemClock.elapsedRealtime()} ${
                        InterstitialAdManager.describeAd(
                            picked
                        )
                    }"
                )
                picked.show(activity)
                Log.d(
                    "OpexxxxxnAd",
                    "show:after_ad_show t=${SystemClock.elapsedRealtime()} ${
                        InterstitialAdManager.describeAd(
                            picked
                        )
                    }"
                )
            } else {
                manager.logState(activity, "show:skip", "reason=ad_local_null")
            }

            // Any focused pass ends the function, whether it showed an ad or skipped.
            return
        }
        delay(150)
    }
}
