// Stand-in for the Java call of kotlinx.coroutines.tasks.TasksKt.await(task) with an explicit
// continuation (kotlinx-coroutines-play-services): c(task, continuation).
package S5;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.tasks.TasksKt;

public final class g {
    private g() {
    }

    public static Object c(Task task, Continuation continuation) {
        return TasksKt.await(task, continuation);
    }
}
