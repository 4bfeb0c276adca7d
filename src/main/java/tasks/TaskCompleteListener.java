package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Told when a Task completes, successfully, with an exception or cancelled (OnCompleteListener).
 */
public interface TaskCompleteListener extends OnCompleteListener {
}
