package app.otp;

/**
 * Implemented by the activity that hosts PhoneNumberFragment (LoginActivity); the fragment refuses
 * to attach to any other host ("NomorFragmentListener").
 */
public interface PhoneNumberListener {
}
