/*
 * Stand-in for the app's backend server: an OTP issued for a phone number ("login" command) and
 * checked by loginOtp, with the tries left and the time it runs out.
 */
package standin;

public final class Otp {
    public final String nomor;
    public final String code;
    /** The reference given with it (data.key of the reply); the app keeps it as otpToken. */
    public final String reference;
    /** 1 SMS, 2 WhatsApp. */
    public final int metode;
    public int triesLeft;
    public final long expiresAt;

    Otp(String nomor, String code, String reference, int metode, int tries, long expiresAt) {
        this.nomor = nomor;
        this.code = code;
        this.reference = reference;
        this.metode = metode;
        this.triesLeft = tries;
        this.expiresAt = expiresAt;
    }
}
