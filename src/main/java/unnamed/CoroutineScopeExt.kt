package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun CoroutineScope.launchCatchError(
        context: CoroutineContext = coroutineContext,
        block: suspend () -> Unit,
        onError: (Throwable) -> Unit) = launch(context) {
    try {
        block()
    } catch (exception: CancellationException) {
        // A cancelled scope is no failure: the cancellation goes on, and onError does not run.
        throw exception
    } catch (exception: Throwable) {
        Logger.log(exception)

        // A failing onError is logged and swallowed here, so it never escapes the launched
        // coroutine.
        try {
            onError(exception)
        } catch (exception: Throwable) {
            Logger.log(exception)
        }
    }
}
