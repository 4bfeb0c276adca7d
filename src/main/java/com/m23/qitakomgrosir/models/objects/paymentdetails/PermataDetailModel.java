/*
 * Payment detail that holds a single virtual account string fixed when it is constructed.
 */
package com.m23.qitakomgrosir.models.objects.paymentdetails;

public class PermataDetailModel extends BaseDetailModel {
    private String va;

    public PermataDetailModel(String Va) {
        this.va = Va;
    }

    public String getVa() {
        return va;
    }
}
