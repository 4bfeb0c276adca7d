// Stand-in for two private helpers of Room's androidx.room.util.TableInfoKt
// (readForeignKeyFieldMappings and readIndex), which the app's inlined TableInfo.read in
// app.callbacks.ActionCallback calls; Room has no public equivalent. Works on the tableschema
// stand-ins of Room's TableInfo types.
package schema;

import android.database.Cursor;

import tableschema.ForeignKeyLink;
import tableschema.SchemaIndex;
import sqlite.SqlDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public final class SchemaReader {

    private SchemaReader() {
    }

    /** Every row of PRAGMA foreign_key_list as (id, seq, from, to), sorted by id then seq. */
    public static List<ForeignKeyLink> readForeignKeyColumns(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("id");
        int seqColumnIndex = cursor.getColumnIndex("seq");
        int fromColumnIndex = cursor.getColumnIndex("from");
        int toColumnIndex = cursor.getColumnIndex("to");
        List<ForeignKeyLink> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new ForeignKeyLink(cursor.getInt(idColumnIndex), cursor.getInt(seqColumnIndex),
                    cursor.getString(fromColumnIndex), cursor.getString(toColumnIndex)));
        }
        Collections.sort(result);
        return result;
    }

    /** The columns and sort orders of one index from PRAGMA index_xinfo, or null if unreadable. */
    public static SchemaIndex readIndex(SqlDatabase database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoColumnIndex = cursor.getColumnIndex("seqno");
            int cidColumnIndex = cursor.getColumnIndex("cid");
            int nameColumnIndex = cursor.getColumnIndex("name");
            int descColumnIndex = cursor.getColumnIndex("desc");
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> columnsMap = new TreeMap<>();
            TreeMap<Integer, String> ordersMap = new TreeMap<>();
            while (cursor.moveToNext()) {
                // A negative cid is the SQLite row id, not a column of the index.
                if (cursor.getInt(cidColumnIndex) < 0) {
                    continue;
                }
                int seq = cursor.getInt(seqnoColumnIndex);
                columnsMap.put(seq, cursor.getString(nameColumnIndex));
                ordersMap.put(seq, cursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC");
            }
            return new SchemaIndex(name, unique, new ArrayList<>(columnsMap.values()), new ArrayList<>(ordersMap.values()));
        } finally {
            cursor.close();
        }
    }
}
