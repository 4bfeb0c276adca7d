package loading;

/**
 * How the user authorised a request in the PIN screen: the typed PIN, or the cipher a biometric
 * prompt unlocked (which opens the stored PIN). Kind 1 is the blank result of requests that need
 * no PIN (inquiries). The readers know the PIN as pin, input, value, result or text; setPin fills
 * them all.
 */
public final class LoadingHelper {
    public final int kind;
    /**
     * Biometric is off unless the PIN screen sets it.
     */
    public boolean biometric;
    public Object cipher;
    public Object pin;
    public Object input;
    public Object value;
    public Object result;
    public Object text;

    public LoadingHelper(int kind) {
        this.kind = kind;
        this.biometric = false;
        // Every alias starts as an empty string, so readers never see null, even for kind 1.
        setPin("");
    }

    public void setPin(Object pin) {
        // All five aliases must stay equal; writing one field directly would leave the others
        // stale.
        this.pin = pin;
        this.input = pin;
        this.value = pin;
        this.result = pin;
        this.text = pin;
    }
}
