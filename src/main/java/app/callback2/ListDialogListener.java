package app.callback2;

import fragments.OperatorListHandler;

/**
 * The login prompt of the saved-list button (TransaksiClickListener 0), under the name that button
 * builds it by; the list sheets reach the button through it (LoginRedirect.link, OperatorListHandler.owner).
 */
public class ListDialogListener extends OperatorListHandler {
    /**
     * Passes the button's click listener on, so the list sheets can reach its target fragment.
     */
    public ListDialogListener(TransaksiClickListener host) {
        super(host);
    }
}
