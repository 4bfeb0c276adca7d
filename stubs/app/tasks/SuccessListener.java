// Stand-in for the Play Core / play-services-tasks success listener as the update flow spells it.
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
