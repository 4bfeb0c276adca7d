// Stand-in for the block of kotlinx.coroutines.flow.SafeFlow (suspend FlowCollector.() -> Unit)
// as the app's merged SafeFlow code (app.callback.ActionDispatcher.collect) runs it.
package block

import flow.ValueCollector

fun interface FlowBlock {
    suspend fun run(collector: ValueCollector)
}
