package app.keyboard;

import android.view.inputmethod.InputConnection;

/**
 * Where the on-screen keypad types: the input connection of the field it serves (the PIN field),
 * taken once the field is bound. Keys pressed before then are dropped.
 */
public final class KeyInputTarget {
    public final int kind;
    public final boolean flag;
    /**
     * Null until the field is bound; keys arriving earlier are dropped, not queued.
     */
    public InputConnection inputConnection;

    public KeyInputTarget(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
