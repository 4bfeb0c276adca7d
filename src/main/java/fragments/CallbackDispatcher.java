package fragments;

/**
 * transaksi.CallbackDispatcher under the name the saved-list rows build it by (kind 4: the
 * numbers sheet of a tapped kolektif list, whose target is the list button's OperatorListHandler).
 */
public class CallbackDispatcher extends transaksi.CallbackDispatcher {
    /**
     * Adds nothing: type and target go straight to the base dispatcher.
     */
    public CallbackDispatcher(int type, Object target) {
        super(type, target);
    }
}
