// Stand-in name for the database the merged Room TableInfo.read code in app.callbacks.ActionCallback
// reads (androidx.sqlite.db.SupportSQLiteDatabase, FrameworkSQLiteDatabase in R8's build).
package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface SqlDatabase extends SupportSQLiteDatabase {
}
