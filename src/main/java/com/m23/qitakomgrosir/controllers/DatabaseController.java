package com.m23.qitakomgrosir.controllers;

import android.database.Cursor;
import android.os.Looper;

import dao.KasirCartDao;

import e5.n_2;
import e5.o_2;
import e5.p_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import o0.b_2;
import o0.h_2;

import p5.g;

import s0.a_2;

import t0.c_2;

/**
 * Base for the app database; subclasses supply the open helper, the invalidation tracker and the
 * DAO.
 */
public abstract class DatabaseController {

    public volatile c_2 database;

    public a_2 openHelper;

    /**
     * Runs during field initialization, before any subclass constructor body, so
     * createInvalidationTracker must not depend on subclass fields.
     */
    public final h_2 invalidationTracker = createInvalidationTracker();

    public List migrations;

    public Executor queryExecutor;

    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    public final ThreadLocal suspendingTransactionContext = new ThreadLocal();

    public static DatabaseController instance;

    public final LinkedHashMap autoMigrationSpecs;
    public final LinkedHashMap typeConverters = new LinkedHashMap();

    public Map getTypeConverters() {
        return o_2.i;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return p_2.i;
    }

    public List getAutoMigrations(Map map) {
        g.e(map, "autoMigrationSpecs");
        return n_2.i;
    }

    public DatabaseController() {
        // This synchronized map is built and then dropped; autoMigrationSpecs is a plain
        // LinkedHashMap.
        Map synchronizedMap = Collections.synchronizedMap(new LinkedHashMap());
        g.d(synchronizedMap, "synchronizedMap(mutableMapOf())");
        this.autoMigrationSpecs = new LinkedHashMap();
    }

    public abstract a_2 createOpenHelper(b_2 config);

    public final void refreshInvalidation() {
        getOpenHelper().i().f();
        // Returns early when a transaction is already open or a refresh is already pending;
        // compareAndSet makes only one caller schedule the refresh.
        if (getOpenHelper().i().k() || !this.invalidationTracker.e.compareAndSet(false, true)) {
            return;
        }
        Executor executor = this.invalidationTracker.a_3.b;
        if (executor != null) {
            executor.execute(this.invalidationTracker.l);
        } else {
            // Reached when the tracker has no executor yet; g.h throws, so the throw after it is
            // never hit.
            g.h("internalQueryExecutor");
            throw null;
        }
    }

    public abstract h_2 createInvalidationTracker();

    public final void assertNotMainThread() {
        // Throws only when called on the main thread; any background thread passes.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
    }

    public final void assertNotSuspendingTransaction() {
        // Throws only outside a transaction while a suspending transaction context is still set on
        // this thread.
        if (!getOpenHelper().i().k() && this.suspendingTransactionContext.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public abstract KasirCartDao dao();

    /**
     * Walks down through wrapping o0.c_2 helpers until one is an instance of klass, returning null
     * when the chain ends without a match.
     */
    public static Object findWrappedInstance(Class<?> klass, a_2 helper) {
        if (klass.isInstance(helper)) {
            return helper;
        }
        if (helper instanceof o0.c_2) {
            return findWrappedInstance(klass, (((o0.c_2) helper)).a());
        }
        return null;
    }

    /**
     * Throws via g.h if openHelper has not been assigned yet.
     */
    public final a_2 getOpenHelper() {
        a_2 helper = this.openHelper;
        if (helper != null) {
            return helper;
        }
        g.h("internalOpenHelper");
        throw null;
    }

    /**
     * Both checks run before the helper is touched, so a misuse fails even when the database is
     * not open yet.
     */
    public final Cursor queryCursor(s0.c_2 query) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        a_2 helper = this.getOpenHelper();
        Cursor cursor = helper.i()
                .n(query);
        return cursor;
    }
}
