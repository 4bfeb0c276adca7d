/*
 * Bundles many unrelated callbacks and helpers in one class, with the integer kind field choosing
 * which behaviour an instance performs. The target and value fields carry whatever that behaviour
 * needs, so each method casts them to the types its kind expects, and an instance built for one
 * kind fails with ClassCastException if used as another. One group of behaviours is
 * infrastructure: a network loop that adds cache validation headers and retries, a cross-process
 * file lock, JSON persistence of installation data, and resource lookup by name. The other group
 * is UI glue for transaction screens, which turns payment, product or operator choices into
 * TransactionRequest objects or new activities. These UI callbacks also handle server replies by
 * dismissing progress dialogs and showing alerts. Constructors fix the kind and the shape of both
 * fields, and some methods fill value lazily on first use.
 */
package app.callbacks;

import helpers.EditTextHelper;

import app.alert.AlertDialogHelper;
import app.listeners.RekeningListener;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.android.volley.RequestQueue;
import app.core.CacheEntry;
import app.core.HeaderPair;
import app.core.NetworkResponse;
import app.core.RetryPolicy;
import app.core.StringUtils;
import app.core.VolleyRequest;

import app.http.HttpResponse;
import app.transport.RequestExecutor;
import app.netutil.HttpHelper;

import loading.LoadingHelper;

import app.dispatch.ApiClientKey;
import app.dispatch.ResourcesHelper;

import app.otp.HomeFragment;
import app.otp.MenuClickListener;
import app.otp.DialogClickListener;
import app.otp.MainHomeFragment;
import app.otp.RewardFragment;

import app.callback2.MessageDialogFragment;
import app.callback2.OperatorListFragment2;

import app.transaction.TransactionRequest;
import app.transaction.TransactionResponseHandler;

import app.ui.dialog.ActionCallback;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.OperatorSelectListener;

import api.ApiRequest;
import api.BaseRequest;

import app.ui.dialog.DialogCallback;
import callbacks.PaymentMethodListener;
import callbacks.ResponseListener;
import transactions.TransactionResultListener;

import app.tasks.PendingTaskResult;
import app.tasks.TaskInstance;
import app.tasks.TaskListener;

import purchase.PurchaseTask;
import app.viewmodel.StateHolder;
import api.BaseResponse;

import app.firebase.FirebaseAppInstance;
import app.status.RegistrationStatus;
import app.installation.InstallationData;
import app.crash.CrashReporter;
import app.registry.ProcessRegistry;
import app.telemetry.TelemetryClientBuilder;


import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.models.responses.ProtectedJsonResponse;
import com.m23.qitakomgrosir.models.responses.PlainJsonResponse;
import com.m23.qitakomgrosir.models.responses.AppConfigResponse;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiOmniActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiRitaActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSidompulActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSimpleActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.omni.OmniProdukModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukModel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDispatcher implements PaymentMethodListener, TransactionResultListener,
        ResponseListener, TaskListener, OperatorSelectListener, DialogCallback, ActionCallback {

    // Selects which of the bundled behaviours this instance performs.
    public final int kind;

    /**
     * The main object a kind acts on, such as an activity, fragment, context, lock, map or another
     * dispatcher; it is final, so it stays fixed for the instance's life.
     */
    public final Object target;

    /**
     * The second slot, which stays mutable so getInstallationFile and getVolleyCacheDir can fill
     * it on first call; for those kinds null means not yet computed.
     */
    public Object value;

    /**
     * Value-first form whose boolean is never read. createFileLock uses it with the channel and
     * lock and kind 18, and performNetworkRequest uses it with kind 12 to pair a reason string
     * with a Volley error.
     */
    public TaskDispatcher(Object value, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    /**
     * Target-first form used by callbacks; for example, kind 2 keeps the outer dispatcher as
     * target and the progress dialog as value, so onResponse and onError can both reach them.
     */
    public TaskDispatcher(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Kind 14 stores a fixed label string as target and the builder as value; clientKey is
     * accepted but not stored.
     */
    public TaskDispatcher(TelemetryClientBuilder clientBuilder, ApiClientKey clientKey) {
        kind = 14;
        target = "ClientTelemetry.API";
        value = clientBuilder;
    }

    /**
     * Kind 23 starts with an empty list that addParam appends "name=value" strings to and toString
     * joins.
     */
    public TaskDispatcher(Object owner) {
        kind = 23;
        target = owner;
        value = new ArrayList<>();
    }

    /**
     * Kind 11 keeps the executor in value and a fresh HttpResponse in target, which
     * performNetworkRequest hands to HttpHelper.readBody for every body it reads.
     */
    public TaskDispatcher(RequestExecutor executor) {
        kind = 11;
        HttpResponse buffer = new HttpResponse();
        value = executor;
        target = buffer;
    }

    /**
     * Kind 26 leaves value null so that getInstallationFile builds the file on first call.
     */
    public TaskDispatcher(FirebaseAppInstance app) {
        kind = 26;
        target = app;
    }

    /**
     * Kind 24 prepares lookups for getStringResourceId; any other kind keeps the context as target
     * for getVolleyCacheDir.
     */
    public TaskDispatcher(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 24: {
                ResourcesHelper.initialize(context);
                Resources resources = context.getResources();
                this.value = resources;
                // Target becomes the package name that owns a fixed resource id, and
                // getStringResourceId passes it to getIdentifier as the package to search.
                this.target = resources.getResourcePackageName(2131951734);
                return;
            }
            default: {
                // Value starts null so getVolleyCacheDir computes the directory only when first
                // asked.
                this.target = context;
                this.value = null;
                return;
            }
        }
    }

    public TaskDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25: {
                // Kind 25 pairs the shared registry instance with an empty SparseIntArray.
                ProcessRegistry registry = ProcessRegistry.INSTANCE;
                this.value = new SparseIntArray();
                this.target = registry;
                return;
            }
            default: {
                // Other kinds get two synchronized weak-keyed maps. Value holds one set of pending
                // entries and target holds the PendingTaskResult entries; notifyListeners reads
                // both, and unregister removes from the target map. Weak keys let entries
                // disappear once nothing else references them.
                this.value = Collections.synchronizedMap(new WeakHashMap<>());
                this.target = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            }
        }
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and blocks until it holds an
     * exclusive lock on it. It returns a kind 18 dispatcher with the channel in value and the lock
     * in target, ready for releaseFileLock. On IOException, Error or OverlappingFileLockException
     * (the latter when this process already holds an overlapping lock), it logs, undoes what was
     * acquired and returns null, so callers must check for null.
     */
    public static TaskDispatcher createFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock waits until no other process holds the lock, which serialises work
            // across processes sharing this file.
            lock = channel.lock();
            return new TaskDispatcher(channel, lock, 18, false);
        } catch (IOException | Error | OverlappingFileLockException throwable) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", throwable);
            // Only what was actually acquired is undone: the lock if lock() returned, then the
            // channel; close errors are ignored because null is returned either way.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    private final void noop() {
    }

    /**
     * Only valid for kind 23; for example, addParam(5, "count") appends "count=5".
     */
    public void addParam(Object paramValue, String name) {
        ((ArrayList) this.value).add(name + "=" + paramValue);
    }

    /**
     * Double-checked lazy creation under this object's monitor, so concurrent first callers build
     * a single File. The name includes the app id, so an id of abc gives
     * PersistedInstallation.abc.json in the files directory.
     */
    public File getInstallationFile() {
        if ((File) this.value == null) {
            synchronized (this) {
                if ((File) this.value == null) {
                    FirebaseAppInstance app = (FirebaseAppInstance) this.target;
                    // ensureInitialized runs before applicationContext is read, as
                    // saveInstallation also does.
                    app.ensureInitialized();
                    File filesDir = app.applicationContext.getFilesDir();
                    String fileName = "PersistedInstallation." + ((FirebaseAppInstance) this.target).getAppId() + ".json";
                    this.value = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.value;
    }

    /**
     * Lazily resolves a "volley" subdirectory of the cache directory; unlike getInstallationFile
     * it is not synchronized, so racing first calls may each build an equal File.
     */
    public File getVolleyCacheDir() {
        if ((File) this.value == null) {
            this.value = new File(((Context) this.target).getCacheDir(), "volley");
        }
        return (File) this.value;
    }

    /**
     * Looks up a string resource by name in the package stored in target and returns its text, not
     * its id. getIdentifier returns 0 when no such resource exists, and that maps to null.
     */
    public String getStringResourceId(String name) {
        Resources resources = (Resources) this.value;
        int identifier = resources.getIdentifier(name, "string", (String) this.target);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Runs one request until it succeeds or the retry policy gives up. Each attempt adds
     * conditional headers from the cache entry, then returns a NetworkResponse for 2xx or the
     * not-modified response for 304. Failures are mapped to Volley errors: timeouts, 401/403 with
     * a body, and failures after a response but before a body are retried; bad URLs, no
     * connection, and other 4xx/5xx are thrown at once.
     */
    public NetworkResponse performNetworkRequest(VolleyRequest request) {
        try {
            String url = request.url;
            // Taken once before the loop, so the logged lifetime covers all earlier retries too.
            long startTime = SystemClock.elapsedRealtime();
            while (true) {
                HttpResponse httpResponse = null;
                byte[] responseContents = null;
                try {
                    CacheEntry cacheEntry = request.cacheEntry;
                    Map cacheHeaders;
                    // Without a cache entry no conditional headers are sent, so the server must
                    // return a full body.
                    if (cacheEntry == null) {
                        cacheHeaders = Collections.EMPTY_MAP;
                    } else {
                        HashMap headers = new HashMap<>();
                        String etag = cacheEntry.etag;
                        // Sending the cached ETag lets the server answer 304 instead of resending
                        // an unchanged body.
                        if (etag != null) {
                            headers.put("If-None-Match", etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        // Only positive timestamps are sent, formatted as an HTTP date in GMT; for
                        // example, 86400000 ms gives "Fri, 02 Jan 1970 00:00:00 GMT". Locale.US
                        // keeps day and month names in English whatever the device locale.
                        if (lastModified > 0L) {
                            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            format.setTimeZone(TimeZone.getTimeZone("GMT"));
                            headers.put("If-Modified-Since", format.format(new Date(lastModified)));
                        }
                        cacheHeaders = headers;
                    }
                    httpResponse = ((RequestExecutor) this.value).performRequest(request, cacheHeaders);
                    int statusCode = httpResponse.statusCode;
                    List responseHeaders = Collections.unmodifiableList(httpResponse.headers);
                    // A 304 has no body to read, so it goes straight to the not-modified response
                    // built from the request.
                    if (statusCode != 304) {
                        InputStream content = (InputStream) httpResponse.content;
                        byte[] body;
                        if (content != null) {
                            // A missing stream yields an empty array, so callers always get a
                            // non-null body.
                            body = HttpHelper.readBody(content, httpResponse.contentLength, (HttpResponse) this.target);
                        } else {
                            body = new byte[0];
                        }
                        responseContents = body;
                        long lifetime = SystemClock.elapsedRealtime() - startTime;
                        // Logs every response when verbose logging is on, otherwise only slow
                        // ones, meaning over 3000 ms since the first attempt.
                        if (StringUtils.isLoggable || lifetime > 3000L) {
                            StringUtils.logVerbose("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                    request, lifetime, body != null ? Integer.valueOf(body.length) : "null", statusCode,
                                    request.retryPolicy.retryCount);
                        }
                        // A non-2xx status is turned into an IOException so the catch block
                        // classifies it; responseContents is already set at this point, which
                        // tells that block a status and body were received.
                        if (statusCode < 200 || statusCode > 299) {
                            throw new IOException();
                        }
                        SystemClock.elapsedRealtime();
                        return new NetworkResponse(body, false, responseHeaders);
                    }
                    SystemClock.elapsedRealtime();
                    return HttpHelper.notModifiedResponse(request, responseHeaders);
                } catch (IOException e) {
                    TaskDispatcher retryInfo;
                    // Timeouts are retried under reason "socket". The kind 12 holder keeps the
                    // reason in value and the error to throw on give-up in target.
                    if (e instanceof SocketTimeoutException) {
                        retryInfo = new TaskDispatcher("socket", new TimeoutError(), 12, false);
                    } else {
                        // A malformed URL will not improve on retry, so it leaves at once wrapped
                        // in a RuntimeException.
                        if (e instanceof MalformedURLException) {
                            throw new RuntimeException("Bad URL " + url, e);
                        }
                        // A null response means the executor threw before any reply arrived, which
                        // is reported as NoConnectionError without retry.
                        if (httpResponse == null) {
                            throw new NoConnectionError(e);
                        }
                        int statusCode = httpResponse.statusCode;
                        StringUtils.logWarning("Unexpected response code %d for %s", statusCode, url);
                        // A non-null body means the failure came from the status check, so the
                        // status decides what happens next.
                        if (responseContents != null) {
                            List responseHeaders = Collections.unmodifiableList(httpResponse.headers);
                            SystemClock.elapsedRealtime();
                            if (responseHeaders != null) {
                                if (responseHeaders.isEmpty()) {
                                    Map headerMap = Collections.EMPTY_MAP;
                                } else {
                                    TreeMap headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                                    for (HeaderPair header : (List<HeaderPair>) responseHeaders) {
                                        headerMap.put(header.name, header.value);
                                    }
                                }
                            }
                            if (responseHeaders != null) {
                                Collections.unmodifiableList(responseHeaders);
                            }
                            // Only 401 and 403 are retried, as auth failures; for example, 404
                            // throws ClientError and 503 throws ServerError, neither retried.
                            if (statusCode != 401 && statusCode != 403) {
                                if (statusCode >= 400 && statusCode <= 499) {
                                    throw new ClientError();
                                }
                                throw new ServerError();
                            }
                            retryInfo = new TaskDispatcher("auth", new AuthFailureError(), 12, false);
                        } else {
                            // A response arrived but its body could not be read, so this is
                            // retried as a network failure.
                            retryInfo = new TaskDispatcher("network", new NetworkError(), 12, false);
                        }
                    }
                    String reason = (String) retryInfo.value;
                    RetryPolicy retryPolicy = request.retryPolicy;
                    int timeout = retryPolicy.timeout;
                    try {
                        VolleyError error = (VolleyError) retryInfo.target;
                        // The count is increased before it is compared, so with maxRetries 1 the
                        // first failure retries and the second gives up. The timeout is doubled
                        // for the next attempt; for example, 2500 becomes 5000.
                        int retryCount = ++retryPolicy.retryCount;
                        retryPolicy.timeout = (int) (timeout * 1.0F) + timeout;
                        // Going over the limit throws the stored error, which the catch just below
                        // tags with a give-up marker before rethrowing.
                        if (retryCount > retryPolicy.maxRetries) {
                            throw error;
                        }
                    } catch (VolleyError giveUp) {
                        request.addMarker(reason + "-timeout-giveup [timeout=" + timeout + "]");
                        throw giveUp;
                    }
                    // The marker records the timeout of the failed attempt, then the loop repeats
                    // with the larger timeout now in the policy.
                    request.addMarker(reason + "-retry [timeout=" + timeout + "]");
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, including checked Volley errors, leaves through rethrowUnchecked,
            // so this method declares no checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Reads the whole installation file in 16 KiB chunks, parses it as JSON and maps each key to
     * an InstallationData field. A missing file or invalid JSON gives an empty object, so strings
     * come back null and numbers 0. The stored Status number picks a RegistrationStatus value by
     * position, matching the code saveInstallation writes with toCode.
     */
    public InstallationData readInstallation() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(this.getInstallationFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    // read returns -1 only at end of file; parsing waits until then so a file
                    // longer than one buffer is parsed whole.
                    if (read < 0) {
                        object = new JSONObject(output.toString());
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        String fid = object.optString("Fid", null);
        int statusCode = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", null);
        int status = RegistrationStatus.values(5)[statusCode];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (status == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new InstallationData(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
    }

    /**
     * Counterpart of createFileLock for kind 18: it releases the lock before closing its channel,
     * and errors are logged rather than thrown, so callers cannot tell whether release worked.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) this.target).release();
            ((FileChannel) this.value).close();
            return;
        } catch (IOException iOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", iOException);
            return;
        }
    }

    /**
     * Serialises the data with the same keys readInstallation expects. It writes them to a temp
     * file in the same directory and then renames that file onto the installation file, so the
     * target is only replaced after the full contents are written. JSON errors, write errors and a
     * failed rename are all swallowed, leaving any earlier file in place.
     */
    public void saveInstallation(InstallationData data) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", data.fid);
            object.put("Status", RegistrationStatus.toCode(data.status));
            object.put("AuthToken", data.authToken);
            object.put("RefreshToken", data.refreshToken);
            object.put("TokenCreationEpochInSecs", data.tokenCreationEpochInSecs);
            object.put("ExpiresInSecs", data.expiresInSecs);
            object.put("FisError", data.fisError);
            FirebaseAppInstance app = (FirebaseAppInstance) this.target;
            app.ensureInitialized();
            File file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.getFilesDir());
            FileOutputStream stream = new FileOutputStream(file);
            // Encoded as UTF-8 bytes, which the JSON parser in readInstallation decodes through
            // the default string conversion.
            stream.write(object.toString().getBytes("UTF-8"));
            stream.close();
            // renameTo reports failure only by returning false; turning that into an IOException
            // sends it to the same silent catch.
            if (!file.renameTo(this.getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // failures are ignored
        }
    }

    @Override
    public void onFinished() {
        // Kind 21 forwards a protected response with status 502 and its payload as the reference;
        // every other kind forwards status 2 with "0" as reference. Both pass "0" as amount and no
        // product or operator.
        switch (this.kind) {
            case 21: {
                TransactionResultListener callback = ((TransactionResponseHandler) this.target).callback;
                ProtectedJsonResponse response = (ProtectedJsonResponse) this.value;
                callback.onProductSelected(502, (String) response.message, "0", response.payload, null, null);
                return;
            }
            default:
                ((TransactionResponseHandler) this.target).callback.onProductSelected(2,
                        (String) ((BaseResponse) this.value).message, "0", "0", null, null);
                return;
        }
    }

    @Override
    public void onConfirm() {
        // Kind 20 clears the purchase's loading flag before handing the stored payment method to
        // the purchase listener, so the spinner stops even if the listener starts new work. Any
        // other kind opens the config's update link in a viewer; if no app can handle it, the
        // error is recorded, logged and shown as a short toast.
        switch (this.kind) {
            case 20: {
                PurchaseTask task = (PurchaseTask) this.target;
                ((StateHolder) task.stateHolder).loading.setValue(Boolean.FALSE);
                ((PaymentMethodListener) task.listener).onPaymentMethodSelected((PaymentMethodModel) this.value);
                return;
            }
            default: {
                MainHomeFragment fragment = (MainHomeFragment) this.target;
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(((AppConfigResponse) this.value).linkUpdate)));
                } catch (ActivityNotFoundException e) {
                    CrashReporter.getInstance().record(e);
                    AppUtils.reportErrorLog(fragment.context, "MainHomeFragment checkUpdate() custom", e);
                    Toast.makeText(fragment.context, 2131952033, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        // Only kind 20 reacts, clearing the loading flag so the purchase screen stops waiting;
        // other kinds do nothing.
        switch (this.kind) {
            case 20:
                ((StateHolder) ((PurchaseTask) this.target).stateHolder).loading.setValue(Boolean.FALSE);
                return;
            default:
                return;
        }
    }

    /**
     * Copies both maps while holding each map's own lock, then iterates the copies, so concurrent
     * changes cannot disturb the loops and no lock is held while results are set. Each entry
     * carries a Boolean flag: all set to true selects every entry, otherwise only entries flagged
     * true are selected.
     */
    public void notifyListeners(boolean all, Status status) {
        HashMap pendingResults;
        synchronized ((Map) this.value) {
            pendingResults = new HashMap<>((Map) this.value);
        }
        HashMap taskResults;
        synchronized ((Map) this.target) {
            taskResults = new HashMap<>((Map) this.target);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (all || (Boolean) entry.getValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Every selected PendingTaskResult in the target map is completed with an ApiException
        // wrapping the given status.
        for (Map.Entry entry : (Set<Map.Entry>) taskResults.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((PendingTaskResult) entry.getKey()).setException(new ApiException(status));
        }
    }

    @Override
    public void onOperatorSelected(OperatorModel operatorModel, ArrayList arrayList) {
        // Value holds the Context that launches the price-edit screen, and target holds the
        // category menu; the chosen operator and the full operator list travel as extras.
        Context context = (Context) this.value;
        context.startActivity(new Intent(context, EditHargaProdukActivity.class)
                .putExtra("menu", (KategoriMenuModel) this.target)
                .putExtra("operator", operatorModel)
                .putExtra("operators", arrayList));
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodModel paymentMethodModel) {
        // Most kinds build a TransactionRequest from the chosen payment method and the stored
        // product, store it in the activity's paymentHandler so later callbacks can reach it, and
        // open the PIN dialog. Kind 3 instead first asks the server for a payment code.
        switch (this.kind) {
            case 0: {
                TransaksiElektrikActivity activity = (TransaksiElektrikActivity) this.target;
                String nomor = activity.nomor;
                ProductModel product = (ProductModel) this.value;
                KategoriMenuModel menu = activity.menu;
                activity.paymentHandler = new TransactionRequest(nomor, product, menu, paymentMethodModel, 1, 0, 0, activity);
                activity.paymentHandler.showPinDialog();
                return;
            }
            case 3: {
                TransaksiOmniActivity activity = (TransaksiOmniActivity) this.target;
                DialogHelper progressDialog = new DialogHelper(activity, 2131230987, "Mengirim Transaksi",
                        "Mohon Tunggu, Sedang Memproses Transaksi...");
                String nomor = activity.phoneNumber;
                String id = ((OmniProdukModel) this.value).getId();
                RequestQueue alertDialog = activity.dataSource;
                // The response listener is kind 2 with this dispatcher as target, so its
                // onResponse reaches the Omni activity through target.target; the progress dialog
                // rides along as value so both reply paths can dismiss it.
                TaskDispatcher responseListener = new TaskDispatcher(this, 2, progressDialog);
                BaseRequest request = new ApiRequest(activity);
                HashMap params = EditTextHelper.mapOf("tujuan", nomor, "paketid", id);
                // A 15 s timeout and encryption are set before sendCommand, so they apply to this
                // request.
                request.timeoutMs = 15000;
                request.encrypted = Boolean.TRUE;
                request.sendCommand("getOmniKode", params, alertDialog, responseListener);
                return;
            }
            case 7: {
                TransaksiRitaActivity activity = (TransaksiRitaActivity) this.target;
                RitaProdukModel product = (RitaProdukModel) this.value;
                // A product without a code cannot be sold, so the user gets an error alert and
                // nothing is sent.
                if (product.getKodeproduk() != null) {
                    String productCode = product.getKodeproduk();
                    String productCode2 = product.getKodeproduk();
                    int type = activity.menu.getType();
                    int transactionType = 663;
                    // Menu type 663 sends the menu's product as the main code and the item code as
                    // productCode2; any other type sends the item code in both and switches to
                    // 666. For example, with item code X1 under type 663 you get menu produk plus
                    // X1, and otherwise X1 twice with type 666.
                    if (type == 663) {
                        productCode = activity.menu.getProduk();
                        productCode2 = product.getKodeproduk();
                    } else {
                        transactionType = 666;
                    }
                    String nomor = activity.nomor;
                    KategoriMenuModel menu = activity.menu;
                    TransactionRequest request = new TransactionRequest(nomor, productCode, menu, paymentMethodModel, 1, transactionType, 0, activity);
                    activity.paymentHandler = request;
                    request.productCode2 = productCode2;
                    request.showPinDialog();
                } else {
                    String title = activity.getString(2131952100);
                    String message = activity.getString(2131952098);
                    new AlertDialogHelper(activity, 2131230849, title, message);
                }
                return;
            }
            case 8: {
                TransaksiSidompulActivity activity = (TransaksiSidompulActivity) this.target;
                SidompulProdukModel product = (SidompulProdukModel) this.value;
                if (product.getKodeproduk() != null) {
                    String productCode = product.getKodeproduk();
                    String productCode2 = product.getKodeproduk();
                    // Locale.ROOT makes the upper-casing independent of the device language, so
                    // "cuanku" in any case matches.
                    boolean isCuanku = product.getKategori().toUpperCase(Locale.ROOT).equals("CUANKU");
                    int transactionType = 443;
                    // Type 444 with the item code is used only when the item is not CUANKU and the
                    // menu type is not 443; otherwise 443 with the menu's product as main code.
                    if (!isCuanku && activity.menu.getType() != 443) {
                        transactionType = 444;
                    } else {
                        productCode = activity.menu.getProduk();
                        productCode2 = product.getKodeproduk();
                    }
                    String nomor = activity.nomor;
                    KategoriMenuModel menu = activity.menu;
                    TransactionRequest request = new TransactionRequest(nomor, productCode, menu, paymentMethodModel, 1, transactionType, 0, activity);
                    activity.paymentHandler = request;
                    request.productCode2 = productCode2;
                    request.showPinDialog();
                } else {
                    String title = activity.getString(2131952100);
                    String message = activity.getString(2131952098);
                    new AlertDialogHelper(activity, 2131230849, title, message);
                }
                return;
            }
            case 9: {
                TransaksiSimpleActivity activity = (TransaksiSimpleActivity) this.target;
                SimpleProdukModel product = (SimpleProdukModel) this.value;
                if (product.getKodeproduk() != null) {
                    String productCode = product.getKodeproduk();
                    String productCode2 = product.getKodeproduk();
                    int type = activity.menu.getType();
                    int transactionType = 553;
                    // Same split as the earlier branch, with menu type 553 keeping the menu
                    // product as main code and any other type using 555.
                    if (type == 553) {
                        productCode = activity.menu.getProduk();
                        productCode2 = product.getKodeproduk();
                    } else {
                        transactionType = 555;
                    }
                    String nomor = activity.nomor;
                    KategoriMenuModel menu = activity.menu;
                    TransactionRequest request = new TransactionRequest(nomor, productCode, menu, paymentMethodModel, 1, transactionType, 0, activity);
                    activity.paymentHandler = request;
                    request.productCode2 = productCode2;
                    request.showPinDialog();
                } else {
                    String title = activity.getString(2131952100);
                    String message = activity.getString(2131952098);
                    new AlertDialogHelper(activity, 2131230849, title, message);
                }
                return;
            }
            default: {
                // Voucher flow: value is the destination number, the product comes from the
                // activity's current selection, and pendingCount supplies the type argument.
                // Confirmation is disabled and collective mode is set before the PIN dialog opens.
                TransaksiVoucherActivity activity = (TransaksiVoucherActivity) this.target;
                String nomor = (String) this.value;
                ProductModel product = activity.selectedProduct;
                KategoriMenuModel menu = activity.menu;
                int transactionType = activity.pendingCount;
                activity.paymentHandler = new TransactionRequest(nomor, product, menu, paymentMethodModel, 6, transactionType, 1, activity);
                TransactionRequest request = activity.paymentHandler;
                request.confirmEnabled = Boolean.FALSE;
                request.collective = true;
                request.showPinDialog();
                return;
            }
        }
    }

    @Override
    public void onResponse(JSONObject object) {
        switch (this.kind) {
            // Parses the payment-code reply. The code is pulled from data.payment_code only on
            // success; if extraction fails, the error is recorded and the flow continues with
            // whatever payload already held.
            case 2: {
                DialogHelper progressDialog = (DialogHelper) this.value;
                TransaksiOmniActivity activity = (TransaksiOmniActivity) ((TaskDispatcher) this.target).target;
                try {
                    ProtectedJsonResponse response = new ProtectedJsonResponse(object, activity);
                    try {
                        if ((Boolean) response.success && !((JSONObject) response.response).isNull("data")) {
                            response.payload = ((JSONObject) response.response).getJSONObject("data").getString("payment_code");
                        }
                    } catch (Exception e) {
                        CrashReporter.getInstance().record(e);
                    }
                    progressDialog.dismissDialog();
                    if ((Boolean) response.success) {
                        String paymentCode = response.payload;
                        // An empty payload or the literal "Error" counts as failure even when the
                        // server reported success, so the alert with the server message is shown.
                        if (paymentCode != null && !paymentCode.equals("") && !response.payload.equals("Error")) {
                            String code = activity.productCode = response.payload;
                            // The payment code is saved on the activity and passed as the first
                            // TransactionRequest argument, with the category's product and menu.
                            // The transaction is sent at once, with no PIN dialog, and the
                            // ActionCallback of kind 1 wraps this dispatcher.
                            activity.loader = new TransactionRequest(code, activity.kategoriMenu.getProduk(), activity.kategoriMenu, null, 5, 24, 0, activity);
                            activity.loader.sendTransaction(new LoadingHelper(1), new app.callbacks.ActionCallback(1, this));
                            return;
                        }
                    }
                    progressDialog.dismissDialog();
                    new AlertDialogHelper(activity, 2131230849, activity.getString(2131951806), (String) response.message);
                } catch (Exception e) {
                    // Parsing or UI failures are only logged under this tag, so the user sees no
                    // alert in that case.
                    AppUtils.reportErrorLog(activity, "GetOmniKodeRequest", e);
                }
                return;
            }
            case 15: {
                // Reply of "updatePOSSettingQrCode" (KasirManageMethodActivity.uploadQrCode); value
                // is the upload's progress dialog.
                KasirManageMethodActivity activity = (KasirManageMethodActivity) this.target;
                ((DialogHelper) this.value).dismissDialog();
                // Parsing sits inside the try so a malformed reply is logged instead of crashing;
                // the dialog is already dismissed either way.
                try {
                    BaseResponse response = new BaseResponse(object, activity);
                    if ((Boolean) response.success) {
                        new AlertDialogHelper(activity, 2131230987, activity.getString(2131951690), (String) response.message);
                        // The POS setting is loaded again, so the preview shows the new QR image.
                        new ApiRequest(activity, activity.session, new RekeningListener(activity, 1), 12);
                    } else {
                        new AlertDialogHelper(activity, 2131230849, activity.getString(2131952100), (String) response.message);
                    }
                } catch (Exception e) {
                    AppUtils.reportErrorLog(activity, "KasirManageMethodActivity UploadQrCodeRequest()", e);
                }
                return;
            }
            case 27: {
                // The fragment is reached through two owners: this dispatcher's
                // DialogClickListener owns a MenuClickListener, whose owner is the HomeFragment.
                MenuClickListener handler = (MenuClickListener) ((DialogClickListener) this.target).owner;
                ((DialogHelper) this.value).dismissDialog();
                try {
                    BaseResponse response = new PlainJsonResponse(object, handler.owner.context);
                    if ((Boolean) response.success) {
                        HomeFragment fragment = handler.owner;
                        new AlertDialogHelper(fragment.context, 2131230987, fragment.getString(2131952068), (String) response.message);
                        // The commission is now in the balance: the tab shows both figures from the server.
                        fragment.viewModel.refresh();
                    } else {
                        HomeFragment fragment = handler.owner;
                        new AlertDialogHelper(fragment.context, 2131230849, fragment.getString(2131952069), (String) response.message);
                    }
                } catch (Exception e) {
                    // Unlike the other kinds, a parse failure here also shows a generic error
                    // alert after logging, so the user is told the request failed.
                    AppUtils.reportErrorLog(handler.owner.context, "MainAkunFragment RedeemKomisiRequest()", e);
                    HomeFragment fragment = handler.owner;
                    new AlertDialogHelper(fragment.context, 2131230849, fragment.getString(2131952171), handler.owner.getString(2131952115));
                }
                return;
            }
            default: {
                // Success shows an alert carrying an ActionCallback of kind 22 that wraps this
                // dispatcher; failure shows a plain error alert with the server message.
                RewardFragment fragment = (RewardFragment) this.target;
                ((DialogHelper) this.value).dismissDialog();
                try {
                    BaseResponse response = new BaseResponse(object, fragment.context);
                    if ((Boolean) response.success) {
                        new AlertDialogHelper(fragment.context, 2131230883, fragment.getString(2131951690), (String) response.message,
                                new app.callbacks.ActionCallback(22, this));
                    } else {
                        new AlertDialogHelper(fragment.context, 2131230849, fragment.getString(2131951798), (String) response.message);
                    }
                } catch (Exception e) {
                    AppUtils.reportErrorLog(fragment.context, "HadiahActivity GetRewardsRequest()", e);
                }
                return;
            }
        }
    }

    @Override
    public void onProductSelected(int status, String message, String amount, String reference, ProductModel product, OperatorModel operator) {
        Object owner = this.target;
        switch (this.kind) {
            case 1: {
                TransaksiElektrikInqueryActivity activity = (TransaksiElektrikInqueryActivity) owner;
                if (status == 1) {
                    OperatorListFragment2 fragment = OperatorListFragment2.newInstance((String) this.value, message,
                            (String) activity.menu.getOperators().get(0), activity.menu);
                    fragment.listener = activity;
                    activity.showFragment(fragment, activity.menu.getNama());
                }
                return;
            }
            case 4: {
                TransaksiPpobActivity activity = (TransaksiPpobActivity) owner;
                if (status == 1) {
                    activity.selectedProduct = product;
                    activity.selectedOperator = operator;
                    activity.showFragment(MessageDialogFragment.newInstance((String) this.value, message, amount, reference,
                            activity.menu.getNama()), activity.menu.getNama());
                }
                return;
            }
            case 5: {
                TransaksiPpobCariProdukActivity activity = (TransaksiPpobCariProdukActivity) owner;
                if (status == 1) {
                    activity.selectedProduct = product;
                    activity.selectedOperator = operator;
                    // The fragment is kept in productAdapter before it is shown, so the activity
                    // keeps a reference to the open fragment.
                    activity.productAdapter = MessageDialogFragment.newInstance((String) this.value, message, amount, reference,
                            activity.menu.getNama());
                    activity.showFragment(activity.productAdapter, activity.kategoriMenu.getNama());
                }
                return;
            }
            default: {
                TransaksiPpobPilihOperatorActivity activity = (TransaksiPpobPilihOperatorActivity) owner;
                if (status == 1) {
                    activity.selectedProduct = product;
                    activity.selectedOperator = operator;
                    activity.productAdapter = MessageDialogFragment.newInstance((String) this.value, message, amount, reference,
                            activity.menu.getNama());
                    activity.showFragment(activity.productAdapter, activity.kategoriMenu.getNama());
                } else {
                    new AlertDialogHelper(activity, 2131230849, "Transaksi Gagal", message);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Kind 23 renders the target's simple class name and the collected params; for example, a
        // target of class Foo with "a=1" and "b=2" gives "Foo{a=1, b=2}", and no params give
        // "Foo{}". Other kinds use Object.toString.
        switch (this.kind) {
            case 23: {
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(this.target.getClass().getSimpleName());
                stringBuilder.append('{');
                ArrayList params = (ArrayList) this.value;
                int size = params.size();
                for (int index = 0; index < size; index++) {
                    stringBuilder.append((String) params.get(index));
                    if (index < size - 1) {
                        stringBuilder.append(", ");
                    }
                }
                return stringBuilder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public Boolean onError(VolleyError volleyError) {
        // Value must hold a DialogHelper for any kind that receives errors, or the cast fails
        // before the dialog closes.
        switch (this.kind) {
            // Every kind closes its progress dialog and returns false, so the error dialog shows.
            case 2:
                ((DialogHelper) this.value).dismissDialog();
                return Boolean.FALSE;
            case 27:
                ((DialogHelper) this.value).dismissDialog();
                return Boolean.FALSE;
            default:
                ((DialogHelper) this.value).dismissDialog();
                return Boolean.FALSE;
        }
    }

    @Override
    public void unregister(TaskInstance taskInstance) {
        ((Map) ((TaskDispatcher) this.target).target).remove((PendingTaskResult) this.value);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, yet
        // the original throwable is thrown unchanged. The declared return type lets callers write
        // "throw rethrowUnchecked(t)" so flow analysis sees the method end there.
        throw (T) thrown;
    }
}
