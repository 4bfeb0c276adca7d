/*
 * Gson TypeToken subclass that keeps ArrayList<PaymentMethodKategoriModel> at runtime so a JSON
 * array parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.PaymentMethodKategoriModel;

import java.util.ArrayList;

class GetPaymentMethodsResponse$1 extends TypeToken<ArrayList<PaymentMethodKategoriModel>> {
    public GetPaymentMethodsResponse$1() {
    }
}
