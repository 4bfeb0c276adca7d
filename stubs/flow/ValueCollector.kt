// Stand-in for kotlinx.coroutines.flow.FlowCollector as the app's merged SafeFlow code
// (app.callback.ActionDispatcher.collect) names it.
package flow

fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
