/*
 * Stand-in for the app's backend server: a signed-in device. Its token is the auth data the
 * server hands out at loginOtp (RSA-OAEP encrypted under the device's public key); the app keeps
 * it in its secure storage and sends it back AES-GCM encrypted in the auth-23 header.
 */
package standin;

public final class Session {
    public final String token;
    public final String nomor;
    /** The device's RSA public key (Base64 X.509), sent as "key" at loginOtp. */
    public final String deviceKey;
    public String firebaseToken;
    public final long created = System.currentTimeMillis();

    Session(String token, String nomor, String deviceKey, String firebaseToken) {
        this.token = token;
        this.nomor = nomor;
        this.deviceKey = deviceKey;
        this.firebaseToken = firebaseToken;
    }
}
