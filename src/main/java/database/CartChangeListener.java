package database;

/** Told when a cart database task has changed the KasirCart table, so the cashier screen reloads. */
public interface CartChangeListener {
    /**
     * This runs on the database task's own thread, after its write.
     */
    void refreshKasir();
}
