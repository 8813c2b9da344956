/*
 * Collects the premium view model's repository state and UI state flows into PremiumStateObserver,
 * with kinds 0 and 1. The WhenStarted variants wrap the collection in repeatOnLifecycle.
 * PremiumStateCollector is the launchable block that picks which of the two runs.
 */
package app.premium

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun PremiumActivity.collectRepositoryState() {
    viewModel.repositoryState.collect(PremiumStateObserver(this, 0))
}

suspend fun PremiumActivity.collectRepositoryStateWhenStarted() {
    // repeatOnLifecycle cancels the collection when the activity falls below STARTED and starts a
    // fresh collect when it returns, so the observer only runs while the activity is started.
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectRepositoryState() }
}

suspend fun PremiumActivity.collectUiState() {
    viewModel.uiStateView.collect(PremiumStateObserver(this, 1))
}

suspend fun PremiumActivity.collectUiStateWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectUiState() }
}

/**
 * The premium screen's collecting jobs: kind 1 the product list, kind 3 the purchase outcome, each
 * while the screen is started.
 */
class PremiumStateCollector(val activity: PremiumActivity, completion: Continuation<Any?>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 1 selects the repository state, and every other kind value runs the UI state
        // collection.
        if (kind == 1) activity.collectRepositoryStateWhenStarted() else activity.collectUiStateWhenStarted()
    }
}
