/*
 * Acts as one callback object for many screens: the constructor fixes an integer kind and an
 * untyped target, and each interface method casts target to the type it expects and works on it.
 * onListLoaded, onError, onResponse and toString switch on kind, so one instance behaves
 * differently per kind, while the other methods assume one fixed shape of target. Network results
 * enter through onResponse and onError, which parse JSON into response wrappers, close dialogs or
 * re-enable buttons, and pass UI work to runOnUiThread. Other methods read the cart table through
 * Room, pick a measurement log channel, build an empty EnumSet for Gson, and route menu clicks to
 * activities or a fragment.
 */
package app.data;

import api.BaseResponse;

import confirm.PaymentSummaryDialog;

import actions.ResponseRunnable;

import app.adapter.HomeSectionAdapter;
import app.adapter.OperatorSelectListener;
import app.adapter.RekeningSelectListener;

import com.bumptech.glide.load.Options;

import app.handler.OmniProdukCallback;

import toast.ToastTask;

import app.callback2.TransaksiClickListener;

import callbacks.ResponseListener;

import app.ui.dialog.OnListLoadedListener;
import app.ui.dialog.TwoStringListener;
import app.ui.dialog.DialogCallback;
import app.listener.AdapterCallback;
import sections.ListItem;

import app.ui.dialog.ListHolder;
import app.ui.dialog.OperatorPickerDialog;
import app.ui.dialog.PaymentMethodSelectListener;
import app.ui.dialog.PendingDialogTask;
import app.ui.dialog.RetryClickListener;
import app.ui.dialog.DialogButtonListener2;
import app.ui.dialog.StateCallback;
import app.ui.dialog.RekeningFormState;
import app.ui.dialog.PriceEditor;
import app.ui.dialog.EditPriceClickListener;
import app.ui.dialog.KolektifSaveClickListener;
import app.ui.dialog.NomorSaveClickListener;
import app.ui.dialog.OnNomorLoadedListener;
import app.ui.dialog.RekeningSaveCallback;
import app.ui.dialog.SaveClickListener;
import app.scan.KolektifDialogState;
import app.listeners.ActionHandler;
import app.tasks.UiActionTask;
import app.ui.dialog.PaymentMethodHolder;
import app.ui.dialog.RekeningSavedListener;
import app.ui.dialog.PaymentDialogState;
import app.ui.dialog.SearchState;

import measurement.EventLogger;
import measurement.LogChannel;
import measurement.MeasurementBridge;
import measurement.MeasurementHost;

import androidx.fragment.app.Fragment;

import app.sheets.SheetDialog;


import app.cart.CartItem;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import pool.PoolEntry;

import dao.KasirCartDao;

import androidx.room.RoomSQLiteQuery;

import viewmodels.PaymentDetailState;

import state.ImageLoadState;
import app.ui.dialog.UiTaskRunnable;

import app.crash.CrashReporter;


import text.TextViewHelper;

import app.alert.AlertDialogHelper;


import app.history.PosTransactionFragment;
import app.history.UiUpdateTask;


import app.filter.TransactionFilterDialog;
import app.ui.dialog.FilterDialogClickListener;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.m23.qitakomgrosir.activity.KasirManageProdukActivity;
import com.m23.qitakomgrosir.controllers.DatabaseController;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;
import com.m23.qitakomgrosir.models.objects.PaymentItemModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuModel;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;
import com.m23.qitakomgrosir.utils.ErrorReporter;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Callback shared by many screens; {@link #kind} selects which behaviour runs
 * and {@link #target} holds the object it works on.
 */
public final class CallbackDispatcher implements OnListLoadedListener, ResponseListener, PaymentMethodSelectListener, RekeningSelectListener, TwoStringListener, DialogCallback, OperatorSelectListener, ResourceTranscoder, AdapterCallback, ObjectConstructor, app.ui.dialog.ActionCallback {
	/**
	 * Selects the branch taken by the switching methods and never changes after construction; the
	 * TextView constructor always sets 29.
	 */
	public final int kind;
	/**
	 * Each method casts this to its own expected type, so a target that does not match the kind
	 * fails with ClassCastException when that method runs.
	 */
	public Object target;

	/**
	 * Wraps the view in a TextViewHelper and fixes kind at 29.
	 */
	public CallbackDispatcher(TextView textView) {
		this.kind = 29;
		this.target = new TextViewHelper(textView);
	}

	/**
	 * The caller must pair kind with a target of the type that kind's branches cast to; nothing
	 * here checks the pairing.
	 */
	public CallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 19 starts target as an empty ArrayDeque that release later fills with pooled entries,
	 * kind 20 leaves target null, and every other kind loads the Android keystore into target,
	 * wrapping any key-store or I/O failure in IllegalStateException.
	 */
	public CallbackDispatcher(int kind) {
		this.kind = kind;
		switch (kind) {
			case 19:
				char[] digits = "0123456789abcdef".toCharArray();
				this.target = new ArrayDeque(0);
				break;
			case 20:
				break;
			default:
				this.target = null;
				try {
					KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
					this.target = keyStore;
					// A KeyStore must be loaded before it can be queried; the Android provider
					// takes a null load parameter.
					keyStore.load(null);
					break;
				} catch (GeneralSecurityException | IOException e) {
					throw new IllegalStateException(e);
				}
		}
	}

	/**
	 * Kind 12 only posts the list to the UI thread, kind 14 stores it on the ListHolder, notifies
	 * the host and then posts task 9, and any other kind treats the payload as a SearchState and
	 * pushes the list into two adapters.
	 */
	@Override
	public void onListLoaded(ArrayList list) {
		switch (this.kind) {
			// Nothing is stored here; the list travels inside the UiUpdateTask, which runs on the
			// activity's UI thread.
			case 12:
				((Activity) ((ListHolder) ((UiTaskRunnable) ((OmniProdukCallback) this.target).second).payload).context).runOnUiThread(new UiUpdateTask(this, 1, list));
				return;
			case 14: {
				OmniProdukCallback holder = (OmniProdukCallback) this.target;
				ListHolder dialog = (ListHolder) ((UiTaskRunnable) holder.second).payload;
				// Stored before the host is notified, so the dialog already holds the list when
				// the host and the UI task posted after it read it.
				dialog.items = list;
				((OnNomorLoadedListener) dialog.host).onListLoaded(list);
				((Activity) ((ListHolder) ((UiTaskRunnable) holder.second).payload).context).runOnUiThread(new UiTaskRunnable(9, this));
				return;
			}
			default: {
				OmniProdukCallback holder = (OmniProdukCallback) this.target;
				SearchState dialog = (SearchState) ((UiTaskRunnable) holder.second).payload;
				dialog.nameInputOrItems = list;
				CallbackDispatcher callback = (CallbackDispatcher) dialog.listener;
				ToastTask refs = (ToastTask) ((UiTaskRunnable) ((TransaksiClickListener) callback.target).target).payload;
				TujuanTransaksiEditText editText = (TujuanTransaksiEditText) refs.input;
				// The edit text and its adapter receive the same list object; it is assigned, not
				// copied.
				editText.tujuanList = list;
				HomeSectionAdapter adapter = editText.adapter;
				adapter.items = list;
				// Clears the loading flag and keeps the resulting FALSE, so the second adapter
				// below gets the same value.
				Boolean loading = (Boolean) (adapter.loading = Boolean.FALSE);
				((Activity) refs.context).runOnUiThread(new UiTaskRunnable(27, refs));
				// The payload is read from holder again; its adapter gets the list just stored in
				// nameInputOrItems.
				SearchState current = (SearchState) ((UiTaskRunnable) holder.second).payload;
				HomeSectionAdapter currentAdapter = (HomeSectionAdapter) current.modelOrAdapter;
				currentAdapter.items = (ArrayList) current.nameInputOrItems;
				currentAdapter.loading = loading;
				((Activity) current.context).runOnUiThread(new UiTaskRunnable(17, this));
				return;
			}
		}
	}

	/** Same as onListLoaded; the saved-number search hands its list here. */
	public void dispatch(ArrayList list) {
		onListLoaded(list);
	}

	/**
	 * Builds the payment label from the method name, bank and account name, so method "Transfer",
	 * bank "Bank X" and account "Toko" give "Transfer - Bank X: Toko". It then submits the
	 * dialog's total under that label and closes the sheet.
	 */
	@Override
	public void onRekeningSelected(PosRekeningModel posRekeningModel) {
		ImageLoadState refs = (ImageLoadState) this.target;
		PaymentMethodHolder state = (PaymentMethodHolder) refs.listener;
		PaymentDialogState topupDialog = (PaymentDialogState) state.provider.target;
		PaymentDialogState.submitTransaction(topupDialog, state.paymentMethod.getNama() + " - " + posRekeningModel.getBank() + ": " + posRekeningModel.getNama(), topupDialog.total, 0.0d, null, null);
		((SheetDialog) refs.dialog).dismiss();
	}

	/** The cart rows still to be paid (KasirActivity), that is every row of the cart table. */
	public ArrayList loadPendingItems() {
		return loadCartItems();
	}

	/**
	 * Runs SELECT * FROM KasirCart and maps each row, in cursor order, to a CartItem. Column
	 * indexes are looked up by name once, before the loop. An empty table yields an empty list,
	 * not null.
	 */
	public ArrayList loadCartItems() {
		KasirCartDao cartDao = (KasirCartDao) this.target;
		TreeMap pool = RoomSQLiteQuery.queryPool;
		RoomSQLiteQuery query = null;
		// Reuse a pooled query object when one is free.
		synchronized (pool) {
			// ceilingEntry(0) returns the pooled entry with the smallest key not below 0, so any
			// entry qualifies. It is removed while the lock is held, so no other thread can take
			// the same query object.
			Map.Entry entry = pool.ceilingEntry(0);
			if (entry != null) {
				pool.remove(entry.getKey());
				query = (RoomSQLiteQuery) entry.getValue();
				// Resets the reused object to this SQL with zero bind arguments.
				query.init("SELECT * FROM KasirCart", 0);
			}
		}
		// The pool was empty, so acquire supplies the query object instead.
		if (query == null) {
			query = RoomSQLiteQuery.acquire("SELECT * FROM KasirCart", 0);
		}
		((DatabaseController) cartDao.database).assertNotSuspendingTransaction();
		Cursor cursor = ((DatabaseController) cartDao.database).query(query);
		try {
			int uidIndex = h1_2.q(cursor, "uid");
			int productImgIndex = h1_2.q(cursor, "product_img");
			int productIdIndex = h1_2.q(cursor, "product_id");
			int productNameIndex = h1_2.q(cursor, "product_name");
			int quantityIndex = h1_2.q(cursor, "quantity");
			int stockIndex = h1_2.q(cursor, "stock");
			int hargaJualIndex = h1_2.q(cursor, "harga_jual");
			int hargaBeliIndex = h1_2.q(cursor, "harga_beli");
			int totalIndex = h1_2.q(cursor, "total");
			int discountTypeIndex = h1_2.q(cursor, "discount_type");
			int discountIndex = h1_2.q(cursor, "discount");
			int ppnIndex = h1_2.q(cursor, "ppn");
			int pphIndex = h1_2.q(cursor, "pph");
			// Sized to the row count, so the list does not have to grow while rows are added.
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				CartItem item = new CartItem();
				item.uid = cursor.getInt(uidIndex);
				// Only the three text columns are null-checked, so SQL NULL becomes a Java null;
				// the int and float columns are read without such a check.
				if (cursor.isNull(productImgIndex)) {
					item.productImg = null;
				} else {
					item.productImg = cursor.getString(productImgIndex);
				}
				if (cursor.isNull(productIdIndex)) {
					item.productId = null;
				} else {
					item.productId = cursor.getString(productIdIndex);
				}
				if (cursor.isNull(productNameIndex)) {
					item.name = null;
				} else {
					item.name = cursor.getString(productNameIndex);
				}
				item.quantity = cursor.getInt(quantityIndex);
				item.maxStock = cursor.getInt(stockIndex);
				item.sellPrice = cursor.getInt(hargaJualIndex);
				item.buyPrice = cursor.getInt(hargaBeliIndex);
				item.total = cursor.getInt(totalIndex);
				item.discountType = cursor.getInt(discountTypeIndex);
				item.discount = cursor.getFloat(discountIndex);
				item.ppn = cursor.getFloat(ppnIndex);
				item.pph = cursor.getFloat(pphIndex);
				arrayList.add(item);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Wraps a decoded resource as a lazily built BitmapDrawable bound to the stored Resources; a
	 * null input returns null rather than a wrapper.
	 */
	@Override
	public Resource transcode(Resource resource, Options options) {
		Resources resources = (Resources) this.target;
		if (resource == null) {
			return null;
		}
		return LazyBitmapDrawableResource.obtain(resources, resource);
	}

	/**
	 * An id of "-1" reloads the method list with -1 instead of confirming a payment. Any other id
	 * shows a summary with two rows, the top-up row and the admin row for this method, both built
	 * from the total as a string; its confirm callback is kind 24 and carries the chosen model.
	 */
	@Override
	public void onPaymentMethodSelected(PaymentMethodModel model) {
		PaymentDialogState topupDialog = (PaymentDialogState) ((UiTaskRunnable) this.target).payload;
		if (model.getId().equals("-1")) {
			PaymentDialogState.loadPaymentMethods(topupDialog, -1);
			return;
		}
		ArrayList items = new ArrayList();
		items.add(PaymentItemModel.newTopupItem(topupDialog.context, String.valueOf(topupDialog.total)));
		items.add(PaymentItemModel.newAdminItem(topupDialog.context, model, String.valueOf(topupDialog.total)));
		new PaymentSummaryDialog(topupDialog.context, items, new OmniProdukCallback(this, 24, model)).show();
	}

	/**
	 * Passes both the choice and the full operator list to the dialog's listener, and only then
	 * dismisses the dialog.
	 */
	@Override
	public void onOperatorSelected(OperatorModel operatorModel) {
		OperatorPickerDialog operatorPickerDialog = (OperatorPickerDialog) this.target;
		operatorPickerDialog.operatorListener.onOperatorSelected(operatorModel, operatorPickerDialog.operatorList);
		operatorPickerDialog.dismiss();
	}

	/**
	 * The text field and the two stored dates are set together, so the filter's values match what
	 * the field shows.
	 */
	@Override
	public void onNamesEntered(String code, String name) {
		// Kind 4 is the date range picked for the history filter; it shows as "start - end".
		TransactionFilterDialog filterDialog = (TransactionFilterDialog) ((FilterDialogClickListener) this.target).holder.target;
		((TextInputLayout) filterDialog.dateLayout).getEditText().setText(code + " - " + name);
		filterDialog.startDate = code;
		filterDialog.endDate = name;
	}

	/**
	 * Clears key and value so the entry keeps no references, then returns it to the ArrayDeque
	 * that the kind 19 constructor created. The method is synchronized because ArrayDeque has no
	 * locking of its own.
	 */
	public synchronized void release(PoolEntry entry) {
		entry.key = null;
		entry.value = null;
		((ArrayDeque) this.target).offer(entry);
	}

	/**
	 * Maps level to a channel: 1 gives level1, 2 gives level2, level2Flagged or level2Alternate, 4
	 * gives level4, 5 gives the level5 variants, and any other value, 3 included, gives
	 * otherLevel. For levels 2 and 5, flagged takes precedence over alternate. For example, level
	 * 2 with flagged false, alternate true and two args writes through level2Alternate.logTwoArgs.
	 */
	public void logEvent(int level, String message, List args, boolean flagged, boolean alternate) {
		MeasurementHost host = (MeasurementHost) ((MeasurementBridge) this.target).host;
		int index = level - 1;
		LogChannel channel;
		if (index != 0) {
			if (index != 1) {
				if (index != 3) {
					if (index != 4) {
						// Each branch checks that the logger is initialized before it reads a
						// channel from it.
						EventLogger logger = host.logger;
						MeasurementHost.checkInitialized(logger);
						channel = logger.otherLevel;
					} else if (flagged) {
						EventLogger logger = host.logger;
						MeasurementHost.checkInitialized(logger);
						channel = logger.level5Flagged;
					} else if (!alternate) {
						EventLogger logger = host.logger;
						MeasurementHost.checkInitialized(logger);
						channel = logger.level5;
					} else {
						EventLogger logger = host.logger;
						MeasurementHost.checkInitialized(logger);
						channel = logger.level5Alternate;
					}
				} else {
					EventLogger logger = host.logger;
					MeasurementHost.checkInitialized(logger);
					channel = logger.level4;
				}
			} else if (flagged) {
				EventLogger logger = host.logger;
				MeasurementHost.checkInitialized(logger);
				channel = logger.level2Flagged;
			} else if (!alternate) {
				EventLogger logger = host.logger;
				MeasurementHost.checkInitialized(logger);
				channel = logger.level2;
			} else {
				EventLogger logger = host.logger;
				MeasurementHost.checkInitialized(logger);
				channel = logger.level2Alternate;
			}
		} else {
			EventLogger logger = host.logger;
			MeasurementHost.checkInitialized(logger);
			channel = logger.level1;
		}
		// Only one, two or three args are passed on. Any other count, zero or more than three,
		// logs the bare message, and args beyond three are dropped. The one-arg and two-arg forms
		// take the message last.
		int size = args.size();
		if (size != 1) {
			if (size != 2) {
				if (size != 3) {
					channel.logMessage(message);
					return;
				}
				channel.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
				return;
			}
			channel.logTwoArgs(args.get(0), args.get(1), message);
			return;
		}
		channel.logOneArg(args.get(0), message);
	}

	/**
	 * Fetches the shared MeasurementHost for the Service held in target and returns its logger
	 * after the initialization check.
	 */
	public EventLogger getLogger() {
		EventLogger logger = MeasurementHost.getInstance((Service) this.target, null, null).logger;
		MeasurementHost.checkInitialized(logger);
		return logger;
	}

	/**
	 * Closes the account form's dialog; onFinished calls this for the same effect.
	 */
	@Override
	public void onConfirm() {
		((RekeningFormState) this.target).dialog.dismiss();
	}

	/**
	 * Does nothing, so the form stays open.
	 */
	@Override
	public void onCancel() {
	}

	/** Kind 15: OK on the failed-save notice of the account form closes the form, as onConfirm. */
	@Override
	public void onFinished() {
		onConfirm();
	}

	/**
	 * For kinds 3, 5, 7, 10, 13 and 16, re-enables the save, confirm or OK button of the form that
	 * made the request, so it can be pressed again. Only kind 3 also prints the stack trace. Kind
	 * 11 and all other kinds do nothing, and every path returns null.
	 */
	@Override
	public Boolean onError(VolleyError error) {
		switch (this.kind) {
			case 3:
				error.printStackTrace();
				((PriceEditor) ((EditPriceClickListener) this.target).owner.target).saveButton.setEnabled(true);
				break;
			case 5:
				((PendingDialogTask) ((DialogButtonListener2) ((ActionHandler) this.target).listener).host.target).confirmButton.setEnabled(true);
				break;
			case 7:
				((PendingDialogTask) ((RetryClickListener) ((ActionHandler) this.target).listener).host.target).confirmButton.setEnabled(true);
				break;
			case 10:
				((RekeningFormState) ((RekeningSaveCallback) this.target).owner.holder.payload).saveButton.setEnabled(true);
				break;
			case 11:
				return null;
			case 13:
				((MaterialButton) ((KolektifDialogState) ((KolektifSaveClickListener) this.target).holder.payload).okButton).setEnabled(true);
				break;
			case 16:
				((RekeningFormState) ((NomorSaveClickListener) this.target).holder.payload).saveButton.setEnabled(true);
				break;
			default:
				return null;
		}
		return null;
	}

	/**
	 * Builds an empty EnumSet for Gson. target must be a ParameterizedType whose first argument is
	 * a Class: EnumSet<Color> yields an empty set of Color. A raw EnumSet, or an argument that is
	 * a wildcard or a type variable, throws JsonIOException.
	 */
	@Override
	public Object construct() {
		Type type = (Type) this.target;
		if (!(type instanceof ParameterizedType)) {
			throw new JsonIOException("Invalid EnumSet type: " + type.toString());
		}
		Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
		if (type2 instanceof Class) {
			return EnumSet.noneOf((Class) type2);
		}
		throw new JsonIOException("Invalid EnumSet type: " + type.toString());
	}

	/**
	 * Each kind parses the JSON into a response wrapper. On success it closes the dialog and
	 * notifies the listener; on failure it posts a UI task carrying the response. Kinds 5, 7, 10
	 * and 13 record parse errors and rethrow them as RuntimeException, while kind 11 and the
	 * default only report them.
	 */
	@Override
	public void onResponse(JSONObject object) {
		switch (this.kind) {
			case 3:
				PriceEditor.handleResponse((PriceEditor) ((EditPriceClickListener) this.target).owner.target, object);
				return;
			case 5: {
				DialogButtonListener2 handler = (DialogButtonListener2) ((ActionHandler) this.target).listener;
				try {
					BaseResponse response = new BaseResponse(object, ((PendingDialogTask) handler.host.target).context);
					// success is a Boolean that is unboxed here, so a null value throws, and the
					// catch turns that into a RuntimeException. On failure the dialog stays open
					// and only the UI task receives the response.
					if ((Boolean) response.success) {
						((PendingDialogTask) handler.host.target).dialog.dismiss();
						((StateCallback) ((PendingDialogTask) handler.host.target).target).onStateChanged((Boolean) response.success);
					} else {
						((Activity) ((PendingDialogTask) handler.host.target).context).runOnUiThread(new UiUpdateTask(this, 22, response));
					}
					return;
				} catch (Exception e) {
					CrashReporter.getInstance().record(e);
					throw new RuntimeException(e);
				}
			}
			case 7: {
				RetryClickListener handler = (RetryClickListener) ((ActionHandler) this.target).listener;
				try {
					BaseResponse response = new BaseResponse(object, ((PendingDialogTask) handler.host.target).context);
					if ((Boolean) response.success) {
						((PendingDialogTask) handler.host.target).dialog.dismiss();
						RekeningSavedListener listener = (RekeningSavedListener) ((PendingDialogTask) handler.host.target).target;
						listener.onRekeningSaved();
					} else {
						((Activity) ((PendingDialogTask) handler.host.target).context).runOnUiThread(new UiUpdateTask(this, 24, response));
					}
					return;
				} catch (Exception e) {
					CrashReporter.getInstance().record(e);
					throw new RuntimeException(e);
				}
			}
			case 10: {
				SaveClickListener handler = ((RekeningSaveCallback) this.target).owner;
				try {
					BaseResponse response = new BaseResponse(object, ((RekeningFormState) handler.holder.payload).context);
					if ((Boolean) response.success) {
						((RekeningFormState) handler.holder.payload).dialog.dismiss();
						RekeningSavedListener listener = (RekeningSavedListener) ((RekeningFormState) handler.holder.payload).listener;
						listener.onRekeningSaved();
					} else {
						((Activity) ((RekeningFormState) handler.holder.payload).context).runOnUiThread(new UiUpdateTask(this, 27, response));
					}
					return;
				} catch (Exception e) {
					CrashReporter.getInstance().record(e);
					throw new RuntimeException(e);
				}
			}
			case 11: {
				Context context = (Context) ((ImageLoadState) this.target).context;
				try {
					BaseResponse response = new ObjectDataResponse(object, context, 2);
					if ((Boolean) response.success) {
						Tools tools = new Tools();
						((Activity) context).runOnUiThread(new ResponseRunnable(this, tools, response, 5));
					} else {
						// A failed response shows the server message as a short toast; exceptions
						// are printed and recorded but not rethrown.
						Toast.makeText(context, (String) response.message, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					CrashReporter.getInstance().record(e);
				}
				return;
			}
			case 13: {
				UiTaskRunnable task = ((KolektifSaveClickListener) this.target).holder;
				try {
					// No success check is made here: whenever parsing succeeds, the sheet closes
					// and the parsed list is passed on.
					ListDataResponse response = new ListDataResponse(object, (Context) ((KolektifDialogState) task.payload).context, 26);
					((SheetDialog) ((KolektifDialogState) task.payload).dialog).dismiss();
					((OnListLoadedListener) ((KolektifDialogState) task.payload).listener).onListLoaded(response.items);
					return;
				} catch (Exception e) {
					CrashReporter.getInstance().record(e);
					throw new RuntimeException(e);
				}
			}
			case 16:
				RekeningFormState.handleSaveResponse((RekeningFormState) ((NomorSaveClickListener) this.target).holder.payload, object);
				return;
			default: {
				// Default kind, where target is the payment detail view model. Success passes the
				// parsed detail to its listener, failure shows an alert with the server message,
				// and exceptions are reported under a fixed label.
				PaymentDetailState viewModel = (PaymentDetailState) this.target;
				try {
					ObjectDataResponse response = new ObjectDataResponse(object, (Application) viewModel.getContext());
					if ((Boolean) response.success) {
						viewModel.detailListener.onDetailLoaded((PaymentDetailModel) response.data);
					} else {
						new AlertDialogHelper(viewModel.getContext(), 2131230849, "Gagal memuat detail", (String) response.message);
					}
				} catch (Exception e) {
					ErrorReporter.report(viewModel.getContext(), "PaymentDetailViewModel GetPaymentDetailRequest()", e);
				}
				return;
			}
		}
	}

	/**
	 * Menu id "1" opens product management and "2" opens payment-method management. Id "3" pushes
	 * the transaction history fragment over android.R.id.content and closes the sheet. Any other
	 * id is ignored.
	 */
	@Override
	public void onItemClick(ListItem menuItem) {
		ToastTask refs = (ToastTask) ((UiActionTask) this.target).target;
		String id = ((PreferenceMenuModel) menuItem.data).getId();
		switch (id) {
			case "1":
				((Context) refs.context).startActivity(new Intent((Context) refs.context, KasirManageProdukActivity.class));
				return;
			case "2":
				((Context) refs.context).startActivity(new Intent((Context) refs.context, KasirManageMethodActivity.class));
				return;
			case "3": {
				PosTransactionFragment fragment = new PosTransactionFragment();
				// The fragment gets a separate class, transaksi.CallbackDispatcher, with kind 23
				// and the same refs.
				fragment.dispatcher = new transaksi.CallbackDispatcher(23, refs);
				FragmentManager fragmentManager = ((AppCompatActivity) refs.context).getSupportFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				transaction.add(android.R.id.content, fragment, null);
				// Adding the transaction to the back stack means Back pops the fragment instead of
				// leaving the activity.
				transaction.addToBackStack("riwayat");
				transaction.commit();
				((SheetDialog) refs.dialog).dismiss();
				return;
			}
			default:
				return;
		}
	}

	/**
	 * Kind 25 appends the held Fragment to the default text; every other kind returns Object's
	 * form unchanged.
	 */
	@Override
	public String toString() {
		switch (this.kind) {
			case 25:
				return super.toString() + "{fragment=" + (Fragment) this.target + "}";
			default:
				return super.toString();
		}
	}
}
