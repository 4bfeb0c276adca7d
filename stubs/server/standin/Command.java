/*
 * Stand-in for the app's backend server: one command of the protocol. Each command the app sends
 * ("getUser", "loginOtp", ...) has one handler, registered by name with StandInServer.on(...);
 * the handler reads the call and answers with a Reply.
 */
package standin;

@FunctionalInterface
public interface Command {
    Reply handle(Call call) throws Exception;

    /** Who may send a command; the server refuses the others before the handler runs. */
    enum Access {
        /** Anyone, signed in or not (settings, menus, banners, the OTP request). */
        ANYONE,
        /** A device holding a session (auth-23), even for a number that is not registered yet. */
        SESSION,
        /** A device whose session belongs to a registered user. */
        USER
    }
}
