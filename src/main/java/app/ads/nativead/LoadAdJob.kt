package app.ads.nativead

import app.nativead.NativeAdViewModel
import app.placement.AdPosition
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Puts the ad just loaded for [position] into the view model's state for that position. */
class LoadAdJob(
    private val viewModel: NativeAdViewModel,
    private val position: AdPosition,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val ad = viewModel.repository.getAd(position)
        viewModel.adsByPosition[position] = ad
        viewModel.getAdState(position).value = ad
        return Unit
    }
}
