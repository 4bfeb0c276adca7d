/*
 * Payment detail that holds one QR code string, fixed by its constructor.
 */
package com.m23.qitakomgrosir.models.objects.paymentdetails;

public class QrisDetailModel extends BaseDetailModel {
    private String qr_code;

    public QrisDetailModel(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getQr_code() {
        return qr_code;
    }
}
