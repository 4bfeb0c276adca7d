/*
 * Builds a purchase transaction, sends it to the server, and can later query a transaction's
 * status. sendTransaction gets the PIN, either typed or decrypted with a biometric cipher, and
 * encrypts it into transaksi_auth. It then takes one of two paths. A collective request is
 * wrapped, AES-GCM encrypted and sent over a WebSocket. A single request goes through the shared
 * Volley queue as an encrypted transaksi command. Both paths give the reply to a
 * TransactionResponseHandler built around this same object, and that handler's dialogs may set
 * forceTrx and call showPinDialog. The constructors fill the final fields. Callers may change
 * product, kodeProduk, productCode2, forceTrx, collective, listener and confirmEnabled between
 * sends.
 */
package app.transaction;

import app.otp.PinEntryFragment;

import toast.ToastTask;

import host.PinListener;
import callbacks.ResponseListener;

import loading.LoadingHelper;

import app.tasks.UiActionTask;

import app.handler.OmniProdukCallback;

import api.BaseRequest;
import api.LoginRequestState;
import network.SocketRequest;

import app.ui.dialog.DialogHelper;

import app.alert.AlertDialogHelper;

import core.AppContainer;

import helpers.EditTextHelper;
import transactions.TransactionResultListener;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.TransactionResponse;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the transaction request workflow for product purchases
 * and payment processing.
 */
public final class TransactionRequest{
    /**
     * Null when the second constructor is used. sendTransaction reads it only to fill in a missing
     * kodeProduk.
     */
    public ProductModel product;
    public String kodeProduk;
    /**
     * Sent as kodeproduk2 on both paths. No constructor sets it, so it stays null unless assigned.
     */
    public String productCode2;
    public final KategoriMenuModel menu;
    public final PaymentMethodModel paymentMethod;
    public final String tujuan;
    public final int jenisTransaksi;
    public final int tipeProduk;
    /**
     * Starts at 0. TransactionDialogAction.onConfirm sets it to 1 before asking for the PIN again,
     * and the collective path puts it back to 0.
     */
    public int forceTrx;
    public final int waitTrx;
    public final Context context;
    /**
     * When true, sendTransaction takes the WebSocket collective path instead of the Volley single
     * path.
     */
    public boolean collective;
    /**
     * Handed to the PIN fragment in showPinDialog, but only when it is not null.
     */
    public PinListener listener;
    /**
     * Read by TransactionResponseHandler. When false, a status 1 reply goes straight to the
     * listener without a dialog.
     */
    public Boolean confirmEnabled = true;

    public TransactionRequest(String tujuan, ProductModel product, KategoriMenuModel menu, PaymentMethodModel metode, int jenisTransaksi, int tipeProduk, int waitTrx, Context context) {
        this.tujuan = tujuan;
        this.product = product;
        this.menu = menu;
        this.jenisTransaksi = jenisTransaksi;
        this.tipeProduk = tipeProduk;
        this.forceTrx = 0;
        this.waitTrx = waitTrx;
        this.context = context;
        // kodeProduk is taken from the product here, so product must not be null.
        this.kodeProduk = product.getKodepproduk();
        this.paymentMethod = metode;

    }

    /**
     * This constructor leaves product null. kodeProduk must therefore be non-null, or
     * sendTransaction's fallback to product fails.
     */
    public TransactionRequest(String tujuan, String kodeProduk, KategoriMenuModel menu, PaymentMethodModel metode,
                              int jenisTransaksi, int tipeProduk, int waitTrx, Context context) {
        this.tujuan = tujuan;
        this.kodeProduk = kodeProduk;
        this.menu = menu;
        this.jenisTransaksi = jenisTransaksi;
        this.tipeProduk = tipeProduk;
        this.forceTrx = 0;
        this.waitTrx = waitTrx;
        this.paymentMethod = metode;
        this.context = context;
    }

    public static void fetchTransactionStatus(TransactionRequest request, TransactionResponse responseLocal, TransactionResultListener productcallback) {
        // The loading dialog is passed into the ToastTask, which takes the reply together with
        // code 6.
        final DialogHelper loadingDialog = new DialogHelper(request.context, 2131231026, "", "");
        String jsoncommand = "getTransaksi";
        String kodeProduk = request.kodeProduk;
        String idTrx = responseLocal.idTrx;
        int tipeProduk = request.tipeProduk;
        // Uses the app-wide request queue held as AppContainer.session.
        RequestQueue alertDialogs = AppContainer.getInstance(request.context).session;
        ResponseListener server = new ToastTask(request, loadingDialog, productcallback, responseLocal, 6);
        BaseRequest jsonTransaksi = new LoginRequestState(request.context);
        java.util.HashMap<String, String> scommand = EditTextHelper.mapOf("idtrx", idTrx, "kodeproduk", kodeProduk);
        scommand.put("tipeproduk", String.valueOf(tipeProduk));
        // getTransaksi is sent encrypted. It carries idtrx from the earlier response, and
        // kodeproduk and tipeproduk from this request.
        jsonTransaksi.encrypted = true;
        jsonTransaksi.sendCommand(jsoncommand, scommand, alertDialogs, server);
    }

    /** sendTransaction under the short name the number screens call it by. */
    public final void send(LoadingHelper hp, TransactionResultListener productcallback) {
        sendTransaction(hp, productcallback);
    }

    public final void sendTransaction(LoadingHelper hp, TransactionResultListener productcallback) {
        Context ncontext = this.context;
        final DialogHelper loadingDialog = new DialogHelper(ncontext, 2131230987, "Mengirim Transaksi", "Mohon Tunggu, Sedang Memproses Transaksi...");
        int transaksi = this.jenisTransaksi;
        String tujuan = this.tujuan;
        String kodeProduk;
        // The product is consulted only when no code was given, which is the case after the first
        // constructor if kodeProduk was later cleared.
        if (this.kodeProduk == null) {
            this.kodeProduk = this.product.getKodepproduk();
        }

        kodeProduk = this.kodeProduk;
        String kodeProduk2 = this.productCode2;
        String menuid = String.valueOf(this.menu.getId());
        int waitTrx = this.waitTrx;
        int forceTrx = this.forceTrx;
        int bioauth = 0;
        String metode;
        String pin = "";
        // With biometrics, the PIN is decrypted from stored data using the unlocked cipher. If
        // that throws, the error is logged, pin stays empty, and the send goes on with the empty
        // value.
        if (hp.biometric) {
            try {
                pin = AppUtils.decryptStoredValue(ncontext, (Cipher)hp.cipher);
            } catch (IOException | GeneralSecurityException e) {
                AppUtils.reportErrorLog(ncontext, "TransaksiController getBiometric()", e);
            }
        } else {
            pin = (String)hp.pin;
        }
        // auth_type is 1 when the PIN came from biometrics and 0 when it was typed.
        if (hp.biometric) {
            bioauth = 1;
        }
        // "-1" marks no payment method. TransactionResponseHandler checks for this same value
        // before it opens the payment screen.
        if (this.paymentMethod != null) {
            metode = this.paymentMethod.getId();
        } else {
            metode = "-1";
        }

        if (this.collective) {
            // Collective sends never carry forcetrx 1, because both the local copy and the field
            // are reset here.
            forceTrx = this.forceTrx = 0;
            Map<String, String> scommand = EditTextHelper.mapOf("kodeproduk", kodeProduk, "kodeproduk2", kodeProduk2);
            scommand.put("menuid", menuid);
            scommand.put("metode", String.valueOf(metode));
            scommand.put("jenistrx", String.valueOf(transaksi));
            scommand.put("tipeproduk", String.valueOf(tipeProduk));
            scommand.put("forcetrx", String.valueOf(forceTrx));
            scommand.put("waittrx", String.valueOf(waitTrx));
            scommand.put("auth_type", String.valueOf(bioauth));
            scommand.put("versi_kolektif", String.valueOf("2"));
            try {
                // The PIN's bytes are hex-encoded and then RSA-OAEP encrypted with the value read
                // by readSecurePrefAlt. If that throws, transaksi_auth is left out and the request
                // is still sent.
                scommand.put("transaksi_auth", AppUtils.encryptRsaOaep(Tools.bytesToHex(pin.getBytes()), AppUtils.readSecurePrefAlt(ncontext)));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppUtils.reportErrorLog(ncontext, "TransaksiRequest EncryptRSA()", e);
            }
            String path = "feed/collective";
            // tipeProduk 9 or 99 sends the destinations under tujuans to feed/massal. Any other
            // type, for example 1, sends them under list to feed/collective.
            if (this.tipeProduk != 9 && this.tipeProduk != 99) {
                scommand.put("list", tujuan);
            } else {
                scommand.put("tujuans", tujuan);
                path = "feed/massal";
            }

            // The callback object carries the context used for the socket and for the error
            // handling below.
            OmniProdukCallback coms = new OmniProdukCallback(19, false);
            coms.context = ncontext;
            Context coms_context = (Context) coms.context;
            Tools tool = new Tools();
            String URLCOMM = tool.getbase();
            JSONObject jparams = new JSONObject();
            // Copies each map entry into the JSON data object. An entry whose put fails is
            // recorded and skipped.
            Iterator<Map.Entry<String, String>> entries = scommand.entrySet().iterator();

            JSONObject data;
            while (entries.hasNext()) {
                Map.Entry<String, String> params = entries.next();

                try {
                    jparams.put(params.getKey(), params.getValue());
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            data = new JSONObject();

            // The body takes the shape {"command":"transaksi","data":{...}}, the same command name
            // the single path sends.
            try {
                data.put("command", "transaksi");
                data.put("data", jparams);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            // r1 carries the encrypted command, r2 the encrypted stored id
            String r1 = "";

            // If the key bytes cannot be read or encryption fails, an error dialog is shown, but
            // r1 stays empty and the socket is still opened.
            try {
                byte[] raw = AppUtils.getEncryptionKeyBytes(coms_context);
                r1 = AppUtils.encryptAesGcm(data.toString(), raw);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppUtils.reportErrorLog(coms_context, "BaseSocketRequest Kesahalan Saat Autentikasi()", e);
                new AlertDialogHelper(coms_context, 2131230849, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
            }

            JSONObject aesPayload = new JSONObject();
            try {
                aesPayload.put("r1", r1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                String ids = AppUtils.readSecurePref(coms_context);
                String r2;
                // r2 is filled only when readSecurePref returns a non-blank value. Otherwise an
                // empty string is sent.
                if (ids != null && !ids.equals("") && !ids.isEmpty() && !ids.replace(" ", "").equals(" ")) {
                    Tools tools = new Tools();
                    String keys = tools.getKey();
                    byte[] effectiveKey = keys.getBytes(StandardCharsets.UTF_8);
                    r2 = AppUtils.encryptAesGcm(ids, effectiveKey);
                } else {
                    r2 = "";
                }

                aesPayload.put("r2", r2);
            } catch (Exception e) {
                // On failure r2 is missing from the payload. A UiActionTask is then posted to the
                // UI thread, which requires the context to be an Activity.
                FirebaseCrashlytics.getInstance().recordException(e);
                ((Activity)coms.context).runOnUiThread(new UiActionTask(15, coms));
            }

            try {
                // Every "http" in the base URL becomes "ws", so http turns into ws and https into
                // wss, and then the path is appended.
                URI url = new URI(URLCOMM.replace("http", "ws") + path);
                // The reply goes to a TransactionResponseHandler that shares this request, so the
                // dialogs it opens can change forceTrx and show PIN entry again.
                SocketRequest urc = new SocketRequest(coms, url, aesPayload, tool, new TransactionResponseHandler(this, loadingDialog, productcallback));
                urc.connect();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance();
                Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", (Throwable) null);
            }
        } else {
            // The single path uses the Volley session queue and sends the destination under
            // tujuan, not list or tujuans.
            RequestQueue alertDialogs = AppContainer.getInstance(this.context).session;
            LoginRequestState jsonTransaksi = new LoginRequestState(this.context);
            java.util.HashMap<String, String> listData = EditTextHelper.mapOf("kodeproduk", kodeProduk, "kodeproduk2", kodeProduk2);
            listData.put("menuid", menuid);
            listData.put("tujuan", tujuan);
            listData.put("metode", String.valueOf(metode));
            listData.put("jenistrx", String.valueOf(transaksi));
            listData.put("tipeproduk", String.valueOf(tipeProduk));
            listData.put("forcetrx", String.valueOf(forceTrx));
            listData.put("waittrx", String.valueOf(waitTrx));
            listData.put("auth_type", String.valueOf(bioauth));

            try {
                listData.put("transaksi_auth", AppUtils.encryptRsaOaep(Tools.bytesToHex(pin.getBytes()), AppUtils.readSecurePrefAlt(ncontext)));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppUtils.reportErrorLog(ncontext, "TransaksiRequest EncryptRSA()", e);
            }

            // Waits up to 60000 ms. With maxRetries 0 the command is sent once, and a timeout is
            // not retried.
            jsonTransaksi.timeoutMs = 60000;
            jsonTransaksi.encrypted = true;
            jsonTransaksi.retryFlag = "0";
            jsonTransaksi.maxRetries = 0;
            jsonTransaksi.sendCommand("transaksi", listData, alertDialogs, new TransactionResponseHandler(this, loadingDialog, productcallback));
        }

    }

    public final void showPinDialog() {
        PinEntryFragment pin = new PinEntryFragment();
        PinListener listener = this.listener;
        if (listener != null) {
            pin.listener = listener;
        }

        // The context must be an AppCompatActivity, because its support fragment manager shows the
        // PIN fragment under the tag "pin".
        FragmentManager fragmentManager = ((AppCompatActivity) this.context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        pin.show(transaction, "pin");
    }
}
