package factories

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preview.PreviewViewModel

/** Loads [url] into the preview's player off the main thread, then runs [onReady] on it. */
class SwitchSuspendLambda(
    private val viewModel: PreviewViewModel,
    private val url: String,
    private val onReady: Function0<*>,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.player.setDataSource(url)
        viewModel.player.prepare()
        withContext(Dispatchers.Main) { onReady.invoke() }
        return Unit
    }
}
