package app.otp;

/**
 * Implemented by the activity that hosts OtpFragment (LoginActivity); the OTP is verified and the
 * flow reset through that activity.
 */
public interface OtpFragmentListener {
}
