package app.data;

import base.BaseResponse;

import requests.PaymentSheet;

import actions.RequestCallback;
import actions.ResponseRunnable;

import adapters.NomorAdapter;
import app.adapter.OperatorSelectListener;
import app.adapter.RekeningSelectListener;

import loader.LoadOptions;

import callbacks.CallbackHolder;

import holders.ViewRefs;

import lists.ListCallbacks;
import lists.SearchHandler;

import network.JsonResponseListener;
import network.RequestErrorListener;

import listeners.ListLoadedCallback;

import dialogs.AccountDialog;
import dialogs.AccountRequestHandler;
import dialogs.BankPickHandler;
import dialogs.BankSelectListener;
import dialogs.ConfirmListener;
import dialogs.ConfirmRequestHandler;
import dialogs.DialogRunnable;
import dialogs.DialogTask;
import dialogs.FormRequestHandler;
import dialogs.KolektifDialog;
import dialogs.ListResultListener;
import dialogs.NomorListListener;
import app.ui.dialog.OperatorPickerDialog;
import app.ui.dialog.PaymentMethodSelectListener;
import dialogs.PinDialog;
import dialogs.PinSubmitHandler;
import dialogs.PinSuccessListener;
import dialogs.PinVerifyHandler;
import dialogs.RekeningFormDialog;
import dialogs.RekeningPickState;
import app.ui.dialog.RekeningSavedListener;
import dialogs.SaveClickHandler;
import dialogs.SaveRequestHandler;
import dialogs.TopupDialog;
import dialogs.TujuanSearchDialog;
import dialogs.VerifyListener;

import measurement.EventLogger;
import measurement.LogChannel;
import measurement.MeasurementBridge;
import measurement.MeasurementHost;

import fragments.FragmentStateCallback;
import fragments.HostFragment;

import sheets.SheetDialog;

import menu.MenuItemHolder;

import database.CartItem;

import drawable.LazyDrawableResource;

import resource.LoadedResource;
import resource.SheetHolder;

import transcode.ResourceConverter;

import pool.PoolEntry;

import dao.CartDao;

import query.PooledQuery;

import viewmodel.PaymentDetailViewModel;

import picker.PickerRefs;

import crash.CrashReporter;

import util.HexChars;

import text.TextViewHelper;

import alert.MessageDialog;

import buttons.DismissAction;

import history.HistoryFragment;
import history.MessageRunnable;

import ui.UiRunnable;

import form.BankForm;

import compat.CompatActivity;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonIOException;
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
import com.m23.qitakomgrosir.models.responses.GenericResponse;
import com.m23.qitakomgrosir.models.responses.ListResponse;
import com.m23.qitakomgrosir.utils.ErrorReporter;
import com.m23.qitakomgrosir.utils.Tools;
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
public final class CallbackDispatcher implements ListLoadedCallback, JsonResponseListener, NomorListListener, RequestErrorListener, PaymentMethodSelectListener, RekeningSelectListener, ListResultListener, BankSelectListener, ConfirmListener, OperatorSelectListener, ResourceConverter, FragmentStateCallback {
	public final int kind;
	public Object target;

	public CallbackDispatcher(TextView textView) {
		this.kind = 29;
		this.target = new TextViewHelper(textView);
	}

	/**
	 * Pairs a behaviour code with the object that behaviour reads; each callback casts target to
	 * the type its code expects, so a mismatched pair fails with a ClassCastException at callback
	 * time, not here.
	 */
	public CallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 19 starts an empty deque used as a free list by release; kind 20 leaves target null;
	 * every other kind opens the Android keystore.
	 */
	public CallbackDispatcher(int kind) {
		this.kind = kind;
		switch (kind) {
			case 19:
				char[] digits = HexChars.DIGITS;
				this.target = new ArrayDeque(0);
				break;
			case 20:
				break;
			default:
				this.target = null;
				try {
					KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
					// Target is assigned before load, so a failed load still throws rather than
					// leaving a half-built object in use.
					this.target = keyStore;
					keyStore.load(null);
					break;
				} catch (GeneralSecurityException | IOException e) {
					// Keystore failures are rethrown unchecked, so constructing with an unknown
					// kind can throw.
					throw new IllegalStateException(e);
				}
		}
	}

	/**
	 * Kind 12 only hands the list to the UI thread; kind 14 stores it on the dialog and notifies
	 * the callbacks first; all other kinds feed a search dialog.
	 */
	@Override
	public void onListLoaded(ArrayList list) {
		switch (this.kind) {
			case 12:
				((Activity) ((KolektifDialog) ((DialogTask) ((CallbackHolder) this.target).inner).target).context).runOnUiThread(new DialogRunnable(this, 1, list));
				return;
			case 14: {
				CallbackHolder holder = (CallbackHolder) this.target;
				KolektifDialog dialog = (KolektifDialog) ((DialogTask) holder.inner).target;
				dialog.items = list;
				((ListCallbacks) dialog.callbacks).onKolektifLoaded((KolektifListModel) dialog.kolektif, list);
				((Activity) ((KolektifDialog) ((DialogTask) holder.inner).target).context).runOnUiThread(new DialogTask(9, this));
				return;
			}
			default: {
				CallbackHolder holder = (CallbackHolder) this.target;
				TujuanSearchDialog dialog = (TujuanSearchDialog) ((DialogTask) holder.inner).target;
				dialog.results = list;
				CallbackDispatcher callback = (CallbackDispatcher) dialog.callback;
				ViewRefs refs = (ViewRefs) ((DialogTask) ((SearchHandler) callback.target).task).target;
				TujuanTransaksiEditText editText = (TujuanTransaksiEditText) refs.third;
				// The same list instance is shared by the edit text, its adapter and the dialog
				// results, so a later change to one is seen by all.
				editText.nomorList = list;
				NomorAdapter adapter = editText.nomorAdapter;
				adapter.items = list;
				// Loading is cleared before the UI refresh is posted, and the same value is then
				// copied to the dialog's own adapter so both stop showing progress.
				Boolean loading = (Boolean) (adapter.loading = Boolean.FALSE);
				((Activity) refs.first).runOnUiThread(new UiRunnable(callback, 0));
				TujuanSearchDialog current = (TujuanSearchDialog) ((DialogTask) holder.inner).target;
				NomorAdapter currentAdapter = (NomorAdapter) current.adapter;
				currentAdapter.items = (ArrayList) current.results;
				currentAdapter.loading = loading;
				((Activity) current.context).runOnUiThread(new DialogTask(17, this));
				return;
			}
		}
	}

	@Override
	public void onRekeningSelected(PosRekeningModel posRekeningModel) {
		PickerRefs refs = (PickerRefs) this.target;
		RekeningPickState state = (RekeningPickState) refs.state;
		TopupDialog topupDialog = (TopupDialog) state.owner.target;
		// The label joins method name, bank and account name, for example "Transfer - BCA: Budi";
		// the fee argument is zero and the two trailing values are null.
		TopupDialog.applyMethod(topupDialog, state.method.getNama() + " - " + posRekeningModel.getBank() + ": " + posRekeningModel.getNama(), topupDialog.nominal, 0.0d, null, null);
		((SheetDialog) refs.dialog).dismiss();
	}

	/**
	 * Reads every row of the cart table into new CartItem objects; an empty table gives an empty
	 * list, never null.
	 */
	public ArrayList loadCartItems() {
		CartDao cartDao = (CartDao) this.target;
		TreeMap pool = PooledQuery.pool;
		PooledQuery query = null;
		// Reuse a pooled query object when one is free.
		synchronized (pool) {
			// Takes the entry with the smallest key at or above zero and removes it from the pool
			// before use, so no two callers share one query.
			Map.Entry entry = pool.ceilingEntry(0);
			if (entry != null) {
				pool.remove(entry.getKey());
				query = (PooledQuery) entry.getValue();
				query.sql = "SELECT * FROM KasirCart";
			}
		}
		// The pool was empty, so a fresh query is built with the same SQL.
		if (query == null) {
			query = new PooledQuery();
			query.sql = "SELECT * FROM KasirCart";
		}
		((DatabaseController) cartDao.database).beforeQuery();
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
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				CartItem item = new CartItem();
				item.uid = cursor.getInt(uidIndex);
				// Text columns keep SQL NULL as null; numeric columns read through getInt or
				// getFloat, which return zero for NULL.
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
					item.productName = null;
				} else {
					item.productName = cursor.getString(productNameIndex);
				}
				item.quantity = cursor.getInt(quantityIndex);
				item.stock = cursor.getInt(stockIndex);
				item.hargaJual = cursor.getInt(hargaJualIndex);
				item.hargaBeli = cursor.getInt(hargaBeliIndex);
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

	@Override
	public LoadedResource convert(LoadedResource resource, LoadOptions options) {
		Resources resources = (Resources) this.target;
		// A null resource yields null rather than a wrapper around nothing.
		if (resource == null) {
			return null;
		}
		return new LazyDrawableResource(resources, resource);
	}

	@Override
	public void onPaymentMethodSelected(PaymentMethodModel model) {
		TopupDialog topupDialog = (TopupDialog) ((ListCallbacks) this.target).target;
		// Id "-1" marks the entry that clears the method, so no payment sheet is built for it.
		if (model.getId().equals("-1")) {
			TopupDialog.selectMethod(topupDialog, -1);
			return;
		}
		ArrayList items = new ArrayList();
		// The sheet lists the top-up amount and then the admin fee for the chosen method, both
		// based on the same nominal value.
		items.add(PaymentItemModel.newTopupItem(topupDialog.context, String.valueOf(topupDialog.nominal)));
		items.add(PaymentItemModel.newAdminItem(topupDialog.context, model, String.valueOf(topupDialog.nominal)));
		new PaymentSheet(topupDialog.context, items, new CallbackHolder(this, 24, model)).show();
	}

	@Override
	public void onOperatorSelected(OperatorModel operatorModel) {
		OperatorPickerDialog operatorPickerDialog = (OperatorPickerDialog) this.target;
		// The listener is told before the picker closes, so it still sees the picker's selection
		// target.
		operatorPickerDialog.selectListener.onOperatorChosen(operatorModel, operatorPickerDialog.selectTarget);
		operatorPickerDialog.close();
	}

	@Override
	public void onBankSelected(String code, String name) {
		BankPickHandler handler = (BankPickHandler) this.target;
		((TextInputLayout) ((BankForm) handler.task.target).bankInput).getEditText().setText(code + " - " + name);
		BankForm bankForm = (BankForm) handler.task.target;
		bankForm.bankCode = code;
		bankForm.bankName = name;
	}

	/**
	 * Clears key and value before returning the entry to the free list so pooled entries hold no
	 * old references; synchronized because the deque is shared.
	 */
	public synchronized void release(PoolEntry entry) {
		entry.key = null;
		entry.value = null;
		((ArrayDeque) this.target).offer(entry);
	}

	public void logEvent(int level, String message, List args, boolean flagged, boolean alternate) {
		MeasurementHost host = (MeasurementHost) ((MeasurementBridge) this.target).host;
		// Levels are 1-based: level 1 maps to level1, 2 to the level2 group, 4 to level4, 5 to the
		// level5 group, and 3 or any other value to otherLevel.
		int index = level - 1;
		LogChannel channel;
		if (index != 0) {
			if (index != 1) {
				if (index != 3) {
					if (index != 4) {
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
		// Only one to three arguments are passed through; zero or more than three log the message
		// alone, dropping the arguments.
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
			// Note the argument order differs here: arguments come before the message for the one
			// and two argument forms.
			channel.logTwoArgs(args.get(0), args.get(1), message);
			return;
		}
		channel.logOneArg(args.get(0), message);
	}

	public EventLogger getLogger() {
		EventLogger logger = MeasurementHost.getInstance((Service) this.target, null, null).logger;
		MeasurementHost.checkInitialized(logger);
		return logger;
	}

	@Override
	public void onConfirm() {
		((RekeningFormDialog) this.target).dialog.dismiss();
	}

	@Override
	public void onCancel() {
	}

	@Override
	public Boolean onError(VolleyError error) {
		// On a request error, the matching dialog's submit button is re-enabled so the user can
		// retry; kinds 11 and the default do nothing. The result is always null.
		switch (this.kind) {
			case 3:
				error.printStackTrace();
				((AccountDialog) ((AccountRequestHandler) this.target).task.target).submitButton.setEnabled(true);
				break;
			case 5:
				((PinDialog) ((PinVerifyHandler) ((RequestCallback) this.target).target).task.target).submitButton.setEnabled(true);
				break;
			case 7:
				((PinDialog) ((PinSubmitHandler) ((RequestCallback) this.target).target).task.target).submitButton.setEnabled(true);
				break;
			case 10:
				((RekeningFormDialog) ((SaveRequestHandler) this.target).clickHandler.task.target).saveButton.setEnabled(true);
				break;
			case 11:
				return null;
			case 13:
				((MaterialButton) ((PaymentSheet) ((ConfirmRequestHandler) this.target).task.target).payButton).setEnabled(true);
				break;
			case 16:
				((RekeningFormDialog) ((FormRequestHandler) this.target).task.target).saveButton.setEnabled(true);
				break;
			default:
				return null;
		}
		return null;
	}

	@Override
	public Object createInstance() {
		Type type = (Type) this.target;
		// Only a generic type such as EnumSet<Color> carries the element class; a raw EnumSet or a
		// wildcard argument cannot be built and throws.
		if (!(type instanceof ParameterizedType)) {
			throw new JsonIOException("Invalid EnumSet type: " + type.toString());
		}
		Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
		if (type2 instanceof Class) {
			return EnumSet.noneOf((Class) type2);
		}
		throw new JsonIOException("Invalid EnumSet type: " + type.toString());
	}

	@Override
	public void onResponse(JSONObject object) {
		switch (this.kind) {
			case 3:
				AccountDialog.handleResponse((AccountDialog) ((AccountRequestHandler) this.target).task.target, object);
				return;
			case 5: {
				PinVerifyHandler handler = (PinVerifyHandler) ((RequestCallback) this.target).target;
				try {
					BaseResponse response = new BaseResponse(object, ((PinDialog) handler.task.target).context);
					// On success the dialog is dismissed before the listener runs; on failure the
					// server message is shown on the UI thread and the dialog stays open.
					if ((Boolean) response.success) {
						((PinDialog) handler.task.target).dialog.dismiss();
						((VerifyListener) ((PinDialog) handler.task.target).listener).onVerified((Boolean) response.success);
					} else {
						((Activity) ((PinDialog) handler.task.target).context).runOnUiThread(new MessageRunnable(this, 22, response));
					}
					return;
				} catch (Exception e) {
					CrashReporter.getInstance().record(e);
					throw new RuntimeException(e);
				}
			}
			case 7: {
				PinSubmitHandler handler = (PinSubmitHandler) ((RequestCallback) this.target).target;
				try {
					BaseResponse response = new BaseResponse(object, ((PinDialog) handler.task.target).context);
					if ((Boolean) response.success) {
						((PinDialog) handler.task.target).dialog.dismiss();
						PinSuccessListener listener = (PinSuccessListener) ((PinDialog) handler.task.target).listener;
						listener.onSuccess();
					} else {
						((Activity) ((PinDialog) handler.task.target).context).runOnUiThread(new MessageRunnable(this, 24, response));
					}
					return;
				} catch (Exception e) {
					CrashReporter.getInstance().record(e);
					throw new RuntimeException(e);
				}
			}
			case 10: {
				SaveClickHandler handler = ((SaveRequestHandler) this.target).clickHandler;
				try {
					BaseResponse response = new BaseResponse(object, ((RekeningFormDialog) handler.task.target).context);
					if ((Boolean) response.success) {
						((RekeningFormDialog) handler.task.target).dialog.dismiss();
						RekeningSavedListener listener = (RekeningSavedListener) ((RekeningFormDialog) handler.task.target).savedListener;
						listener.onSaved();
					} else {
						((Activity) ((RekeningFormDialog) handler.task.target).context).runOnUiThread(new MessageRunnable(this, 27, response));
					}
					return;
				} catch (Exception e) {
					CrashReporter.getInstance().record(e);
					throw new RuntimeException(e);
				}
			}
			case 11: {
				Context context = (Context) ((PickerRefs) this.target).context;
				try {
					BaseResponse response = new GenericResponse(object, context, 2);
					if ((Boolean) response.success) {
						Tools tools = new Tools();
						((Activity) context).runOnUiThread(new ResponseRunnable(this, tools, response, 5));
					} else {
						Toast.makeText(context, (String) response.message, 0).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					CrashReporter.getInstance().record(e);
				}
				return;
			}
			case 13: {
				DialogTask task = ((ConfirmRequestHandler) this.target).task;
				try {
					ListResponse response = new ListResponse(object, (Context) ((PaymentSheet) task.target).context, 26);
					((SheetDialog) ((PaymentSheet) task.target).dialog).dismiss();
					((ListResultListener) ((PaymentSheet) task.target).listener).onListLoaded(response.items);
					return;
				} catch (Exception e) {
					CrashReporter.getInstance().record(e);
					throw new RuntimeException(e);
				}
			}
			case 16:
				RekeningFormDialog.handleResponse((RekeningFormDialog) ((FormRequestHandler) this.target).task.target, object);
				return;
			default: {
				PaymentDetailViewModel viewModel = (PaymentDetailViewModel) this.target;
				try {
					GenericResponse response = new GenericResponse(object, viewModel.getContext());
					if ((Boolean) response.success) {
						viewModel.detailListener.onDetailLoaded((PaymentDetailModel) response.data);
					} else {
						new MessageDialog(viewModel.getContext(), 2131230849, "Gagal memuat detail", (String) response.message, new DismissAction(18));
					}
				} catch (Exception e) {
					ErrorReporter.report(viewModel.getContext(), "PaymentDetailViewModel GetPaymentDetailRequest()", e);
				}
				return;
			}
		}
	}

	@Override
	public void onMenuItemClick(MenuItemHolder menuItem) {
		ViewRefs refs = (ViewRefs) ((SheetHolder) this.target).refs;
		String id = ((PreferenceMenuModel) menuItem.item).getId();
		// Ids "1" and "2" open management screens; "3" pushes the history fragment over the
		// content area and closes the sheet; any other id is ignored.
		switch (id) {
			case "1":
				((Context) refs.second).startActivity(new Intent((Context) refs.second, KasirManageProdukActivity.class));
				return;
			case "2":
				((Context) refs.second).startActivity(new Intent((Context) refs.second, KasirManageMethodActivity.class));
				return;
			case "3": {
				HistoryFragment fragment = new HistoryFragment();
				fragment.listener = new ListCallbacks(23, refs);
				FragmentManager fragmentManager = ((CompatActivity) refs.second).supportFragments();
				BackStackRecord transaction = new BackStackRecord(fragmentManager);
				// Transition 4097 is the fragment open transition constant used by the support
				// library.
				transaction.mTransition = 4097;
				transaction.doAddOp(android.R.id.content, fragment, null, 1);
				transaction.addToBackStack("riwayat");
				// Committed without allowing state loss, so this throws if the activity has
				// already saved its state.
				transaction.commitInternal(false);
				((SheetDialog) refs.first).dismiss();
				return;
			}
			default:
				return;
		}
	}

	@Override
	public String toString() {
		switch (this.kind) {
			case 25:
				// Only kind 25 adds the fragment to the text.
				return super.toString() + "{fragment=" + (HostFragment) this.target + "}";
			default:
				return super.toString();
		}
	}
}
