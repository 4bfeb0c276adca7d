// Stand-in for Firebase Sessions' SessionEvent (not served): the session-start event that is logged
// through the data transport.
package session;

public class SessionEvent {
    public Object sessionData;
}
