package app.premium

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity

suspend fun PremiumActivity.collectRepositoryState() {
    viewModel.repositoryState.collect(PremiumFlowCollector(this, 0))
}

suspend fun PremiumActivity.collectRepositoryStateWhenStarted() {
    // Collection is cancelled below STARTED and restarted on return, so no updates are applied
    // while stopped.
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectRepositoryState() }
}

suspend fun PremiumActivity.collectUiState() {
    viewModel.uiStateView.collect(PremiumFlowCollector(this, 1))
}

suspend fun PremiumActivity.collectUiStateWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectUiState() }
}
