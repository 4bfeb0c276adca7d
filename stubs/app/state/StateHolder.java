// Stand-in for two library holders merged under one name: a pair of values (first, second) read by
// a merged component factory, and a state owner that a settle runnable moves to a new state.
package app.state;

public class StateHolder {
    public Object first;
    public Object second;
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
