/*
 * Holds one banner: four strings and an order number, all set by the constructor and only read
 * afterwards.
 */
package com.m23.qitakomgrosir.models.objects;

public class BannerModel {

    private String id;
    private String nama;
    private String targeturl;
    private String imgurl;

    public String getId() {
        return id;
    }

    public String getTargeturl() {
        return targeturl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getNama() {
        return nama;
    }
    /**
     * Set only by the constructor; nothing in this class sorts by it.
     */
    private int order;
    public BannerModel(String id, String nama, String targeturl, String imgurl, int order) {
        this.id = id;
        this.nama = nama;
        this.targeturl = targeturl;
        this.imgurl = imgurl;
        this.order = order;
    }
    public int getOrder() {
        return order;
    }
}
