/*
 * Bundles many unrelated callback and helper roles into one class; the integer type and the
 * constructor used decide which role an object plays. Each method casts the generic first and
 * second slots to the types its role expects, so an object only works with the methods that match
 * how it was built. Type 9 objects count and release per-key locks, and type 10 objects cache hex
 * digests of cache keys. The single-int constructor otherwise builds a grouped circular list
 * indexed by a HashMap, and other constructors hold a Tink key manager or shared preferences.
 * Network replies arrive through onResponse and onError, which switch on type to update fragments,
 * dialogs and adapters, while the Glide and Task callbacks forward to the objects stored in the
 * slots.
 */
package app.handler

import E4.D_2
import com.bumptech.glide.load.Options
import N0.E_2
import Q3.u_2
import R0.r_2
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.proto.KeyData
import app.binding.OmniProdukBinding
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentManager
import api.BaseResponse
import callbacks.ErrorListener
import provider.ValueProvider
import callbacks.ResponseListener
import callbacks.TransactionListener
import com.android.volley.VolleyError
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.m23.qitakomgrosir.models.objects.HistoryRekapTransaksiModel
import com.m23.qitakomgrosir.models.objects.OperatorModel
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel
import com.m23.qitakomgrosir.models.objects.ProductModel
import com.m23.qitakomgrosir.models.responses.RekapTransactionResponse as HistoryResponse
import com.m23.qitakomgrosir.models.responses.ListDataResponse as ListResponse
import com.m23.qitakomgrosir.models.responses.ProtectedJsonResponse as ResultResponse
import com.m23.qitakomgrosir.models.responses.PosTransactionsResponse as SummaryResponse
import com.m23.qitakomgrosir.utils.ErrorReporter
import common.TaggedValue
import constructors.TaggedConstructor
import creators.KindConstructor
import app.ui.dialog.SaveClickListener as AddDialogListener
import app.ui.dialog.RekeningFormState as AddDialogView
import app.ui.dialog.RekeningSavedListener as AddSuccessListener
import app.ui.dialog.DialogResultCallback
import app.ui.dialog.RetryClickListener as EditDialogListener
import app.ui.dialog.PendingDialogTask as EditDialogView
import app.ui.dialog.RekeningSavedListener as EditSuccessListener
import app.ui.dialog.DialogHelper as LoadingDialog
import app.ui.dialog.PosTransactionCallback as PaymentAction
import app.ui.dialog.PaymentDialogState
import dispatch.IndexedConstructor
import app.dispatch.TaskDispatcher
import factories.TaggedFactory
import transaksi.CallbackDispatcher
import app.callback2.MessageDialogFragment
import app.callback2.OmniProdukFragment
import app.callback2.OperatorListFragment2
import app.callback2.OperatorPaymentFragment
import app.callback2.ProductPaymentFragment
import app.callback2.OperatorFragment as TransaksiCariProdukFragment
import app.history.PosTransactionFragment as RekapSummaryFragment
import app.history.RecapHistoryFragment as RekapTranskasiHistoryFragment
import app.history.UiUpdateTask as UiRunnable
import app.listeners.ActionHandler as ListenerRef
import app.adapter.ProductListAdapter2
import callbacks.ResponseListener as ResponseForwarder
import org.json.JSONObject
import app.callbacks.ActionCallback as FragmentRef
import api.ApiRequest
import app.tasks.UiActionTask as TaggedRunnable
import tasks.StatusRunnable
import app.alert.AlertDialogHelper as MessageDialog
import java.io.CharConversionException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

/**
 * Shared callback and helper whose behaviour is selected by [type].
 */
open class OmniProdukCallback : ResponseListener,
        ValueProvider,
        com.bumptech.glide.load.data.DataFetcher.DataCallback<Any>,
        com.google.android.gms.tasks.OnCompleteListener<Any>,
        TransactionListener,
        com.bumptech.glide.load.ResourceEncoder<BitmapDrawable>,
        com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks,
        ErrorListener {

    /**
     * Selects the branch taken in onResponse, onError, onSelected and toString; the type-only
     * constructor also uses it to decide what first and second hold.
     */
    @JvmField
    val type: Int

    /**
     * First generic slot; each method casts it to the type its role needs, so an object built for
     * another role fails with ClassCastException at call time.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second generic slot, cast per method like first; for the grouped list roles it is the
     * HashMap from key to list node.
     */
    @JvmField
    var second: Any? = null

    /** What Java callers read as owner / fragment (the second value) and binding (the first). */
    @JvmField
    var owner: Any? = null

    /**
     * Alias of second, filled only by the (second, type, first) constructor.
     */
    @JvmField
    var fragment: Any? = null

    /**
     * Alias of first, filled only by the (second, type, first) constructor.
     */
    @JvmField
    var binding: Any? = null

    /** The same two values under the names DialogClickListener reads: task (second), helper (first). */
    @JvmField
    var task: Any? = null

    /**
     * Alias of first under the helper name, set together with task by the same constructor.
     */
    @JvmField
    var helper: Any? = null

    /** The screen context of the collective socket request (type 19). */
    @JvmField
    var context: Any? = null

    /**
     * Sets only type; marker is not read, and both slots stay null until assigned from outside
     * through the public fields.
     */
    constructor(type: Int, marker: Boolean) {
        this.type = type
    }

    /**
     * Converts the chosen method's string id with Integer.parseInt, so a non-numeric id throws
     * NumberFormatException before the dialog state is touched; the state is reached through
     * second's TaggedValue and the CallbackDispatcher it wraps.
     */
    override fun onConfirm() {
        PaymentDialogState.selectPaymentMethod(
            ((second as TaggedValue).value as CallbackDispatcher).value as PaymentDialogState,
            Integer.parseInt((first as PaymentMethodModel).id)
        )
    }

    /**
     * Unwraps a Context from first's TaskDispatcher and the value of second's ValueProvider, then
     * passes both to M2.j_2 and returns what it builds.
     */
    override fun getValue(): Any {
        val context: Context = (first as TaskDispatcher).value as Context
        val created = (second as ValueProvider).value
        return M2.j_2(context, created as M2.k_2)
    }

    override fun onSelected(
        resultCode: Int,
        code: String?,
        number: String?,
        label: String?,
        product: ProductModel?,
        operator: OperatorModel?
    ) {
        // Type 15 opens a MessageDialogFragment for a picked product, and every other type opens
        // an operator list; in both branches nothing happens unless resultCode is 1.
        when (this.type) {
            15 -> {
                val target = second as ProductPaymentFragment
                if (resultCode == 1) {
                    // Stored on the fragment before the dialog is shown, so the fragment, set as
                    // the dialog's listener, can read them when the dialog calls back.
                    target.selectedProduct = product
                    target.selectedOperator = operator
                    val dialog = MessageDialogFragment.newInstance(first as String, code, number, label, target.item.nama)
                    dialog.listener = target
                    val manager: FragmentManager = target.childFragmentManager
                    val record = manager.beginTransaction()
                    record.replace(target.container.id, dialog)
                    // The back-stack entry lets the back button remove the dialog and show the
                    // previous child fragment again.
                    record.addToBackStack("pilih")
                    record.commit()
                }
            }
            else -> {
                val target = second as OperatorPaymentFragment
                if (resultCode == 1) {
                    // Takes the first operator of the menu item, so an empty operators list throws
                    // IndexOutOfBoundsException here.
                    val list = OperatorListFragment2.newInstance(first as String, code, target.item.operators[0] as String, target.item)
                    list.listener = target
                    val manager: FragmentManager = target.childFragmentManager
                    val record = manager.beginTransaction()
                    record.replace(target.container.id, list)
                    record.addToBackStack("pilih")
                    record.commit()
                }
            }
        }
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the pool in first and lets the
     * BitmapEncoder in second write it to file, so drawables are stored with the same encoding as
     * plain bitmaps.
     */
    override fun encode(data: com.bumptech.glide.load.engine.Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val resource = data as com.bumptech.glide.load.engine.Resource<*>
        val target = second as com.bumptech.glide.load.resource.bitmap.BitmapEncoder
        val bitmap = (resource.get() as BitmapDrawable).bitmap
        val pool = first as com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
        return target.encode(com.bumptech.glide.load.resource.bitmap.BitmapResource(bitmap, pool), file, options)
    }

    /**
     * If the stream in second recorded an exception during decoding, the decoded bitmap goes back
     * to the pool before the exception is rethrown, so its memory returns to the pool instead of
     * to a caller that will not receive it.
     */
    override fun onDecodeComplete(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, bitmap: Bitmap) {
        val exception = (second as com.bumptech.glide.util.ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun onDismiss() {}

    override fun getEncodeStrategy(options: Options) = com.bumptech.glide.load.EncodeStrategy.NONE

    /**
     * Acts only when self.n is the very same source object (identity check), so a failure from a
     * fetcher that is no longer current is ignored; otherwise the error, key o and the fetcher's
     * c() value go to j.a.
     */
    override fun onLoadFailed(e: Exception) {
        val self = second as E_2
        val source = first as r_2
        val current = self.n
        if (current != null && current === source) {
            val callback = self.j
            val key = self.o
            val fetcher = source.c
            callback.a(key, e, fetcher, fetcher.c())
        }
    }

    /**
     * Shows a loading dialog with empty title and message, then sends request kind 13 with the
     * state's request data and the response's identifier; the reply goes to a new PaymentAction of
     * kind 1 holding the loading dialog and the state.
     */
    override fun onProceed() {
        val state = (second as PaymentAction).dialogState
        val identifier = (first as ResultResponse).identifier
        val context: Context = state.context
        val loadingDialog = LoadingDialog(context, 2131231026, "", "")
        ApiRequest(
            13,
            state.requestData,
            PaymentAction(1, loadingDialog, state),
            context,
            identifier
        )
    }

    /**
     * Drops the completion source in second from request.e while holding request.f as the lock.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any>) {
        val request = first as N2.q_2
        val listener = second as com.google.android.gms.tasks.TaskCompletionSource<*>
        synchronized(request.f) { request.e.remove(listener) }
    }

    /**
     * Uses the same staleness guard as onLoadFailed. Non-null data that the disk cache strategy
     * marks cacheable for the fetcher's data source is kept in self.m and j.o() is called;
     * anything else, null data included, goes straight to j.b with the source key, the fetcher and
     * key o.
     */
    override fun onDataReady(data: Any?) {
        val self = second as E_2
        val source = first as r_2
        val current = self.n
        if (current != null && current === source) {
            val cb: com.bumptech.glide.load.engine.DiskCacheStrategy = self.i.p
            if (data != null && cb.isDataCacheable(source.c.c())) {
                self.m = data
                self.j.o()
                return
            }
            val fetcher = source.c
            self.j.b(source.a, data, fetcher, fetcher.c(), self.o)
        }
    }

    /**
     * Written as a resumable state machine: the frame records progress in r, and the locals l, m,
     * n and o are saved in the frame across the suspension. The installation ID is awaited and
     * stored in the event info's field f, and the event is then logged through the TaskDispatcher
     * in second. A failed lookup falls back to an empty ID, and a failed log is only written to
     * Log, so the call still returns Unit in both cases.
     */
    fun logSessionStart(event: Q3.q_2, continuation: kotlin.coroutines.Continuation<*>): Any? {
        // Resumable: label 0 requests the installation ID, label 1 continues after the await.
        var frame: Q3.o_2? = null
        if (continuation is Q3.o_2) {
            val resumeLabel = continuation.r
            // A set sign bit marks a frame passed back in for resumption. Example: r =
            // Int.MIN_VALUE + 1 becomes 1 once the bit is cleared, so the after-await branch runs
            // on this same frame; without the bit, a fresh frame is built around the caller's
            // continuation.
            if ((resumeLabel and Int.MIN_VALUE) != 0) {
                continuation.r = resumeLabel - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = Q3.o_2(this, continuation)
        }
        var result: Any? = frame.p
        val label = frame.r
        var info: u_2
        val fallbackInfo: u_2
        val sessionEvent: Q3.q_2
        val owner: OmniProdukCallback
        var failure: Exception? = null
        if (label == 0) {
            M2.b_2.z(result)
            info = event.a
            sessionEvent = event
            fallbackInfo = info
            owner = this
            try {
                val idTask = (first as H3.e_2 as H3.d).d()
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(idTask, "firebaseInstallations.id")
                frame.l = this
                frame.m = event
                frame.n = info
                frame.o = info
                // The label is set before awaiting, so the next entry resumes in the label 1
                // branch.
                frame.r = 1
                result = S5.g.c(idTask, frame)
            } catch (e: Exception) {
                failure = e
            }
            if (failure == null) {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                // Returning the suspension marker hands control back to the caller; the method is
                // entered again with label 1 once the ID is ready.
                if (result === suspended) {
                    return suspended
                }
            }
        } else if (label == 1) {
            info = frame.o
            fallbackInfo = frame.n
            sessionEvent = frame.m
            owner = frame.l
            try {
                // Any exception from M2.b_2.z on the resumed result is kept as failure and leads
                // to the empty-ID fallback below.
                M2.b_2.z(result)
            } catch (e: Exception) {
                failure = e
            }
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var installationId: String? = null
        if (failure == null) {
            try {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "{\n        firebaseInstallations.id.await()\n      }")
                installationId = result as String
            } catch (e: Exception) {
                failure = e
            }
        }
        // A null result, or a failure from the lookup, the await or the cast, leads here; the
        // event is still logged, with an empty ID.
        if (installationId == null) {
            Log.e("SessionCoordinator", "Error getting Firebase Installation ID: $failure. Using an empty ID")
            installationId = ""
            info = fallbackInfo
        }
        info.f = installationId
        // Only RuntimeException is caught, so a logging failure is written to Log and the method
        // still returns Unit.
        try {
            (owner.second as TaskDispatcher).logEvent(sessionEvent)
            Log.i("SessionCoordinator", "Successfully logged Session Start event: " + sessionEvent.a.a)
        } catch (e: RuntimeException) {
            Log.e("SessionCoordinator", "Error logging Session Start event to DataTransport: ", e)
        }
        return Unit
    }

    /**
     * Borrows a digest holder from the pool in second, feeds the key's disk-cache bytes into its
     * digest and turns the bytes into hex characters; the finally block gives the holder back even
     * if hashing throws.
     */
    fun hexDigest(key: com.bumptech.glide.load.Key): String {
        val lease = (second as androidx.core.util.Pools.Pool<Any>).acquire() as P0.f_2
        return try {
            key.updateDiskCacheKey(lease.i)
            val digest = lease.i.digest()
            val hexChars = h1.l_2.b
            // The char buffer h1.l_2.b is shared, so it is filled and copied into a String under
            // its own lock; without the lock, two threads could interleave their characters.
            synchronized(hexChars) {
                for (index in digest.indices) {
                    val octet = digest[index].toInt()
                    val leftIdx = index * 2
                    val hexTable = h1.l_2.a
                    // Two chars per byte. For byte 0xAB, octet is -85: (-85 and 0xFF) ushr 4 = 10
                    // indexes the high char and -85 and 0x0F = 11 the low one; masking with 0xFF
                    // first keeps the sign bits of a negative byte out of the index.
                    hexChars[leftIdx] = hexTable[(octet and 0xFF) ushr 4]
                    hexChars[leftIdx + 1] = hexTable[octet and 0x0F]
                }
                String(hexChars)
            }
        } finally {
            (second as androidx.core.util.Pools.Pool<Any>).release(lease)
        }
    }

    /**
     * Picks how Gson builds an instance for the token. A no-arg constructor of the raw class is
     * tried first, made accessible through second when needed. Collection and map interfaces then
     * get a default implementation, and C3.h_2 handles anything else.
     */
    fun constructorFor(token: TypeToken<*>): com.google.gson.internal.ObjectConstructor<*> {
        val tokenType = token.type
        val rawClass: Class<*> = token.rawType
        val cache = first as Map<Any?, Any?>
        if (cache[tokenType] != null) throw ClassCastException()
        if (cache[rawClass] != null) throw ClassCastException()
        var reflectiveFactory: CallbackDispatcher? = null
        try {
            val ctor: AccessibleObject = rawClass.getDeclaredConstructor()
            if (!ctor.isAccessible) {
                (second as Z3.b_2).a(ctor)
            }
            reflectiveFactory = CallbackDispatcher(19, ctor)
        } catch (e: NoSuchMethodException) {
        }
        if (reflectiveFactory != null) return reflectiveFactory

        var collectionFactory: com.google.gson.internal.ObjectConstructor<*>? = null
        // Order matters: narrower interfaces are tested before wider ones, so a SortedSet is
        // caught before the Set branch, and a ConcurrentNavigableMap before ConcurrentMap.
        if (Collection::class.java.isAssignableFrom(rawClass)) {
            collectionFactory = when {
                SortedSet::class.java.isAssignableFrom(rawClass) -> KindConstructor(14)
                EnumSet::class.java.isAssignableFrom(rawClass) -> TaggedValue(1, tokenType)
                Set::class.java.isAssignableFrom(rawClass) -> TaggedFactory(15)
                Queue::class.java.isAssignableFrom(rawClass) -> TaggedConstructor(15)
                else -> IndexedConstructor(15)
            }
        } else if (Map::class.java.isAssignableFrom(rawClass)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawClass)) {
                collectionFactory = KindConstructor(15)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawClass)) {
                collectionFactory = KindConstructor(13)
            } else if (SortedMap::class.java.isAssignableFrom(rawClass)) {
                collectionFactory = TaggedFactory(14)
            } else if (tokenType is ParameterizedType
                    && !String::class.java.isAssignableFrom(
                        TypeToken.get(tokenType.actualTypeArguments[0]).rawType
                    )) {
                collectionFactory = TaggedConstructor(14)
            } else {
                collectionFactory = IndexedConstructor(14)
            }
        }

        // Types that are neither collections nor maps and have no no-arg constructor end up with
        // C3.h_2.
        return collectionFactory ?: C3.h_2(rawClass, tokenType)
    }

    /**
     * Finds the group for key, creating it if absent, moves it to the front of the circular list
     * headed by first and pops the last value from its list; an empty group returns null and stays
     * in place.
     */
    fun getPooled(key: O0.h_2): Any? {
        val index = second as HashMap<O0.h_2, O0.c_2>
        var current = index[key]
        if (current == null) {
            current = O0.c_2(key)
            index[key] = current
        } else {
            // When a group already exists, the lookup key is not stored, so it is passed to a()
            // instead.
            key.a()
        }
        // Unlink the entry and move it to the front of the list.
        val previous = current.d
        previous.c = current.c
        current.c.d = previous
        // Relinks the group between the head and the old head.c, so recently read groups sit at
        // the front; removeLastPooled walks back from head.d and therefore reaches the least
        // recently read groups first.
        current.d = first as O0.c_2
        current.c = current.d.c
        current.c.d = current
        current.d.c = current
        // Example: a group holding [x, y] returns y and keeps [x]; an empty or null list gives
        // null.
        return current.b?.takeIf { it.isNotEmpty() }?.removeAt(current.b.size - 1)
    }

    override fun onCancel() {}

    /**
     * Types 13, 14, 1 and 2 return false without touching any dialog. The other types close the
     * loading dialog in first and re-enable the save button so the form can be submitted again.
     */
    override fun onError(error: VolleyError?): Boolean? {
        when (type) {
            13, 14, 1, 2 -> return false
            23 -> {
                (first as LoadingDialog).close()
                (((second as ListenerRef).listener as EditDialogListener).holder.view as EditDialogView).saveButton.isEnabled = true
            }
            else -> {
                (first as LoadingDialog).close()
                (((second as ListenerRef).listener as AddDialogListener).holder.view as AddDialogView).saveButton.isEnabled = true
            }
        }
        // The dialog types return null rather than false.
        return null
    }

    /**
     * Memoises hexDigest per key in the LruCache in first (1000 entries when built with type 10).
     * The digest is computed outside the lock, so two threads missing the same key may both
     * compute it; both then store the same digest for that key.
     */
    fun cachedDigest(key: com.bumptech.glide.load.Key): String {
        val lock = first as com.bumptech.glide.util.LruCache<Any, Any>
        val fromMap: String? = synchronized(lock) { lock.get(key) as String? }
        val output = fromMap ?: hexDigest(key)
        synchronized(lock) { lock.put(key, output) }
        return output
    }

    @Throws(GeneralSecurityException::class)
    fun createKeyData(format: ByteString): KeyData {
        val wrapper = first as com.google.crypto.tink.internal.KeyTypeManager<com.google.crypto.tink.shaded.protobuf.MessageLite>
        try {
            val keyFactory = wrapper.keyFactory() as com.google.crypto.tink.internal.KeyTypeManager.KeyFactory<com.google.crypto.tink.shaded.protobuf.MessageLite, com.google.crypto.tink.shaded.protobuf.MessageLite>
            val keyFormat = keyFactory.parseKeyFormat(format)
            keyFactory.validateKeyFormat(keyFormat)
            val source = keyFactory.createKey(keyFormat)

            val envelope: KeyData.Builder = KeyData.newBuilder()
            val typeUrl = wrapper.getKeyType()
            envelope.setTypeUrl(typeUrl)
            val serialized = try {
                val byteSize = source.serializedSize
                val bytes = ByteArray(byteSize)
                val stream = com.google.crypto.tink.shaded.protobuf.CodedOutputStream.newInstance(bytes, 0, byteSize)
                source.writeTo(stream)
                // The buffer was sized from serializedSize, so any space left means the message
                // wrote fewer bytes than it reported.
                if (stream.spaceLeft() != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                ByteString.copyFrom(bytes)
            } catch (encodeError: IOException) {
                throw RuntimeException("Serializing " + source.javaClass.name + " to a ByteString threw an IOException (should never happen).", encodeError)
            }
            envelope.setValue(serialized)
            val materialType: KeyMaterialType = wrapper.keyMaterialType()
            envelope.setKeyMaterialType(materialType)
            return envelope.build()
        } catch (parseErr: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Unexpected proto", parseErr)
        }
    }

    /**
     * Routes a JSON reply by type: 1 and 2 are recap history replies, 13 is a product list for an
     * operator, 14 is the omni product list, 23 is the edit dialog save, and any other type is the
     * add dialog save.
     */
    override fun onResponse(response: JSONObject) {
        when (type) {
            1 -> {
                val fragment: BaseHistoryFragment = (second as FragmentRef).fragment as RekapSummaryFragment
                try {
                    val result: BaseResponse = SummaryResponse(response, fragment.hostContext)
                    // Only a successful parse posts the UI update. The raw reply is forwarded to
                    // first after the try in either case, so parse errors are printed but do not
                    // stop the forwarding.
                    if (result.success as Boolean) {
                        (fragment.hostContext as Activity).runOnUiThread(UiRunnable(this, 1, result))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                (first as ResponseForwarder).onSukses(response)
                return
            }
            2 -> {
                val fragment: BaseHistoryFragment = (second as TaskDispatcher).target as RekapTranskasiHistoryFragment
                (first as ResponseForwarder).onSukses(response)
                try {
                    val result: BaseResponse = HistoryResponse(
                        Array<HistoryRekapTransaksiModel>::class.java,
                        response,
                        fragment.dateFrom,
                        fragment.dateTo,
                        fragment.hostContext
                    )
                    if (result.success as Boolean) {
                        (fragment.hostContext as Activity).runOnUiThread(UiRunnable(this, 2, result))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ErrorReporter.report(fragment.hostContext, "RekapTranskasiHistoryFragment onSukses()", ex)
                }
                return
            }
            13 -> {
                val fragment = second as TransaksiCariProdukFragment
                try {
                    val catalogue = ListResponse(response, fragment.hostContext, 16)
                    val adapter: ProductListAdapter2 = fragment.productAdapter
                    val items = catalogue.items
                    // The list is applied to the adapter on the calling thread; only the follow-up
                    // UI task is posted to the UI thread.
                    adapter.setProducts(first as OperatorModel, items)
                    (fragment.hostContext as Activity).runOnUiThread(TaggedRunnable(1, this))
                } catch (ex: Exception) {
                    ErrorReporter.report(fragment.hostContext, "TransaksiCariProdukFragment ProdukByOperatorRequest()", ex)
                    // Any parse or adapter failure is reported and then shown in a generic message
                    // dialog built from resource ids.
                    MessageDialog(fragment.hostContext, 2131230849, 2131952171, 2131952115)
                }
                return
            }
            14 -> {
                val fragment = second as OmniProdukFragment
                try {
                    val res = ListResponse(response, fragment.hostContext, 9)
                    // On success, the list is kept on the fragment and given to the binding before
                    // UI task 18 is posted; otherwise the server's message is shown under the
                    // heading Gagal Mengambil Produk.
                    if (res.success as Boolean) {
                        val list = res.items
                        fragment.products = list
                        (first as OmniProdukBinding).setItems(list)
                        (fragment.hostContext as Activity).runOnUiThread(UiRunnable(this, 18, res))
                    } else {
                        MessageDialog(fragment.hostContext, 2131230849, "Gagal Mengambil Produk", res.message as String)
                    }
                } catch (ex: Exception) {
                    ErrorReporter.report(fragment.hostContext, "GetOmniProdukRequest", ex)
                    MessageDialog(fragment.hostContext, 2131230849, 2131952171, 2131952115)
                }
                return
            }
            23 -> {
                val listener = (second as ListenerRef).listener as EditDialogListener
                (first as LoadingDialog).close()
                // Parsing starts only after the loading dialog has been closed, so the dialog goes
                // away whether the save succeeds, fails or throws.
                try {
                    val res = BaseResponse(response, (listener.holder.view as EditDialogView).context)
                    // Success dismisses the edit dialog and calls onSaved on its callback. Failure
                    // keeps the dialog open and posts UI task 26 with the reply.
                    if (res.success as Boolean) {
                        (listener.holder.view as EditDialogView).dialog.dismiss()
                        val callback = (listener.holder.view as EditDialogView).callback as EditSuccessListener
                        callback.onSaved()
                    } else {
                        ((listener.holder.view as EditDialogView).context as Activity).runOnUiThread(UiRunnable(this, 26, res))
                    }
                    return
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    throw RuntimeException(ex)
                }
            }
            else -> {
                // Works like type 23 but for the add dialog; a failed save posts UI task 29.
                val listener = (second as ListenerRef).listener as AddDialogListener
                (first as LoadingDialog).close()
                try {
                    val res = BaseResponse(response, (listener.holder.view as AddDialogView).context)
                    if (res.success as Boolean) {
                        (listener.holder.view as AddDialogView).dialog.dismiss()
                        val callback = (listener.holder.view as AddDialogView).callback as AddSuccessListener
                        callback.onSaved()
                    } else {
                        ((listener.holder.view as AddDialogView).context as Activity).runOnUiThread(UiRunnable(this, 29, res))
                    }
                    return
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    throw RuntimeException(ex)
                }
            }
        }
    }

    /**
     * Status 0 carries a loaded font, which is handed to the callback on the executor in second;
     * any other status is passed on through a StatusRunnable on the same executor.
     */
    fun deliverTypeface(result: M.g) {
        val executor = second as java.util.concurrent.Executor
        val callback = first as D_2
        val status = result.b
        if (status == 0) {
            val font: Typeface = result.a
            executor.execute(UiRunnable(callback, font, 3, false))
            return
        }
        executor.execute(StatusRunnable(status, 3, callback))
    }

    /**
     * Type 7 lists the grouped linked map, type 8 prints two Insets as Bounds and type 22 prints
     * the map in first; other types fall back to Object.toString.
     */
    override fun toString(): String {
        when (type) {
            7 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = first as O0.c_2
                var current = head.c
                var hasEntries = false
                // Walks forward from head.c until it is back at the head. Example: group a with 2
                // values and group b with none print as GroupedLinkedMap( {a:2}, {b:0} ), with the
                // last ", " trimmed.
                while (current != head) {
                    builder.append('{')
                    builder.append(current.a)
                    builder.append(':')
                    val values = current.b
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.c
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            8 -> return "Bounds{lower=" + (first as androidx.core.graphics.Insets) + " upper=" + (second as androidx.core.graphics.Insets) + "}"
            22 -> return (first as Map<*, *>).toString()
            else -> return super.toString()
        }
    }

    /**
     * Delegates to fixMarkLimit on the buffered stream held in first.
     */
    override fun onObtainBounds() {
        val impl = first as com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
        impl.fixMarkLimit()
    }

    /**
     * Adds value to the group for key. A new group is linked just before the head, at the back of
     * the list, so removeLastPooled inspects it first until getPooled moves it forward.
     */
    fun putPooled(key: O0.h_2, value: Any?) {
        val mapping = second as HashMap<O0.h_2, O0.c_2>
        var lane = mapping[key]
        if (lane == null) {
            lane = O0.c_2(key)
            lane.d = lane
            val root = first as O0.c_2
            lane.d = root.d
            lane.c = root
            root.d = lane
            lane.d.c = lane
            mapping[key] = lane
        } else {
            key.a()
        }
        // The value list is created on the first put to the group.
        if (lane.b == null) lane.b = ArrayList()
        lane.b.add(value)
    }

    /** The keyset reader's read() (TaskDispatcher.read): the stored keyset bytes. */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun read(): ByteArray = readKeyset()

    /**
     * Reads the hex string stored under the pref name in second from the SharedPreferences in
     * first and decodes it to bytes.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeyset(): ByteArray {
        val n = second as String
        try {
            // A missing pref becomes FileNotFoundException. A value of another type
            // (ClassCastException) or an undecodable string (IllegalArgumentException) becomes
            // CharConversionException.
            val encoded: String = (first as SharedPreferences).getString(n, null)
                ?: throw FileNotFoundException("can't read keyset; the pref value " + n + " does not exist")
            return com.google.crypto.tink.subtle.Hex.decode(encoded)
        } catch (badCast: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value $n is not a valid hex string")
        } catch (badFormat: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value $n is not a valid hex string")
        }
    }

    /**
     * Decrements the holder count for key s under this object's monitor; at zero the entry is
     * removed from the map in first and recycled through the TaskDispatcher in second. The lock
     * itself is unlocked only after the monitor is left. Example: count 2 becomes 1 and the entry
     * stays; count 1 becomes 0 and the entry is removed and recycled.
     */
    fun releaseLock(s: String) {
        val provider = first as HashMap<String, P0.b_2>
        val guard: P0.b_2 = synchronized(this) {
            val looked = provider[s]
            M2.b_2.d(looked, "Argument must not be null")
            val held = looked as P0.b_2

            val lockCount = held.b
            if (lockCount < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $s, interestedThreads: ${held.b}"
                )
            }
            held.b = lockCount - 1

            if (held.b == 0) {
                val extracted = provider.remove(s)
                // Identity check: the removed entry must be the one whose count just reached zero.
                if (extracted != held) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $held, but actually removed: $extracted, safeKey: $s"
                    )
                }
                (second as TaskDispatcher).recycle(extracted)
            }
            held
        }
        guard.a.unlock()
    }

    /**
     * Walks backward from the head's d link and returns the last value of the first group that has
     * one. Empty groups met on the way are unlinked, dropped from the map in second and have their
     * key passed to a(), so later calls skip them. Null means no group held a value.
     */
    fun removeLastPooled(): Any? {
        val pool = first as O0.c_2
        var probe = pool.d
        while (probe != pool) {
            val key = probe.a
            val fetched = probe.b?.takeIf { it.isNotEmpty() }?.removeAt(probe.b.size - 1)
            if (fetched != null) return fetched
            probe.d.c = probe.c
            probe.c.d = probe.d
            (second as HashMap<*, *>).remove(key)
            (key as O0.h_2).a()
            probe = probe.d
        }
        return null
    }

    /**
     * The parameter order puts second before first; both values are also copied into the alias
     * fields for Java callers.
     */
    constructor(second: Any?, type: Int, first: Any?) {
        this.type = type
        this.second = second
        this.first = first
        this.owner = second
        this.fragment = second
        this.binding = first
        this.task = second
        this.helper = first
    }

    /**
     * Fills only first and second; the aliases stay null and marker is not read.
     */
    constructor(first: Any?, second: Any?, type: Int, marker: Boolean) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Preloads the slots for types that build their own state. Type 9 gets a lock map and recycler
     * for releaseLock, and type 10 a 1000-entry cache and a thread-safe pool of 10 for
     * cachedDigest. Type 22 gets an empty map with Z3.b_2.a for constructorFor and toString, and
     * every other type an empty list head and map for the grouped pooled methods.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            9 -> {
                first = HashMap<Any?, Any?>()
                second = TaskDispatcher(24)
            }
            10 -> {
                first = com.bumptech.glide.util.LruCache<Any, Any>(1000L)
                second = com.bumptech.glide.util.pool.FactoryPools.threadSafe(10, TaggedFactory(9))
            }
            22 -> {
                val map = Collections.EMPTY_MAP
                second = Z3.b_2.a
                first = map
            }
            else -> {
                first = O0.c_2(null)
                second = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Binds a Tink key manager to a primitive class for createKeyData; the class must be among the
     * manager's supported primitives, and Void is also accepted.
     */
    constructor(keyManager: com.google.crypto.tink.internal.KeyTypeManager<*>, primitiveClass: Class<*>) {
        this.type = 11
        if (!keyManager.supportedPrimitives().contains(primitiveClass) && Void::class.java != primitiveClass) {
            throw IllegalArgumentException(
                "Given internalKeyMananger " + keyManager.toString()
                        + " does not support primitive class " + primitiveClass.name
            )
        }
        first = keyManager
        second = primitiveClass
    }

    /**
     * Type 21 stores an editor of the app preferences for writing; any other type stores the
     * preferences themselves, which readKeyset reads.
     */
    constructor(type: Int, context: Context, prefName: String) {
        this.type = type
        when (type) {
            21 -> {
                second = prefName
                first = context.applicationContext.getSharedPreferences("qitakomapp_preferences", 0).edit()
            }
            else -> {
                second = prefName
                first = context.applicationContext.getSharedPreferences("qitakomapp_preferences", 0)
            }
        }
    }
}

/**
 * Star-projected so the recap types 1 and 2 can share hostContext, dateFrom and dateTo.
 */
private typealias BaseHistoryFragment = app.history.HistoryBaseFragment<*>

// Names the callbacks above use for members of the classes they are joined to (the imports alias
// those classes under the callers' names).
private val EditDialogListener.holder get() = host
private val ResultResponse.identifier get() = payload
private val TaggedRunnable.view get() = target
private val app.ui.dialog.UiTaskRunnable.view get() = payload
private val EditDialogView.saveButton get() = confirmButton
private val EditDialogView.callback get() = target
private val AddDialogView.callback get() = listener
private fun EditSuccessListener.onSaved() = onRekeningSaved()
private fun LoadingDialog.close() = dismissDialog()
private val CallbackDispatcher.value get() = target
private val PaymentAction.dialogState get() = state
private val PaymentDialogState.requestData get() = progressDialog
private val FragmentRef.fragment get() = target
private val BaseHistoryFragment.hostContext get() = context
// The recap reply's two flags (isRekap, detailed) come from the fragment's showTotal / flatMode.
private val BaseHistoryFragment.dateFrom get() = showTotal
private val BaseHistoryFragment.dateTo get() = flatMode
/**
 * Reads and writes the fragment's produks list, so setting products replaces that list.
 */
private var OmniProdukFragment.products: java.util.ArrayList<Any?>?
    get() = produks
    set(value) { produks = value }
private val TransaksiCariProdukFragment.hostContext get() = context
private val TransaksiCariProdukFragment.productAdapter get() = operatorAdapter
// The catalogue reply's list is untyped; its rows are ProductModel.
@Suppress("UNCHECKED_CAST")
private fun ProductListAdapter2.setProducts(op: OperatorModel, items: java.util.ArrayList<*>?) =
    setProducts(op, items as java.util.ArrayList<ProductModel>)
private val OmniProdukFragment.hostContext get() = context
private fun ResponseForwarder.onSukses(response: JSONObject) = onResponse(response)
private var ProductPaymentFragment.selectedProduct: ProductModel?
    get() = product
    set(value) { product = value }
private var ProductPaymentFragment.selectedOperator: OperatorModel?
    get() = operator
    set(value) { operator = value }
/**
 * Both payment fragments expose their menu as item; onSelected reads its nama and operators.
 */
private val ProductPaymentFragment.item get() = menu
private val OperatorPaymentFragment.item get() = menu
