package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Takes the result of a successful Task (the splash screen's FCM token lookup) as
 * onSplashResult; it can be handed to addOnSuccessListener directly.
 */
public interface TaskListener extends OnSuccessListener {
    void onSplashResult(Object result);

    /**
     * Implementers write only onSplashResult and cast the untyped result themselves.
     */
    @Override
    default void onSuccess(Object result) {
        onSplashResult(result);
    }
}
