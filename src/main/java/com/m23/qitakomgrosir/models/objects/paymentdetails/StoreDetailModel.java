/*
 * Payment detail that holds one payment code, set in the constructor and exposed through a getter
 * only.
 */
package com.m23.qitakomgrosir.models.objects.paymentdetails;

public class StoreDetailModel extends BaseDetailModel {
    private String payment_code;

    public StoreDetailModel(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_code() {
        return payment_code;
    }
}
