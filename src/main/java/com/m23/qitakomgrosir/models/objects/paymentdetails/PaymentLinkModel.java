/*
 * Payment detail that holds only a URL, set in the constructor and read-only afterwards.
 */
package com.m23.qitakomgrosir.models.objects.paymentdetails;

public class PaymentLinkModel extends BaseDetailModel {
    private String url;

    public PaymentLinkModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
