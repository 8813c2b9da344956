/*
 * Runs as a suspend block. It raises the view model's loading flag, sorts the supported languages
 * for the application's locale, and publishes them as a LanguageListResult. It then lowers the
 * flag.
 */
package languagemodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import language.LanguageListResult
import language.LocaleSorter

/** Loads the supported languages, sorted for the device, into the language view model. */
class ViewModelTask(
    private val viewModel: LanguageViewModel,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Assigning value calls LiveData.setValue, which throws unless it runs on the main thread,
        // so the coroutine must run on a main dispatcher.
        viewModel.loadState.value = true
        // The sort runs on the calling thread, so while it works, observers still see the loading
        // flag as true.
        val sorted = LocaleSorter(viewModel.getApplication()).sortLanguages(LocaleSorter.SUPPORTED_LANGUAGES)
        viewModel.languages.value = LanguageListResult(sorted)
        viewModel.loadState.value = false
        return Unit
    }
}
