package com.m23.qitakomgrosir.models.objects;

/**
 * A destination number the reseller saved under a name, read from JSON.
 */
public class ResellerNomorTujuanModel {
    private String id;
    private String nama;
    private String nomor;

    public ResellerNomorTujuanModel(String id, String nama, String nomor) {
        this.id = id;
        this.nama = nama;
        this.nomor = nomor;
    }

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor() {
        return nomor;
    }
}
