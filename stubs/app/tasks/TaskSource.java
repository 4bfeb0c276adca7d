// Stand-in for Play Core's task completion source (obfuscated in app-update): the result of a
// service request, completed once.
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource extends TaskCompletionSource<Void> {
}
