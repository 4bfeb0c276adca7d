/*
 * Routes many unrelated callbacks through one class: Flow collection, page turns, image picks,
 * biometric PIN deletion, network replies and errors, and menu picks. The integer kind picks the
 * branch, and target is cast to the type that branch expects. A caller builds it with a kind and a
 * target, then hands it to whichever listener interface it needs. Callbacks that don't switch on
 * kind assume one fixed target type, and a kind that doesn't match its target fails with a
 * ClassCastException at the cast. Network replies are parsed into ListDataResponse, and UI work is
 * then posted through AdapterUpdateRunnable or DeferredTask, which get this dispatcher back.
 */
package app.callback

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.VolleyError
import app.callback.SubmitCallback;
import com.m23.qitakomgrosir.activity.AlatBantuActivity
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity
import com.m23.qitakomgrosir.activity.DaftarProdukActivity
import com.m23.qitakomgrosir.activity.DeviceListActivity
import com.m23.qitakomgrosir.activity.DownlineListActivity
import com.m23.qitakomgrosir.activity.NorbeBexActivity
import com.m23.qitakomgrosir.activity.EditHargaProdukActivity
import com.m23.qitakomgrosir.activity.EditProdukActivity
import com.m23.qitakomgrosir.activity.HadiahActivity
import com.m23.qitakomgrosir.activity.KasirActivity
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity
import com.m23.qitakomgrosir.activity.KategoriMenuActivity
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel
import com.m23.qitakomgrosir.models.objects.KategoriModel
import com.m23.qitakomgrosir.models.objects.OperatorModel
import com.m23.qitakomgrosir.models.objects.PreferenceMenuModel
import com.m23.qitakomgrosir.models.responses.ListDataResponse
import com.m23.qitakomgrosir.utils.AppUtils
import com.m23.qitakomgrosir.utils.Tools
import app.ui.dialog.DialogHelper
import app.listeners.ActionHandler
import app.listeners.CipherCallback
import app.listeners.DialogClickListener
import app.listeners.EditDownlineClickListener
import app.listeners.EditHargaProdukClickListener
import app.listeners.EditProfilClickListener
import app.listeners.GantiPinClickListener
import app.listeners.HapusAkunClickListener
import app.listeners.KasirClickListener
import app.listeners.KasirEditProdukClickListener
import app.listeners.KategoriResponseListener
import app.listeners.PosProdukResponseHandler
import app.listeners.ReceiptActionHandler
import app.listeners.BiometricSettingsClickListener
import app.adapter.HomeSectionAdapter as DeviceAdapter
import app.adapter.DownlineAdapter
import app.alert.AlertDialogHelper
import app.ui.dialog.ActionCallback
import app.ui.dialog.OperatorSelectListener
import api.BaseRequest
import api.CommandRequest
import core.AppContainer
import database.CartChangeListener as AdapterCallback
import callbacks.ResponseListener
import app.ui.ParentAdapter
import app.dispatch2.AdapterUpdateRunnable
import app.ui.DeferredTask
import app.adapter.KategoriSelectListener
import sections.ListItem
import accessibility.ViewCommand
import block.FlowBlock
import collector.ContextCollector
import app.crash.CrashReporter
import flow.ValueCollector
import flow.ValueFlow
import callbacks.PurchaseCallback
import json.JsonEncoderConfig
import json.JsonEncoderContext
import kategori.KategoriMenuHandler
import menu.MenuItemListener
import javax.crypto.Cipher
import org.json.JSONObject
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.coroutineContext

/**
 * Shared callback that picks its behaviour by [kind] and works on the object held in [target].
 */
class ActionDispatcher (val kind: Int, @JvmField val target: Any) : ValueFlow,
    ViewCommand, AdapterCallback, CipherCallback,
    app.price.PriceCallback,
    ActionCallback, ResponseListener, OperatorSelectListener, KategoriSelectListener, MenuItemListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * The no-argument form pairs kind 0 with an empty HashSet, which is the target shape that
     * snapshot casts to.
     */
    constructor() : this(0, HashSet<Any?>())

    /** The price keypad's view of [target] (kind 26: the cashier click listener). */
    override fun getHost(): Any = target

    /** [target] for Java callers that read it through the getter. */
    fun getTarget(): Any = target

    /**
     * Target must be a FlowBlock. The downstream collector is wrapped with the caller's coroutine
     * context before the block runs.
     */
    override suspend fun collect(collector: ValueCollector) {
        val safeCollector = ContextCollector(collector, coroutineContext)
        try {
            (target as FlowBlock).run(safeCollector)
        } finally {
            // Release sits in finally, so the wrapper is released whether the block completes,
            // throws or is cancelled.
            safeCollector.release()
        }
    }

    /**
     * Target must be an EditProdukActivity. The chosen model travels to KategoriMenuActivity under
     * the "kategori" extra, which the putExtra overload only accepts for a Parcelable or
     * Serializable value.
     */
    override fun onKategoriSelected(model: KategoriModel) {
        val activity: EditProdukActivity = this.target as EditProdukActivity
        val intent = Intent(activity, KategoriMenuActivity::class.java)
        intent.putExtra("kategori", model)
        activity.startActivity(intent)
    }

    /**
     * The next index comes from the pager passed in as the view, but the move is applied to the
     * pager held by the ParentAdapter target. Both branches return true, so the result doesn't
     * show whether a move happened.
     */
    override fun advancePage(view: View) : Boolean {
        val pager = view as ViewPager2
        val provider = this.target as ParentAdapter
        val nextItem = pager.currentItem + 1
        val viewPager = provider.pager as ViewPager2

        // While user input is disabled on the held pager, no page change is made.
        if (viewPager.isUserInputEnabled) {
            viewPager.c(nextItem)
            return true
        }
        return true
    }

    /**
     * Target is the price-edit click listener. The chosen operator is stored on its activity
     * before loadOperator is called, and the operators list is not read.
     */
    override fun onOperatorSelected(operator: OperatorModel, operators: ArrayList<*>) {
        val activity: EditHargaProdukActivity = (this.target as EditHargaProdukClickListener).activity
        activity.operator = operator
        activity.loadOperator()
    }

    /**
     * Target must be a KasirEditProdukActivity. A resultCode of -1 is Activity.RESULT_OK, and both
     * it and a non-null Intent are required before the image URI is read.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity: KasirEditProdukActivity = this.target as KasirEditProdukActivity
        val data = result.data
        if (result.resultCode == -1 && data != null) {
            try {
                val bitmap: Bitmap? =
                    MediaStore.Images.Media.getBitmap(activity.contentResolver, data.data)
                // The decoded bitmap is kept on the activity and also shown in the product image
                // view.
                activity.selectedBitmap = bitmap
                activity.productImage.setImageBitmap(bitmap)
            } catch (e: IOException) {
                // A failed image read is reported and shown as a toast.
                CrashReporter.getInstance().report(e)
                Toast.makeText(activity, "Gagal", Toast.LENGTH_SHORT).show()
            }
        } else {
            // A cancelled pick or a missing Intent shows the same "Gagal" toast as a failed read,
            // but is not reported.
            Toast.makeText(activity, "Gagal", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Target is the biometric settings click listener. The PIN is turned into UTF-8 bytes, passed
     * through Tools.bytesToHex, and encrypted with AppUtils.encryptRsaOaep using the value from
     * readSecurePrefAlt. It is then sent as the "deleteBiometric" command, with a PurchaseCallback
     * holding this dispatcher, the dialog and the cipher.
     */
    override fun onCipherReady(pin: String, cipher: Cipher) {
        val activity: BiometricSettingsActivity = (this.target as BiometricSettingsClickListener).activity
        val biometricDelDialog = DialogHelper(activity, 2131231026, "", "")
        val onAuth = activity.getBiometricHelper()
        val deleteCallback =
            PurchaseCallback(this, biometricDelDialog, cipher, 3, false)
        val req: BaseRequest = CommandRequest(activity)
        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        try {
            params.put(
                "pin",
                AppUtils.encryptRsaOaep(
                    Tools.bytesToHex(
                        pin.toByteArray(
                            StandardCharsets.UTF_8
                        )
                    ), AppUtils.readSecurePrefAlt(activity)
                )
            )
        } catch (e: Exception) {
            // An encryption failure is reported twice, to the crash reporter and to the app's
            // error log, and the map is then left without a "pin" entry.
            CrashReporter.getInstance().report(e)
            AppUtils.reportErrorLog(activity, "DeleteBiometricRequest EncryptRSA()", e)
        }
        // The encrypted flag is set before sendCommand, so the command goes out with that flag
        // already in place.
        req.setEncrypted(true)
        req.sendCommand("deleteBiometric", params, onAuth, deleteCallback)
    }

    /**
     * Category-menu picks go to KategoriMenuHandler with target cast to EditProdukActivity.
     */
    override fun onMenuSelected(item: KategoriMenuModel) {
        KategoriMenuHandler.handle(this.target as EditProdukActivity, item)
    }

    /**
     * Each branch reaches a KasirActivity-like screen through a different holder and calls
     * loadInBackground on it. For example, kind 24 reads the activity from an
     * AdapterUpdateRunnable target.
     */
    override fun refreshKasir() {
        val source = target
        when (kind) {

            // Kind 23: the AppContainer's activity is itself the KategoriResponseListener, and the
            // reload runs on that listener's activity.
            23 -> {
                val listener = (source as AppContainer).getActivity() as KategoriResponseListener
                listener.activity.loadInBackground()
            }

            24 -> {
                val kasirActivity = (source as AdapterUpdateRunnable).getActivity() as KasirActivity
                kasirActivity.loadInBackground()
            }

            else -> {
                // Every kind other than 23 and 24 lands here, so the target must then be a
                // KasirClickListener.
                val activity: KasirActivity = (source as KasirClickListener).getActivity()
                activity.loadInBackground()
            }
        }
    }

    /**
     * Target must be a JsonEncoderConfig, whose encoders and null-handling flag set up a
     * JsonEncoderContext that writes into the StringWriter. The value is added, then the context
     * is closed and the writer flushed before the text is read.
     */
    fun serialize(obj: Any?): String {
        val sw = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            JsonEncoderContext(sw, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
                .also { gen -> gen.add(obj); gen.close(); gen.writer.flush() }
        } catch (e: IOException) {}
        // After an IOException, the string holds only what was written up to that point, which may
        // be nothing.
        return sw.toString()
    }

    /**
     * Target must be a HashSet. The lock on it covers only the wrapping step.
     */
    fun snapshot(): Set<*> {
        val target = target as HashSet<Any?>
        synchronized(target) {
            // Collections.unmodifiableSet wraps the set rather than copying it, so later changes
            // to target show through the returned view.
            return Collections.unmodifiableSet<Any?>(target)
        }
    }

    /**
     * Most kinds reach an activity through a SubmitCallback's owner and either finish it or reload
     * it. Kind 9 uses a ReceiptActionHandler directly.
     */
    override fun onFinished() {
        val source = target
        when (kind) {
            9 -> {

                (source as ReceiptActionHandler).activity.finish()
            }

            // Kind 12 reloads the downline list in place instead of closing the screen.
            12 -> {
                val holder = ((source as SubmitCallback).owner as DialogClickListener).getTarget() as AppContainer
                val activity = holder.getActivity() as DownlineListActivity
                activity.loadDownline()
            }

            14 -> {
                ((source as SubmitCallback).owner as EditDownlineClickListener).activity.finish()
            }

            18 -> {
                ((source as SubmitCallback).owner as EditProfilClickListener).activity.finish()
            }

            19 -> {
                ((source as SubmitCallback).owner as GantiPinClickListener).activity.finish()
            }

            20 -> {
                val holder = ((source as SubmitCallback).owner as DialogClickListener).getTarget() as AppContainer
                val activity = holder.getActivity() as HadiahActivity
                activity.finish()
            }

            22 -> {
                val holder = ((source as SubmitCallback).owner as AppContainer).getActivity() as HapusAkunClickListener
                holder.getActivity().finish()
            }

            // Kind 28: setResult comes before finish, so the launching screen receives RESULT_OK.
            28 -> {
                val holder =
                    (((source as SubmitCallback).owner as ActionHandler).getListener()) as KasirEditProdukClickListener?
                holder!!.getActivity().setResult(Activity.RESULT_OK)
                holder.getActivity().finish()
            }

            else -> {
                // Any kind not listed above, kind 0 included, expects a PosProdukResponseHandler
                // target. It hands back RESULT_CANCELED before finishing, the opposite of kind 28.
                val handler = (source as PosProdukResponseHandler).getSource()
                (handler.getListener() as KasirEditProdukClickListener).getActivity().setResult(Activity.RESULT_CANCELED)
                (handler.getListener() as KasirEditProdukClickListener).getActivity().finish()
            }
        }
    }

    /**
     * Kind 16 answers null and every other kind answers false. Kinds 10, 11 and 13 are listed, but
     * they give the same result as the default.
     */
    override fun onError(e: VolleyError): Boolean? {
        when (kind) {
            13 -> return false
            11 -> return false
            10 -> return false
            16 -> return null
        }
        return false
    }

    /**
     * Each kind casts target to its own activity and parses the reply with its own
     * ListDataResponse argument (2, 8, 28, 16 or 20). A parse exception is sent to the error log
     * and shown in an alert instead of being thrown.
     */
    override fun onResponse(response: JSONObject?) {
        when(kind){
            // Kind 13, downline list: originalItems keeps the parsed list, while setItems gets a
            // separate ArrayList copy, so changes to the shown list leave the original untouched.
            13->{
                val activity = target as DownlineListActivity
                val result :  ListDataResponse
                try {
                    result = ListDataResponse(response, activity, 2)
                    val adapter = activity.adapter as DownlineAdapter
                    activity.runOnUiThread {
                    adapter.originalItems = result.getItems()
                    adapter.setItems(ArrayList(result.getItems()))
                    // The list and the loading flag change on the UI thread (this reply comes on
                    // the network thread, while the list may be laying out), then the view refresh.
                    adapter.loading = false
                    }
                    // This is posted after the list block, so when both are queued from a
                    // background thread, the adapter update with code 7 runs after the items and
                    // loading flag are set.
                    activity.runOnUiThread(AdapterUpdateRunnable(this, 7, result))
                }
                catch (e: Exception){
                    AppUtils.reportErrorLog(activity, "DownlineListActivity GetDownlineRequest()", e)
                    AlertDialogHelper(activity, 2131230849, activity.getString(2131952171), activity.getString(2131951804))
                }
            }

            // Kind 11, device list: the parsed items replace the adapter's list inside the UI
            // block.
            11->{
                val activity = target as DeviceListActivity
                val result : ListDataResponse
                try {
                    result = ListDataResponse(response, activity, 8)
                    val adapter = activity.adapter as DeviceAdapter
                    // The reply comes on the network thread: the list changes on the UI thread.
                    activity.runOnUiThread {
                    adapter.items = result.getItems()
                    adapter.loading = false
                    // Here runOnUiThread is already on the UI thread, so Activity runs the
                    // DeferredTask (code 5) at once, right after the items and flag change.
                    activity.runOnUiThread(DeferredTask(5, this))
                    }
                }
                catch (e: Exception) {
                    AppUtils.reportErrorLog(activity, "DeviceListActivity GetLoginsRequest()", e)
                    AlertDialogHelper(activity, 2131230849, activity.getString(2131952171), activity.getString(2131951802))
                }
            }
            // Kind 10, product list: the update with code 6 is posted only when the reply reports
            // success. Otherwise the server's error message is shown in a "Gagal" alert.
            10->{
                val activity = target as DaftarProdukActivity
                val result: ListDataResponse
                try {
                    result =
                        ListDataResponse(response, activity, 28)
                    if (result.getSuccess()) activity.runOnUiThread(AdapterUpdateRunnable(this, 6, result))
                    else AlertDialogHelper(activity, 2131230849, "Gagal", result.getErrorMessage())
                } catch (e: Exception) {
                    // The exception is also written to logcat and to the stack trace output before
                    // the usual report and alert.
                    Log.d("kambing", e.toString())
                    e.printStackTrace()
                    AppUtils.reportErrorLog(activity, "DaftarProdukActivity daftarProdukRequest()", e)
                    AlertDialogHelper(
                        activity,
                        2131230849,
                        activity.getString(2131952171),
                        activity.getString(2131951811)
                    )
                }
            }
            // Kind 16, price editing: there is no success check, so any reply that parses posts
            // the update with code 10.
            16->{
                val activity = target as EditHargaProdukActivity
                val result: ListDataResponse
                try {
                    result = ListDataResponse(response, activity, 16)
                    activity.runOnUiThread(AdapterUpdateRunnable(this, 10, result))
                }
                catch (e: Exception) {
                    // Kind 16 reports parse errors and shows a dialog like the other kinds.
                    AppUtils.reportErrorLog(activity, "EditHargaProdukActivity onResponse()", e)
                    AlertDialogHelper(activity, 2131230849, activity.getString(2131952171), "Gagal")
                }
            }
            else->{val activity = target as HadiahActivity
                // Every other kind is treated as the rewards screen, which needs a HadiahActivity
                // target. It posts code 11 on success and shows the server's error message
                // otherwise.
                val result: ListDataResponse
                try {
                    result = ListDataResponse(response, activity, 20)
                    if (result.getSuccess()) activity.runOnUiThread(
                        AdapterUpdateRunnable(
                            this,
                            11,
                            result
                        )
                    ) else AlertDialogHelper(
                        activity,
                        2131230849,
                        activity.getString(2131951805),
                        result.getErrorMessage()
                    )
                } catch (e: Exception) {
                    AppUtils.reportErrorLog(activity, "HadiahActivity GetRewardsRequest()", e)
                    AlertDialogHelper(
                        activity,
                        2131230849,
                        activity.getString(2131952171),
                        activity.getString(2131951805)
                    )
                }
            }

        }
    }

    /**
     * Target must be an AlatBantuActivity, and the item must wrap a PreferenceMenuModel. Ids "1",
     * "2" and "3" open the product editor, the cashier and NorbeBexActivity, and any other id does
     * nothing.
     */
    override fun onMenuItemSelected(listItem: ListItem) {
        val activity = this.target as AlatBantuActivity
        val id = (listItem.item as PreferenceMenuModel).id
        when (id) {
            "1" -> activity.startActivity(Intent(activity, EditProdukActivity::class.java))
            "2" -> activity.startActivity(Intent(activity, KasirActivity::class.java))
            "3" -> activity.startActivity(Intent(activity, NorbeBexActivity::class.java))
        }
    }
    companion object {
        @Volatile
        var instance: ActionDispatcher? = null
    }
}
