package app.callback2;

/**
 * The login prompt of the saved-list button (TransaksiClickListener 0), under the name that button
 * builds it by; the list sheets reach the button through it (LoginRedirect.link).
 */
public class ListDialogListener extends LoginRedirect {
    public ListDialogListener(TransaksiClickListener host) {
        super(host);
    }
}
