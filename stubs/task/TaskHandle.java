// Stand-in for a library task handle (cancel and progress) that a merged callback forwards to.
package task;

public interface TaskHandle {
    void cancel();

    void setProgress(int progress);
}
