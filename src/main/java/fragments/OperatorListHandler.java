package fragments;

import app.callback2.LoginRedirect;
import app.callback2.TransaksiClickListener;

/**
 * The saved-list button's handler as the list rows read it: owner is the button's click listener,
 * whose fragment is the kolektif screen (app.callback2.OperatorHostFragment).
 */
public class OperatorListHandler extends LoginRedirect {
    /**
     * The same object the base gets, kept under its own type so rows need no cast.
     */
    public final TransaksiClickListener owner;

    public OperatorListHandler(TransaksiClickListener host) {
        super(host);
        this.owner = host;
    }
}
