package app.premium

import app.billing.BillingRepository
import app.billing.QueryType
import app.datastore.DataStoreRepository
import app.datastore.StoreEmpty
import app.datastore.StoreError
import app.datastore.StoreUnknown
import app.datastore.StoreValue
import kotlinx.coroutines.flow.FlowCollector

suspend fun BillingRepository.collectBillingRepositoryState() {
    billingClientLifecycle.billingRepositoryState.collect {
        details = it
        // Pending work is flushed only after details holds the new state, so it sees that state.
        if (pending) {
            pending = false
            flushPending()
        }
        // A query runs for every emitted state.
        query(it.product.id, QueryType.GENERAL)
    }
}

suspend fun DataStoreRepository.refreshWhenNotEmpty() {
    updates.collect {
        // Refresh is skipped while the store has no state yet.
        if (store.currentState() !is StoreEmpty) {
            refresh(true)
        }
    }
}

suspend fun DataStoreRepository.collectPreferencesFlow(flowCollector: FlowCollector<Preferences>) {
    preferencesFlow.collect {
        // Errors are rethrown to the collector; empty and unknown states are never expected here.
        when (it) {
            is StoreError -> throw it.error
            is StoreValue -> flowCollector.emit(it.value)
            is StoreEmpty -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is StoreUnknown -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}

suspend fun PremiumViewModel.collectDataState() {
    repository.dataState.collect {
        when (it) {
            is DataState -> {
                // A missing product id gives a DataState holding null, not an error.
                yearlyTrialState.value = DataState(it.data.firstOrNull { it.id == "yearly_trial_pro" })
                monthlyState.value = DataState(it.data.firstOrNull { it.id == "monthly_pro" })
                weeklyState.value = DataState(it.data.firstOrNull { it.id == "weekly_pro" })
            }
            is DataStateError -> {
                // All three plans share the same error and loading state.
                yearlyTrialState.value = DataStateError(it.message)
                monthlyState.value = DataStateError(it.message)
                weeklyState.value = DataStateError(it.message)
            }
            is DataStateLoading -> {
                yearlyTrialState.value = DataStateLoading
                monthlyState.value = DataStateLoading
                weeklyState.value = DataStateLoading
            }
        }
    }
}
