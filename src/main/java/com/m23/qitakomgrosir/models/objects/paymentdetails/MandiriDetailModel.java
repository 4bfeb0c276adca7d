/*
 * Payment detail that holds a bill key and a biller code, both set once in the constructor and
 * exposed only through getters.
 */
package com.m23.qitakomgrosir.models.objects.paymentdetails;

public class MandiriDetailModel extends BaseDetailModel {
    private String bill_key, biller_code;

    public MandiriDetailModel(String bill_key, String biller_code) {
        this.bill_key = bill_key;
        this.biller_code = biller_code;
    }

    public String getBill_key() {
        return bill_key;
    }

    public String getBiller_code() {
        return biller_code;
    }
}
