/*
 * Implements the concrete Room database with the single table KasirCart. createOpenHelper builds
 * the platform open helper with a RoomOpenHelper callback. Its delegate creates and drops the
 * table and passes create, open and destructive-migration events to the registered Room callbacks.
 * It also records the opened database and starts invalidation tracking, and checks the schema
 * through ActionCallback.readTableInfo. clearAllTables empties the table inside a transaction,
 * then checkpoints and vacuums the file. dao hands out one lazily built KasirCartDao per database
 * instance.
 */
package com.m23.qitakomgrosir.controllers;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.callbacks.ActionCallback;

import sqlite.SqlDatabase;

import validation.SchemaCheckResult;

import dao.KasirCartDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseController_Impl extends DatabaseController {
    public volatile KasirCartDao daoInstance;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Builds the open helper from config.context and config.name, wrapping config and the
        // schema delegate in the callback; it is kept as openHelper.
        return openHelper = config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // IF NOT EXISTS makes this harmless when the table is already there. uid is an
            // autoincrement key, and every numeric column is NOT NULL while the text columns may
            // be null.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `KasirCart` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_img` TEXT, `product_id` TEXT, `product_name` TEXT, `quantity` INTEGER NOT NULL, `stock` INTEGER NOT NULL, `harga_jual` INTEGER NOT NULL, `harga_beli` INTEGER NOT NULL, `total` INTEGER NOT NULL, `discount_type` INTEGER NOT NULL, `discount` REAL NOT NULL, `ppn` REAL NOT NULL, `pph` REAL NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `KasirCart`");
                // mCallbacks is Room's list of registered callbacks and may be null when none were
                // added, hence the check before each loop.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored in Room's mDatabase and in the base's database field
                // before the tracker is set up on it. Callbacks hear of the open only after that.
                mDatabase = db;
                database = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room drops its FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                try {
                    // The schema reader takes the database as its own interface type: a proxy that
                    // hands every call to Room's database.
                    SqlDatabase schemaDb = (SqlDatabase) Proxy.newProxyInstance(SqlDatabase.class.getClassLoader(), new Class<?>[]{SqlDatabase.class}, (proxy, method, args) -> {
                        try {
                            // method.invoke passes args on as the call's argument array. An
                            // InvocationTargetException is unwrapped so the schema reader gets the
                            // database's own exception, not the reflection wrapper.
                            return method.invoke(db, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
                    SchemaCheckResult result = ActionCallback.readTableInfo(schemaDb);
                    // The check's validity flag and expected/found message map directly onto
                    // Room's result. A false result makes Room reject the opened schema.
                    return new RoomOpenHelper.ValidationResult(result.isValid, result.expectedFoundMsg);
                } catch (IOException e) {
                    // A read failure becomes an invalid result prefixed with the table name
                    // instead of an exception out of the open.
                    return new RoomOpenHelper.ValidationResult(false, "KasirCart: " + e.getMessage());
                }
            }
        }, "361e8878f4272eb1eaf1ea852d023d78", "361e8878f4272eb1eaf1ea852d023d78")).build());
    }

    @Override
    public final void clearAllTables() {
        // Clearing is blocked on the main thread like queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `KasirCart`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block closes the transaction even when the DELETE throws. The checkpoint
            // and VACUUM run on both paths.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back to the main file; its result cursor
            // is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        Map hashMap = new HashMap(0);
        Map hashMap2 = new HashMap(0);
        // Both maps are empty, so the tracker observes only KasirCart, with no shadow tables or
        // views.
        return new InvalidationTracker(this, hashMap, hashMap2, "KasirCart");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto migrations are declared, so Room gets an empty list.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getTypeConverters() {
        HashMap hashMap = new HashMap();
        // KasirCartDao is registered with an empty list: it needs no type converters.
        hashMap.put(KasirCartDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final KasirCartDao dao() {
        // Fast path reads the volatile field without locking once the DAO exists.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            // The second check inside the lock stops two first callers from each building a DAO,
            // so every caller gets the same instance.
            if (this.daoInstance == null) {
                this.daoInstance = new KasirCartDao(this);
            }
            return this.daoInstance;
        }
    }
}
