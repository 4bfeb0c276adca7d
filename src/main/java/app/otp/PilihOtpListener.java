package app.otp;

/**
 * Implemented by the activity that hosts OtpChoiceFragment (LoginActivity): the chosen channel,
 * 1 for SMS and 2 for WhatsApp, asks the server to send the OTP for the entered number.
 */
public interface PilihOtpListener {
    /**
     * metode 1 sends the OTP by SMS, 2 by WhatsApp.
     */
    void loginWithNumber(int metode);
}
