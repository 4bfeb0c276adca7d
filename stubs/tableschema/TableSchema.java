// Stand-in for androidx.room.util.TableInfo (the table's columns, foreign keys and indices) as the
// merged Room schema check in app.callbacks.ActionCallback builds and compares it. Indices take
// part in the comparison only when both sides could read them (non-null).
package tableschema;

import java.util.Map;
import java.util.Set;

public final class TableSchema {
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSchema(Map columns, Set foreignKeys, Set indices) {
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableSchema)) {
            return false;
        }
        TableSchema table = (TableSchema) other;
        // No table name is held or compared; Room's TableInfo also requires equal names.
        if (!columns.equals(table.columns) || !foreignKeys.equals(table.foreignKeys)) {
            return false;
        }
        if (indices == null || table.indices == null) {
            return true;
        }
        return indices.equals(table.indices);
    }

    @Override
    public int hashCode() {
        return 31 * columns.hashCode() + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}';
    }
}
