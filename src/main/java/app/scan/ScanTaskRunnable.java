package app.scan;

import app.data.CallbackDispatcher;
import database.DatabaseTask;

/** The whole-cart task (DatabaseTask kind 10: empty the cart), by the name the POS checkout uses. */
public final class ScanTaskRunnable extends DatabaseTask {
    public ScanTaskRunnable(int kind, CallbackDispatcher database) {
        // Both arguments pass unchanged. The caller gives kind 10 to empty the cart.
        super(kind, database);
    }
}
