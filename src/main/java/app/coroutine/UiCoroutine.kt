/*
 * Runs one of several UI coroutine bodies, chosen by an integer fixed at construction: hiding
 * onboarding hints after a delay, collecting flows, showing or hiding a bitrate label, fading a
 * video overlay, or polling playback progress. Each body casts the stored owner to the type it
 * expects, so a caller must pair each variant with a matching owner or the cast throws
 * ClassCastException.
 */
package app.coroutine

import android.animation.ObjectAnimator
import app.ads.base.BaseAdActivity
import app.databinding.AudioDetailBinding
import app.databinding.WatchVideoBinding
import app.premium.BillingStateCollector
import app.premium.PremiumViewModel
import app.view.ViewUtils
import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget.ExoVideoPlayer
import com.dalravik.noisereduser.removenoise.manipulation.feature.language.OnboardingLanguageActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingWhyUseAppActivity
import databinding.ActivityOnboardingLanguageBinding
import databinding.ActivityOnboardingWhyUseAppBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import ui.screens.AudioDetailFragment
import com.dalravik.noisereduser.removenoise.manipulation.R

/**
 * Several coroutine bodies sharing one class: [variant] selects the body, [state] carries the
 * bitrate to show for variant 5.
 */
class UiCoroutine : suspend (CoroutineScope) -> Any? {

    val variant: Int
    var state: Int = 0
    val owner: Any

    /**
     * This constructor always selects variant 5, and the completion argument is not stored.
     */
    constructor(state: Int, owner: AudioDetailFragment, completion: Continuation<Any?>?) {
        this.variant = 5
        this.state = state
        this.owner = owner
    }

    /**
     * This constructor leaves state at 0. Any variant other than 0, 1, 3, 4, 5 or 6 runs the
     * playback-polling body.
     */
    constructor(owner: Any, completion: Continuation<Any?>?, variant: Int) {
        this.variant = variant
        this.owner = owner
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val unit = Unit
        return when (variant) {
            0 -> {
                val activity: BaseAdActivity<ActivityOnboardingLanguageBinding> = owner as OnboardingLanguageActivity
                // If the scope is cancelled during this two-second delay, the hint stays visible
                // and its tag is unchanged.
                delay(2000L)
                ViewUtils.hide(activity.binding.hintView)
                activity.binding.hintView.setTag(false)
                unit
            }
            1 -> {
                val activity: BaseAdActivity<ActivityOnboardingWhyUseAppBinding> = owner as OnboardingWhyUseAppActivity
                delay(2000L)
                ViewUtils.hide(activity.binding.tvHint)
                activity.binding.tvHint.setTag(false)
                unit
            }
            3 -> {
                val viewModel = owner as PremiumViewModel
                val billingState = viewModel.repository.billingState
                // Collecting never completes normally.
                billingState.collect(BillingStateCollector(0, viewModel))
                throw kotlin.NoWhenBranchMatchedException()
            }
            4 -> {
                (owner as Flow<*>).collect()
                unit
            }
            5 -> {
                val fragment = owner as AudioDetailFragment
                val bitrate = state
                // A zero or negative bitrate hides the label. For example, a state of 128 shows it
                // with text built from bitrate_format and 128.
                if (bitrate > 0) {
                    val tvBitrate = (fragment.binding as AudioDetailBinding).tvBitrate
                    ViewUtils.show(tvBitrate)
                    tvBitrate.setText(fragment.getString(R.string.bitrate_format, Integer.valueOf(bitrate)))
                } else {
                    val tvBitrate = (fragment.binding as AudioDetailBinding).tvBitrate
                    ViewUtils.hide(tvBitrate)
                }
                unit
            }
            6 -> {
                // After three seconds, the overlay fades from its current alpha to 0 over one
                // second. The animator is kept on the activity in rotationAnimator.
                delay(3000L)
                val activity = owner as WatchVideoActivity
                val animator = ObjectAnimator.ofFloat((activity.binding as WatchVideoBinding).overlayView, "alpha", 0.0f)
                animator.setDuration(1000L)
                animator.start()
                activity.rotationAnimator = animator
                unit
            }
            else -> {
                val player = owner as ExoVideoPlayer
                // Report the position every 200 ms until playback is close to the end
                while (player.exoPlayer.currentPosition < ExoVideoPlayer.durationOf(player) - 200L) {
                    player.videoStateChangeListener?.onProgress(player.exoPlayer.currentPosition)
                    delay(200L)
                }
                player.onPlaybackEnded()
                unit
            }
        }
    }
}
