package app.coroutine

import kotlin.ResultKt

import kotlin.Unit
import D7.s_2
import kotlin.coroutines.Continuation
import H7.i_2
import O7.p_2
import P3.C_2
import app.coroutines.u_2
import app.coroutines.w_2
import d8.A_2
import e8.e_2
import android.animation.ObjectAnimator
import app.ads.base.BaseAdActivity
import app.data.PreferencesRepository
import app.databinding.AudioDetailBinding
import app.databinding.OnboardingLanguageBinding
import app.databinding.OnboardingWhyUseAppBinding
import app.databinding.WatchVideoBinding
import app.premium.BillingStateCollector
import app.premium.PremiumViewModel
import app.util.gone
import app.util.visible
import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget.ExoVideoPlayer
import com.dalravik.noisereduser.removenoise.manipulation.feature.language.OnboardingLanguageActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingWhyUseAppActivity
import ui.screens.AudioDetailFragment

/**
 * Several coroutine bodies sharing one class: [variant] selects the body, [state] is the
 * resume label (for variant 5 it carries the bitrate to show instead).
 */
class UiCoroutine : i_2, p_2<u_2, Continuation<Any?>, Any?> {

    val variant: Int
    var state: Int = 0
    val owner: Any

    /**
     * The state field holds the bitrate here, and the variant is fixed at 5.
     */
    constructor(state: Int, owner: AudioDetailFragment, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 5
        this.state = state
        this.owner = owner
    }

    /**
     * The state starts at 0, so the first call to l takes the entry branch.
     */
    constructor(owner: Any, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.owner = owner
    }

    /**
     * Each call builds a fresh instance through j and runs its first step. Variant 3 always
     * reports suspension and variant 5 always returns Unit, whatever l returns.
     */
    override fun h(p1: u_2, p2: Continuation<Any?>): Any? = when (variant) {
        3 -> {
            (j(p2, p1) as UiCoroutine).l(Unit.a)
            G7.a_2.COROUTINE_SUSPENDED
        }
        5 -> {
            val c = j(p2, p1) as UiCoroutine
            val result = Unit.a
            c.l(result)
            result
        }
        else -> {
            val r = j(p2, p1) as UiCoroutine
            r.l(Unit.a)
        }
    }

    /**
     * The value argument is ignored. Variant 5 copies state because there it carries the bitrate,
     * not a resume label.
     */
    override fun j(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = when (variant) {
        0 -> UiCoroutine(owner as OnboardingLanguageActivity, completion, 0)
        1 -> UiCoroutine(owner as OnboardingWhyUseAppActivity, completion, 1)
        2 -> UiCoroutine(owner as PreferencesRepository, completion, 2)
        3 -> UiCoroutine(owner as PremiumViewModel, completion, 3)
        4 -> UiCoroutine(owner as O.b_2, completion, 4)
        5 -> UiCoroutine(state, owner as AudioDetailFragment, completion)
        6 -> UiCoroutine(owner as WatchVideoActivity, completion, 6)
        7 -> UiCoroutine(owner as ExoVideoPlayer, completion, 7)
        else -> UiCoroutine(owner as y0.a_2, completion, 8)
    }

    /**
     * This is called once to start and again on each resume; result is the value handed back after
     * the last suspension.
     */
    override fun l(result: Any?): Any? {
        val unit = Unit.a
        val suspended = G7.a_2.COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                val activity: BaseAdActivity<OnboardingLanguageBinding> = owner as OnboardingLanguageActivity
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        state = 1
                        // The state is set to 1 before the call, so a resume skips straight to
                        // hiding the hint.
                        if (w_2.e(2000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                activity.binding.hintView.gone()
                // The tag is cleared alongside hiding, so the view is marked as no longer showing.
                activity.binding.hintView.setTag(false)
                unit
            }
            1 -> {
                val activity: BaseAdActivity<OnboardingWhyUseAppBinding> = owner as OnboardingWhyUseAppActivity
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        state = 1
                        if (w_2.e(2000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                activity.binding.hintView.gone()
                activity.binding.hintView.setTag(false)
                unit
            }
            2 -> {
                var outcome: Any? = result
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val data = (owner as PreferencesRepository).dataStore.data
                        state = 1
                        // Outcome holds either this call's immediate value or, after a resume, the
                        // value passed to l.
                        outcome = A_2.e(data, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val preferences = outcome as g0.b_2?
                preferences?.a() ?: s_2.y
            }
            3 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    // Collecting never completes normally
                    throw kotlin.NoWhenBranchMatchedException()
                }
                ResultKt.throwOnFailure(result)
                val viewModel = owner as PremiumViewModel
                val billingState = viewModel.repository.billingState
                val collector = BillingStateCollector(0, viewModel)
                // The state becomes 1 before collecting, so a resume lands in the branch that
                // throws.
                state = 1
                billingState.l(collector, this)
                suspended
            }
            4 -> {
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val flow = owner as O.b_2
                        state = 1
                        // This always returns the suspended marker, even if the call completes at
                        // once.
                        flow.l(e_2.y, this)
                        suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                val d = owner as AudioDetailFragment
                ResultKt.throwOnFailure(result)
                val bitrate = state
                // A bitrate of 0 or below hides the label instead of showing it.
                if (bitrate > 0) {
                    val tvBitrate = (d.binding as AudioDetailBinding).tvBitrate
                    tvBitrate.visible()
                    tvBitrate.setText(d.formatString(arrayOf(Integer.valueOf(bitrate)), 2131951673))
                } else {
                    val tvBitrate = (d.binding as AudioDetailBinding).tvBitrate
                    tvBitrate.gone()
                }
                unit
            }
            6 -> {
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        state = 1
                        if (w_2.e(3000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val activity = owner as WatchVideoActivity
                // The overlay fades to alpha 0 over 1000 ms, and the animator is kept in
                // rotationAnimator.
                val animator = ObjectAnimator.ofFloat((activity.binding as WatchVideoBinding).overlayView, "alpha", 0.0f)
                animator.setDuration(1000L)
                animator.start()
                activity.rotationAnimator = animator
                unit
            }
            7 -> {
                val player = owner as ExoVideoPlayer
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(result)
                // Report the position every 200 ms until playback is close to the end
                while ((player.exoPlayer as C_2).U() < ExoVideoPlayer.durationOf(player) - 200L) {
                    player.videoStateChangeListener?.onPositionChanged((player.exoPlayer as C_2).U())
                    // The state is set to 1 on every pass, so a resume re-enters this loop and
                    // re-checks the position.
                    state = 1
                    if (w_2.e(200L, this) === suspended) {
                        return suspended
                    }
                }
                // This runs only once the loop condition fails, never while suspended.
                player.onPlaybackEnded()
                unit
            }
            else -> {
                var outcome: Any? = result
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val manager = (owner as y0.a_2).a
                        state = 1
                        // No check for suspension is made here; the suspended marker, if returned,
                        // passes straight out as the outcome.
                        outcome = manager.c(this)
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }
        }
    }
}
