// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector (internal to kotlinx) as the app's
// merged SafeFlow code (app.callback.ActionDispatcher.collect) uses it: passes values on to the
// downstream collector, only from the coroutine that collects (same Job) and only until release().
package collector

import flow.ValueCollector
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class ContextCollector(
    private val collector: ValueCollector,
    private val collectContext: CoroutineContext
) : ValueCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow invariant is violated: emission after the collector was released" }
        check(coroutineContext[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine than the collecting one"
        }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
