package database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.cart.CartItem;
import app.data.CallbackDispatcher;
import dao.KasirCartDao;

/**
 * A change to the cashier cart (the KasirCart table), run on its own thread; kind picks it: 0 adds
 * the line, 1 saves its quantity and prices, 2 removes it, 10 empties the cart. The listener, when
 * given, is told afterwards so the cashier screen reloads.
 */
public class DatabaseTask implements Runnable {
    public final CallbackDispatcher database;
    public final CartItem item;
    public final CartChangeListener listener;
    public final int kind;

    public DatabaseTask(CallbackDispatcher database, CartItem item, CartChangeListener listener, int kind) {
        this.database = database;
        this.item = item;
        this.listener = listener;
        this.kind = kind;
    }

    /** A task on the whole cart (kind 10: empty it), with no line and no listener. */
    public DatabaseTask(int kind, CallbackDispatcher database) {
        this(database, null, null, kind);
    }

    @Override
    public void run() {
        // database.target must be a KasirCartDao. A writable handle is taken on every run.
        SupportSQLiteDatabase db = ((KasirCartDao) this.database.target).database.getOpenHelper().getWritableDatabase();
        switch (this.kind) {
            case 0:
                // A row that clashes with an existing one replaces it instead of failing the
                // insert.
                db.insert("KasirCart", SQLiteDatabase.CONFLICT_REPLACE, values(this.item));
                break;
            case 1:
                // Only the row with the item's uid changes; if none matches, nothing is written.
                // uid is not among the values, so it never changes.
                db.update("KasirCart", SQLiteDatabase.CONFLICT_REPLACE, values(this.item), "uid = ?", new Object[] {this.item.uid});
                break;
            case 2:
                db.delete("KasirCart", "uid = ?", new Object[] {this.item.uid});
                break;
            // Every kind other than 0, 1 and 2 empties the whole cart, not only 10.
            default:
                db.delete("KasirCart", null, null);
        }
        // The listener is told after the write, on this same thread, so the reload sees the
        // change.
        if (this.listener != null) {
            this.listener.refreshKasir();
        }
    }

    private static ContentValues values(CartItem item) {
        ContentValues values = new ContentValues();
        values.put("product_img", item.productImg);
        values.put("product_id", item.productId);
        values.put("product_name", item.name);
        values.put("quantity", item.quantity);
        values.put("stock", item.maxStock);
        values.put("harga_jual", item.sellPrice);
        values.put("harga_beli", item.buyPrice);
        values.put("total", item.total);
        values.put("discount_type", item.discountType);
        values.put("discount", item.discount);
        values.put("ppn", item.ppn);
        values.put("pph", item.pph);
        return values;
    }
}
