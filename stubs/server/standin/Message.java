/*
 * Stand-in for the app's backend server: a message the server "sent" to a phone (the OTP by SMS
 * or WhatsApp). Nothing leaves the machine; the server keeps them in its outbox for tests.
 */
package standin;

public final class Message {
    public final String nomor;
    public final String channel;
    public final String text;

    Message(String nomor, String channel, String text) {
        this.nomor = nomor;
        this.channel = channel;
        this.text = text;
    }

    @Override
    public String toString() {
        return channel + " to " + nomor + ": " + text;
    }
}
