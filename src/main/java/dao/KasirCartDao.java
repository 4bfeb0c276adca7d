package dao;

import androidx.room.RoomDatabase;

/**
 * Room's DAO of the KasirCart table, built once per database by DatabaseController_Impl.dao(). Its
 * queries run against the database it holds (see app.data.CallbackDispatcher.loadCartItems).
 */
public final class KasirCartDao {
    /**
     * This is the Room database whose writable handle DatabaseTask opens for every cart change.
     */
    public final RoomDatabase database;

    public KasirCartDao(RoomDatabase database) {
        this.database = database;
    }
}
