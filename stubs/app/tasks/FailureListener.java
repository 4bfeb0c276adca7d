// Stand-in for the Play Core / play-services-tasks failure listener as the update flow spells it.
package app.tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
