package app.callback

import androidx.viewpager2.widget.ViewPager2
import api.BaseRequest
import app.dispatch2.AdapterUpdateRunnable
import app.listeners.ActionHandler
import app.listeners.DialogClickListener
import app.listeners.HapusAkunClickListener
import app.listeners.KasirClickListener
import app.listeners.KasirEditProdukClickListener
import app.listeners.PosProdukResponseHandler
import callbacks.ResponseListener
import com.android.volley.RequestQueue
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity
import com.m23.qitakomgrosir.models.responses.ListDataResponse
import core.AppContainer
import sections.ListItem

// The names under which ActionDispatcher reads members of the app's Java classes: their getters
// in the Kotlin source, where the Java classes expose public fields (and R8's short name of
// ViewPager2.setCurrentItemInternal in its accessibility code).

fun DialogClickListener.getTarget(): Any? = target

/** The object a callback container works for (its target). */
fun AppContainer.getActivity(): Any? = target

fun HapusAkunClickListener.getActivity() = activity

fun KasirClickListener.getActivity() = activity

fun KasirEditProdukClickListener.getActivity() = activity

/** The screen a cart runnable works on (its owner). */
fun AdapterUpdateRunnable.getActivity(): Any? = owner

fun ActionHandler.getListener() = listener

fun PosProdukResponseHandler.getSource() = source

fun ListDataResponse.getItems() = items

/**
 * A null success counts as false.
 */
fun ListDataResponse.getSuccess(): Boolean = success == true

fun ListDataResponse.getErrorMessage(): String? = message

fun BiometricSettingsActivity.getBiometricHelper(): RequestQueue = biometricHelper

/**
 * Writes the field directly, under the setter name the callers use.
 */
fun BaseRequest.setEncrypted(value: Boolean) {
    encrypted = value
}

/**
 * The map is copied into a new HashMap, so later changes to the caller's map do not reach this
 * call.
 */
fun BaseRequest.sendCommand(command: String, params: MutableMap<String?, String?>, queue: RequestQueue, listener: ResponseListener) =
    sendCommand(command, HashMap(params), queue, listener)

/** The row's model. */
val ListItem.item: Any?
    get() = data

/** ViewPager2.setCurrentItemInternal(item, smoothScroll = true). */
fun ViewPager2.c(item: Int) = setCurrentItem(item, true)
