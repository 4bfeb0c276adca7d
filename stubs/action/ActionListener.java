// Stand-in for a library callback that forwards cancel and progress to a task handle.
package action;

public interface ActionListener {
    void cancel();

    void setProgress(int progress);
}
