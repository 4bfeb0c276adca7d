package loading;

/**
 * How the user authorised a request in the PIN screen: the typed PIN, or the cipher a biometric
 * prompt unlocked (which opens the stored PIN). Kind 1 is the blank result of requests that need
 * no PIN (inquiries).
 */
public final class LoadingHelper {
    public final int kind;
    public boolean biometric;
    public Object cipher;
    public Object pin;

    public LoadingHelper(int kind) {
        this.kind = kind;
        this.biometric = false;
        this.pin = "";
    }
}
