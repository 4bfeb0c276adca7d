/*
 * Serves as the abstract Room database base behind KasirCartDao. Subclasses supply the open
 * helper, the invalidation tracker and the DAO, while this class keeps the helper and the guards
 * that queries pass through. queryCursor checks that the caller is off the main thread and not in
 * a context inherited from a suspending transaction, then queries the writable database from
 * getOpenHelper, which throws until createOpenHelper has stored a helper. refreshInvalidation
 * closes a transaction level and, once no outer transaction is left, queues at most one pending
 * tracker refresh on the query executor.
 */
package com.m23.qitakomgrosir.controllers;

import android.database.Cursor;
import android.os.Looper;

import androidx.room.DatabaseConfiguration;
import androidx.room.DelegatingOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import dao.KasirCartDao;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class DatabaseController extends RoomDatabase {

    /**
     * Set by the subclass's onOpen callback to the database Room just opened.
     */
    public volatile SupportSQLiteDatabase database;

    /**
     * Assigned by the subclass's createOpenHelper; getOpenHelper throws while this is still null.
     */
    public SupportSQLiteOpenHelper openHelper;

    /**
     * The tracker RoomDatabase built with createInvalidationTracker during its own construction.
     */
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();

    public List migrations;

    public Executor queryExecutor;

    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * Checked by assertNotSuspendingTransaction: a non-null value on this thread outside a
     * database transaction means the caller inherited a suspending transaction's context.
     */
    public final ThreadLocal suspendingTransactionContext = new ThreadLocal();

    public static DatabaseController instance;

    /** The one database of the app, built by KasirActivity on first use. */
    public static DatabaseController INSTANCE;

    public final LinkedHashMap autoMigrationSpecs;
    public final LinkedHashMap typeConverters = new LinkedHashMap();

    /**
     * The base has no converters; the subclass override returns the real map.
     */
    public Map getTypeConverters() {
        return MapsKt.emptyMap();
    }

    /** Room reads the DAO type converters through this name. */
    @Override
    public Map getRequiredTypeConverters() {
        return getTypeConverters();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return SetsKt.emptySet();
    }

    /**
     * Rejects a null map before returning no migrations; the subclass overrides this.
     */
    public List getAutoMigrations(Map map) {
        Intrinsics.checkNotNullParameter(map, "autoMigrationSpecs");
        return CollectionsKt.emptyList();
    }

    public DatabaseController() {
        Map synchronizedMap = Collections.synchronizedMap(new LinkedHashMap());
        Intrinsics.checkNotNullExpressionValue(synchronizedMap, "synchronizedMap(mutableMapOf())");
        // autoMigrationSpecs starts empty.
        this.autoMigrationSpecs = new LinkedHashMap();
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public final void refreshInvalidation() {
        // The transaction level is ended first, so inTransaction below reports whether an outer
        // transaction is still open.
        getOpenHelper().getWritableDatabase().endTransaction();
        // Returns while an outer transaction remains, or when compareAndSet fails because a
        // refresh is already pending, so several commits before the refresh runs queue it once.
        if (getOpenHelper().getWritableDatabase().inTransaction() || !this.invalidationTracker.getPendingRefresh().compareAndSet(false, true)) {
            return;
        }
        Executor executor = getQueryExecutor();
        if (executor != null) {
            executor.execute(this.invalidationTracker.refreshRunnable);
        } else {
            // Reached when the tracker has no executor yet; the call throws, so the throw after it
            // is never hit.
            Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
            throw null;
        }
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public final void assertNotMainThread() {
        // Compares the main looper's thread with the caller; any other thread passes.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
    }

    public final void assertNotSuspendingTransaction() {
        // A thread-local context with no open transaction means this call came from a child of a
        // suspending transaction, which would run outside that transaction's connection.
        if (!getOpenHelper().getWritableDatabase().inTransaction() && this.suspendingTransactionContext.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public abstract KasirCartDao dao();

    /**
     * Walks down through wrapping DelegatingOpenHelper helpers until one is an instance of klass, returning null
     * when the chain ends without a match.
     */
    public static Object findWrappedInstance(Class<?> klass, SupportSQLiteOpenHelper helper) {
        if (klass.isInstance(helper)) {
            return helper;
        }
        if (helper instanceof DelegatingOpenHelper) {
            return findWrappedInstance(klass, (((DelegatingOpenHelper) helper)).getDelegate());
        }
        return null;
    }

    /**
     * Throws if openHelper has not been assigned yet (createOpenHelper assigns it when Room opens
     * the database).
     */
    public final SupportSQLiteOpenHelper getOpenHelper() {
        SupportSQLiteOpenHelper helper = this.openHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
        throw null;
    }

    public final Cursor queryCursor(SupportSQLiteQuery query) {
        // Both guards run before the open helper is touched, so a misplaced call fails before any
        // database work. The returned cursor stays open and must be closed by the caller.
        assertNotMainThread();
        assertNotSuspendingTransaction();
        SupportSQLiteOpenHelper helper = this.getOpenHelper();
        Cursor cursor = helper.getWritableDatabase()
                .query(query);
        return cursor;
    }
}
