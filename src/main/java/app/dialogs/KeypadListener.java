package app.dialogs;

/**
 * The on-screen keypad's key listener (kind 20, the PIN keypad): the key pressed on a keypad row
 * (ClickDispatcher 18) is typed into target, a KeyInputTarget.
 */
public final class KeypadListener {
    /**
     * Kind 20 is the PIN keypad; target is read as a KeyInputTarget.
     */
    public final int kind;
    public final Object target;

    public KeypadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
