/*
 * Holds the tanggal string shared by the history models. setTanggal returns this so calls can be
 * chained.
 */
package com.m23.qitakomgrosir.models.objects;

public class HistoryBaseModel {
    protected String tanggal;

    public HistoryBaseModel() {
    }

    public String getTanggal() {
        return tanggal;
    }

    public HistoryBaseModel setTanggal(String tanggal) {
        this.tanggal = tanggal;
        return this;
    }
}
