/*
 * Click handler for the registration screen. A non-zero mode opens the login screen and builds a
 * LoginRequestState with ModeCallback mode 13. Mode 0 checks the name, address and PIN and
 * collects any error messages in a local list. Only when the list is empty does it read the three
 * location spinners, build the parameter map, encrypt the PIN and send the 'register' command.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.RegisterActivity;
import com.m23.qitakomgrosir.models.objects.DistrikModel;
import com.m23.qitakomgrosir.models.objects.KotaModel;
import com.m23.qitakomgrosir.models.objects.ProvinsiModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import app.crash.CrashReporter;
import callbacks.ResponseListener;
import helpers.EditTextHelper;
import app.ui.dialog.DialogHelper;
import api.BaseRequest;
import api.LoginRequestState;

import java.util.ArrayList;
import java.util.HashMap;

public final class RegisterClickListener implements View.OnClickListener {
   public final int mode;
   public final RegisterActivity activity;

   public RegisterClickListener(RegisterActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      RegisterActivity activity = this.activity;
      if(mode != 0) {
         activity.startActivity(new Intent(activity, LoginActivity.class));
         RequestQueue session = activity.session;
         ModeCallback callback = new ModeCallback(13, this);
         new LoginRequestState((Context)activity, session, (ResponseListener)callback);
      } else {
         int requestCode = RegisterActivity.REQUEST_CODE;
         ArrayList errors = new ArrayList();
         int length;
         // All three checks run even after one fails, so every invalid field shows its own error
         // at the same time.
         if(activity.nameInput.getEditText().getText() != null) {
            length = EditTextHelper.getLength(activity.nameInput);
            // Name and address need at least 4 characters: 'abcd' passes, while 'abc' with length
            // 3 sets the error.
            if(length < 4) {
               activity.nameInput.setError(activity.getString(2131952029));
               errors.add(activity.getString(2131952029));
            }
         }

         if(activity.addressInput.getEditText().getText() != null) {
            length = EditTextHelper.getLength(activity.addressInput);
            if(length < 4) {
               activity.addressInput.setError(activity.getString(2131951616));
               errors.add(activity.getString(2131951616));
            }
         }

         if(activity.pinInput.getEditText() != null) {
            length = EditTextHelper.getLength(activity.pinInput);
            // The PIN must be exactly 4 characters long; both 3 and 5 fail.
            if(length != 4) {
               activity.pinInput.setError(activity.getString(2131952086));
               errors.add(activity.getString(2131952086));
            }
         }

         if(errors.size() == 0) {
            ProvinsiModel provinsi = (ProvinsiModel)activity.provinceSpinner.getSelectedItem();
            KotaModel kota = (KotaModel)activity.citySpinner.getSelectedItem();
            DistrikModel distrik = (DistrikModel)activity.districtSpinner.getSelectedItem();
            DialogHelper loadingDialog = new DialogHelper(activity, 2131231026, "", "");
            String name = String.valueOf(activity.nameInput.getEditText().getText());
            String address = String.valueOf(activity.addressInput.getEditText().getText());
            String pin = String.valueOf(activity.pinInput.getEditText().getText());
            String provinsiId;
            // A spinner with no selected item sends id "0" for that level.
            if(provinsi == null) {
               provinsiId = "0";
            } else {
               provinsiId = provinsi.getId();
            }

            String kotaId;
            if(kota == null) {
               kotaId = "0";
            } else {
               kotaId = kota.getId();
            }

            String distrikId;
            if(distrik != null) {
               distrikId = distrik.getId();
            } else {
               distrikId = "0";
            }

            String referral = String.valueOf(activity.referralInput.getEditText().getText());
            RequestQueue session = activity.session;
            SubmitCallback callback = new SubmitCallback(this, 17, loadingDialog);
            BaseRequest request = new LoginRequestState(activity);
            // The map holds nama, alamat, provinsi, kota, distrik and referral. The pin entry is
            // added only if encryption succeeds.
            HashMap params = EditTextHelper.buildTwoEntryMap("nama", name, "alamat", address);
            params.put("provinsi", provinsiId);
            params.put("kota", kotaId);
            params.put("distrik", distrikId);
            params.put("referral", referral);

            try {
               // The PIN's bytes are hex-encoded and then RSA-OAEP encrypted with the value from
               // readSecurePrefAlt. For example, digits "1234" give the bytes 0x31 0x32 0x33 0x34
               // before encoding.
               params.put("pin", AppUtils.encryptRsaOaep(Tools.bytesToHex(pin.getBytes()), AppUtils.readSecurePrefAlt(activity)));
            } catch (Exception e) {
               // On failure the error is logged and reported, and the request is still sent,
               // without a pin entry.
               CrashReporter.getInstance().logException(e);
               AppUtils.reportErrorLog(activity, "RegisterRequest EncryptRSA()", e);
            }

            request.encrypted = Boolean.valueOf(true);
            // Registration is sent with encryption switched on; the loading dialog goes to SubmitCallback
            // mode 17.
            request.sendCommand("register", params, session, callback);
         }
      }

   }
}
