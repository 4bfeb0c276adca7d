package com.m23.qitakomgrosir.models.objects;

/**
 * One kota of the region lists of the registration forms, read from JSON. The spinner's
 * ArrayAdapter shows toString(), i.e. the name; the id is what the form sends.
 */
public class KotaModel {
    private String id;
    private String nama;

    public KotaModel(String id, String nama) {
        this.id = id;
        this.nama = nama;
    }

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    @Override
    public String toString() {
        return nama;
    }
}
