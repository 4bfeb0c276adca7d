package com.m23.qitakomgrosir.controllers;

import C4.l_2;

import callbacks.ActionCallback;

import dao.KasirCartDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o0.b_2;
import o0.h_2;

import s0.a_2;

public final class DatabaseController_Impl extends DatabaseController {
    public volatile KasirCartDao daoInstance;

    @Override
    public final a_2 createOpenHelper(b_2 config) {
        // Builds the open helper from config.a and config.b, wrapping config and this in the
        // callback.
        return new t0.h_2(config.a, config.b, new l_2(config, new ActionCallback(10, this)));
    }

    @Override
    public final h_2 createInvalidationTracker() {
        Map hashMap = new HashMap(0);
        Map hashMap2 = new HashMap(0);
        // The tracker follows only the "KasirCart" table; both maps are empty.
        return new h_2(this, hashMap, hashMap2, "KasirCart");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getTypeConverters() {
        HashMap hashMap = new HashMap();
        // Registers KasirCartDao with no type converters.
        hashMap.put(KasirCartDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final KasirCartDao dao() {
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new KasirCartDao(this);
            }
            return this.daoInstance;
        }
    }
}
