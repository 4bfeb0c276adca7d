// Stand-in for Firebase Sessions' SessionEvent (not served): the session-start event with its info.
package Q3;

public final class q_2 extends session.SessionEvent {
    public u_2 a;
}
