/*
 * Fans each value from the product flow out to the view model's yearly trial, monthly and weekly
 * states, so all three move between loading, data and error together. On data each plan picks its
 * product from the list by id, and on error all three carry the same message.
 */
package app.premium

import kotlinx.coroutines.flow.FlowCollector
import products.ProductInfo

/**
 * Collects the repository's product list into the three plans' states; kind 0 is the only kind.
 */
class BillingStateCollector(val kind: Int, val viewModel: PremiumViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other emitted value matches no branch and leaves the three states as they were.
        when (value) {
            is DataState -> {
                // The cast checks only that the value is a List, so a wrong element type fails
                // later, when productId is read.
                val data = value.data as List<ProductInfo>
                // firstOrNull takes the first match if ids repeat, and a missing id gives
                // DataState(null) rather than an error.
                viewModel.yearlyTrialState.value = DataState(data.firstOrNull { it.productId == "yearly_trial_pro" })
                viewModel.monthlyState.value = DataState(data.firstOrNull { it.productId == "monthly_pro" })
                viewModel.weeklyState.value = DataState(data.firstOrNull { it.productId == "weekly_pro" })
            }
            is DataStateError -> {
                viewModel.yearlyTrialState.value = DataStateError(value.message)
                viewModel.monthlyState.value = DataStateError(value.message)
                viewModel.weeklyState.value = DataStateError(value.message)
            }
            is LoadingState -> {
                // All three plans share the same loading state.
                viewModel.yearlyTrialState.value = LoadingState.INSTANCE
                viewModel.monthlyState.value = LoadingState.INSTANCE
                viewModel.weeklyState.value = LoadingState.INSTANCE
            }
        }
    }
}
