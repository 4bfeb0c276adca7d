// Stand-in for kotlinx.coroutines.flow.Flow as the app's merged SafeFlow code
// (app.callback.ActionDispatcher.collect) names it.
package flow

interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
