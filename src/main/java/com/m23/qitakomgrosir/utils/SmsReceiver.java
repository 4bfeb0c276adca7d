/*
 * Broadcast receiver for incoming SMS that decodes each PDU in the "pdus" extra and marks a
 * message as OTP only when its originating address starts with "Kode OTP Anda" and ends with
 * "Siapapun!"; other messages are skipped.
 */
package com.m23.qitakomgrosir.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * Holds the result for the most recently examined message, and is null until the first message
     * arrives.
     */
    public Boolean isOtpMessage;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        Object[] pdus = (Object[]) data.get("pdus");
        for (int i = 0; i < pdus.length; i++) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);

            String sender = smsMessage.getDisplayOriginatingAddress();
            if(sender.endsWith("Siapapun!") && sender.startsWith("Kode OTP Anda")) {
                isOtpMessage = true;
            }else{
                isOtpMessage = false;
            }

            smsMessage.getMessageBody().replaceAll("[^0-9]", "");

            // if the SMS is not from our gateway, skip it
            if (!isOtpMessage) continue;

            throw null;
        }
    }
}
