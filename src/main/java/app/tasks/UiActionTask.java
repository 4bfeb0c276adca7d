/*
 * Runs one UI action on the main thread, chosen by an integer kind and applied to a single target
 * object that run() casts to the type that kind expects. The actions are: draining a reference
 * queue, refreshing list adapters and totals, binding a loaded product card, rebuilding a two-tab
 * pager, stepping an auto-scroll animation one frame at a time, or building and showing one of
 * many dialogs and bottom sheets. Listener objects for those dialogs are created with this task,
 * so they reach the dialog's owner through the task's target. A mismatch between kind and target
 * fails with ClassCastException at the first cast. Most dialog branches follow the same order:
 * create the dialog, set its layout, look up views into the target's fields, style them, fill in
 * values, attach listeners, and call show() only if the Activity context is not destroyed.
 */
package app.tasks;

import app.adapter.CheckItemAdapter;
import app.adapter.FragmentTabAdapter;
import app.adapter.MultiTypeAdapter;
import app.adapter.PreferenceMenuAdapter;

import app.alert.AlertDialogHelper;

import app.binding.AbstractTujuanBinding;
import app.binding.TujuanFormBinding;


import app.cache.ReferenceTracker;

import app.handler.OmniProdukCallback;

import app.callback2.ActivityHolder;
import transaksi.CallbackDispatcher;
import app.callback2.KolektifBayarClickListener;
import app.callback2.MenuCategoryFragment;
import app.callback2.OperatorFragment;
import app.callback2.OperatorListFragment2;
import app.callback2.ProductPickFragment;
import app.callback2.SidompulProdukFragment;
import app.callback2.SimpleProdukFragment;
import app.callback2.TransaksiClickListener;
import app.callback2.TransaksiSelectionFragment;

import app.cart.CartItem;
import app.callbacks.ActionCallback;
import app.filter.TransactionFilterDialog;
import helpers.EditTextHelper;

import app.history.ActionDispatcher;
import app.history.HistoryBaseFragment;

import app.listeners.FilterTextWatcher;
import app.listeners.ItemList;

import toast.ToastTask;
import androidx.lifecycle.ViewModelProvider;

import app.scroll.ListAutoScroller;
import app.scroll.ScrollRamp;

import sections.ListItem;
import app.sheets.SheetDialog;
import app.state.StateHolder;

import app.ui.dialog.BottomSheetShowListener;
import app.ui.dialog.DialogButtonListener;
import app.ui.dialog.DialogButtonListener2;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.DismissListener;
import app.ui.dialog.EditPriceClickListener;
import app.ui.dialog.FilterDialogClickListener;
import app.ui.dialog.KeypadClickListener;
import app.ui.dialog.KeypadClickListener2;
import app.ui.dialog.ModelRegistry;
import app.ui.dialog.PayClickListener;
import app.ui.dialog.PaymentCalculator;
import app.ui.dialog.PendingDialogTask;
import app.ui.dialog.PriceEditor;
import app.ui.dialog.PriceKeypad;
import app.ui.dialog.PrintDialogClickListener;
import app.ui.dialog.QuantityClickListener;
import app.ui.dialog.QuickAmountClickListener;
import app.ui.dialog.RetryClickListener;

import app.ui2.BarcodeInputFragment;
import app.ui2.CheckoutFragment;

import app.view.ViewRegistry;

import viewmodel.TransactionFilter;
import viewmodel.TujuanViewModel;

import api.BaseRequest;

import com.m23.qitakomgrosir.utils.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;
import com.m23.qitakomgrosir.models.objects.PosMethodModel;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuKategoriModel;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuModel;

import java.lang.ref.ReferenceQueue;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Instances never change after construction, so a single task can be reposted or handed to several
 * listeners. Kind 12 does this: it reposts itself on every animation frame until the scroll stops.
 */
public final class UiActionTask implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases. Any other value falls to
     * the default branch, which expects a PendingDialogTask whose extra is a PosMethodModel or
     * null.
     */
    public final int kind;

    /**
     * The object the action works on. Its runtime type must match what the chosen kind casts it
     * to: for example a PriceEditor for 18, a TransactionFilterDialog for 20 and a PriceKeypad for
     * 25.
     */
    public final Object target;

    /** The same object under the name the reply handlers read it by (transaksi.CallbackDispatcher). */
    public final Object payload;

    /**
     * Stores the same reference in target and payload, so the two fields are always identical for
     * every instance.
     */
    public UiActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = target;
    }

    @Override
    public final void run() {
        // Every case ends in return, so no case falls into the next one. The exception is case 0,
        // which stays in its loop and never leaves the switch.
        switch (this.kind) {
            case 0:
                ReferenceTracker tracker = (ReferenceTracker) this.target;
                // Calling getClass() dereferences the tracker, so a null target throws
                // NullPointerException here, before the loop starts.
                tracker.getClass();
                // There is no exit from this loop, so the thread running a kind-0 task is taken up
                // for as long as it runs. An interrupt only restores the thread's interrupt flag,
                // and the loop goes round again.
                while(true) {
                    try {
                        // ReferenceQueue.remove() blocks until the garbage collector enqueues a
                        // reference. The cast assumes that only TrackedReference instances were
                        // registered with the tracker's queue. Each dequeued reference is then
                        // passed to the tracker for its own cleanup.
                        TrackedReference reference = (TrackedReference) ((ReferenceQueue) tracker.referenceQueue).remove();
                        tracker.cleanUpReference(reference);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            // Redraws the operator list of the fragment held by an OmniProdukCallback.
            // notifyDataSetChanged rebinds every visible row, because no item positions are known
            // here.
            case 1:
                ((OperatorFragment) ((OmniProdukCallback) this.target).fragment).operatorAdapter.notifyDataSetChanged();
                return;
            // Does the same refresh as kind 1, but reaches the operator fragment through an
            // ActionDispatcher's target instead.
            case 2:
                ((OperatorListFragment2) ((ActionDispatcher) this.target).target).operatorAdapter.notifyDataSetChanged();
                return;
            // Kinds 3, 4 and 5 only recompute the total text of a TransaksiSelectionFragment. They
            // differ only in which wrapper object holds the fragment.
            case 3:
                TransaksiSelectionFragment.updateTotalText((TransaksiSelectionFragment) ((ActionDispatcher) this.target).target);
                return;
            case 4:
                TransaksiSelectionFragment.updateTotalText(((KolektifBayarClickListener) this.target).fragment);
                return;
            case 5:
                TransaksiSelectionFragment.updateTotalText(((KolektifBayarClickListener) this.target).fragment);
                return;
            // Refreshes the whole selection screen after the list changes. It redraws the rows and
            // sets the counter to "selected/total". For example, 12 entries in tujuanList and a
            // countText of 40 give "12/40". It also shows the number chosen and updates the total.
            case 6:
                TransaksiSelectionFragment fragment4 = (TransaksiSelectionFragment) this.target;
                fragment4.adapter.notifyDataSetChanged();
                fragment4.selectionText.setText(String.valueOf(fragment4.tujuanList.size()) + "/" + fragment4.countText);
                fragment4.selectedCountText.setText(String.valueOf(fragment4.jumlahDipilih));
                TransaksiSelectionFragment.updateTotalText(fragment4);
                // The filter field is shown, and given a FilterTextWatcher of kind 8, only when
                // items holds exactly three entries. Any other size leaves the filter layout as it
                // was. The watcher is added on every run where that size is three.
                if (fragment4.items.size() == 3) {
                    fragment4.filterLayout.setVisibility(View.VISIBLE);
                    fragment4.filterLayout.getEditText().addTextChangedListener(new FilterTextWatcher(8, fragment4));
                    return;
                }
                return;
            case 7:
                // Binds a product card once its data has arrived. It stops and removes the
                // shimmer, then clears the backgrounds that were set on the image, name,
                // description and price views while the card was loading.
                ActivityHolder holder2 = (ActivityHolder) ((CallbackDispatcher) this.target).payload;
                holder2.requestTarget.stopShimmer();
                holder2.requestTarget.setShimmer(null);
                holder2.productImage.setBackground(null);
                holder2.productName.setBackground(null);
                holder2.descText.setBackground(null);
                holder2.priceText.setBackground(null);
                // For products whose jenisproduk is 3, the action text takes the menu model's
                // button text. Other products keep whatever the action text already showed.
                if (holder2.product.getJenisproduk() == 3) {
                    holder2.actionText.setText(holder2.menuModel.getTombol_text());
                }
                holder2.productName.setText(holder2.product.getNamaproduk());
                holder2.descText.setText(holder2.product.getDeskripsi());
                // Glide loads the menu image URL into the product image. The same drawable
                // resource is used both while the image loads and when it fails. String.valueOf
                // turns a null URL into the text "null" rather than passing null to Glide.
                Glide.with(holder2.context).load(String.valueOf(holder2.menuModel.getImgurl())).placeholder(2131231026).error(2131231026).into(holder2.productImage);
                // A price is shown only for products whose type is not 3 and whose harga is
                // nonzero. All other products hide the price, the old price and the discount badge
                // in the else branch.
                if (holder2.product.getJenisproduk() != 3 && holder2.product.getHarga() != 0) {
                    holder2.priceText.setText("Rp. " + AppUtils.formatNumber(holder2.product.getHarga()));
                    holder2.priceText.setVisibility(View.VISIBLE);
                    try {
                        // For a promo product with harga 10000 and hargapromo 8500, priceText
                        // becomes "Rp. " plus the formatted 8500, and oldPriceText shows the
                        // formatted 10000. An extra paint flag is ORed into the old price text's
                        // existing flags, and both the old price and the badge become visible.
                        if (holder2.product.getPromo()) {
                            holder2.priceText.setText("Rp. " + AppUtils.formatNumber(holder2.product.getHargapromo()));
                            holder2.oldPriceText.setText(AppUtils.formatNumber(holder2.product.getHarga()));
                            TextView textView2 = holder2.oldPriceText;
                            textView2.setPaintFlags(textView2.getPaintFlags() | 16);
                            holder2.oldPriceText.setVisibility(View.VISIBLE);
                            holder2.discountBadge.setVisibility(View.VISIBLE);
                            return;
                        }
                        holder2.oldPriceText.setVisibility(View.GONE);
                        holder2.discountBadge.setVisibility(View.GONE);
                        return;
                    } catch (Exception e2) {
                        holder2.oldPriceText.setVisibility(View.GONE);
                        holder2.discountBadge.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    holder2.priceText.setVisibility(View.GONE);
                    holder2.oldPriceText.setVisibility(View.GONE);
                    holder2.discountBadge.setVisibility(View.GONE);
                    return;
                }
            // Rebuilds the two-tab pager from scratch. Setting the adapter to null first detaches
            // the previous adapter before a new FragmentTabAdapter is created on the child
            // fragment manager.
            case 8:
                MenuCategoryFragment fragment3 = (MenuCategoryFragment) this.target;
                fragment3.viewPager.setAdapter(null);
                FragmentManager childFragmentManager = fragment3.getChildFragmentManager();
                FragmentTabAdapter adapter = new FragmentTabAdapter(childFragmentManager, 0);
                adapter.addFragment(new CheckoutFragment(), fragment3.q().getString(2131952215));
                KategoriMenuModel menu2 = fragment3.menu;
                // The barcode tab gets the fragment's menu model as a Parcelable argument under
                // the key "menu". A fragment reading its arguments must use that same key.
                BarcodeInputFragment barcodeInputFragment = new BarcodeInputFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("menu", menu2);
                barcodeInputFragment.setArguments(arguments);
                adapter.addFragment(barcodeInputFragment, fragment3.q().getString(2131951866));
                // With only two pages, an offscreen limit of 1 keeps both tab fragments alive
                // while either one is showing.
                fragment3.viewPager.setOffscreenPageLimit(1);
                fragment3.viewPager.setAdapter(adapter);
                return;
            // Kinds 9, 10 and 11 repoint a list dialog at the fragment's current list and redraw
            // it. They assume the helper's label is already a CheckItemAdapter, as kind 22 builds
            // it. If label is still null, the field write throws NullPointerException.
            case 9:
                ProductPickFragment fragment2 = (ProductPickFragment) this.target;
                DialogHelper helper4 = fragment2.sectionAdapter;
                ArrayList checkedItems = fragment2.checkedItems;
                // The helper and its adapter are given the same ArrayList reference. Later changes
                // to that list are therefore seen by both, but they need another
                // notifyDataSetChanged before they appear on screen.
                helper4.items = checkedItems;
                ((CheckItemAdapter) helper4.label).items = checkedItems;
                ((CheckItemAdapter) helper4.label).notifyDataSetChanged();
                return;
            case 10:
                SidompulProdukFragment fragment = (SidompulProdukFragment) this.target;
                DialogHelper helper3 = fragment.filterDialog;
                ArrayList sectionItems = fragment.sectionItems;
                helper3.items = sectionItems;
                ((CheckItemAdapter) helper3.label).items = sectionItems;
                ((CheckItemAdapter) helper3.label).notifyDataSetChanged();
                return;
            case 11:
                SimpleProdukFragment fragment32 = (SimpleProdukFragment) this.target;
                DialogHelper helper242 = fragment32.produkAdapter;
                ArrayList selectedItems = fragment32.selectedItems;
                helper242.items = selectedItems;
                ((CheckItemAdapter) helper242.label).items = selectedItems;
                ((CheckItemAdapter) helper242.label).notifyDataSetChanged();
                return;
            // Runs one frame of automatic list scrolling. A frame does nothing once animating is
            // false, and that also ends the chain of reposts.
            case 12:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                View targetView = autoScroller.targetView;
                ScrollRamp ramp = autoScroller.ramp;
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp at the current animation time. stopTime -1
                    // means no stop has been requested, deltaTime starts equal to startTime so the
                    // first frame's elapsed time is near zero, and stopValue is set to 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1;
                        ramp.deltaTime = ramp.startTime;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling continues only while no stop has been requested, or the ramp-down
                    // period after stopTime has not yet passed, and only while shouldAnimate()
                    // agrees. When either check fails, the else path clears animating.
                    if ((ramp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= ramp.stopTime + ramp.rampDownDuration) && autoScroller.shouldAnimate()) {
                        // On the first frame after a cancel request, this sends the target view
                        // one synthetic MotionEvent at coordinates 0,0, timed at the current
                        // uptime. It then recycles the event to return it to the shared pool.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A deltaTime of 0 means the ramp was never started. The reset branch
                        // above is what gives it a nonzero value.
                        if (ramp.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        // Reads the ramp value for the current time, then stores that time as
                        // deltaTime. The next frame's elapsed time is therefore measured from this
                        // frame, not from the start.
                        float rampValue = ramp.getValueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - ramp.deltaTime;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        // Scroll by the ramped velocity, then schedule the next frame.
                        int scrollDelta = (int) (elapsed * (rampValue * 4.0f + -4.0f * rampValue * rampValue) * ramp.velocity);
                        autoScroller.listView.scrollListBy(scrollDelta);
                        WeakHashMap viewMap = ViewRegistry.viewMap;
                        // Reposting this same task on the next animation frame is what keeps the
                        // loop running. No new task object is created per frame.
                        targetView.postOnAnimation(this);
                        return;
                    }
                    // Clearing the flag stops further frames. A new scroll has to set animating
                    // again and post this task again.
                    autoScroller.animating = false;
                    return;
                }
                return;
            case 13:
                ((StateHolder) this.target).setState(0);
                return;
            case 14:
                // Kinds 14 and 15 build an authentication-error AlertDialogHelper from a context.
                // Kind 14 takes the context from a BaseRequest, kind 15 from an
                // OmniProdukCallback. The helper is not stored here.
                Context context5 = ((BaseRequest) this.target).context;
                new AlertDialogHelper(context5, 2131230849, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
                return;
            case 15:
                new AlertDialogHelper((Context) ((OmniProdukCallback) this.target).context, 2131230849, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
                return;
            case 16:
                ((PriceEditor) ((UiActionTask) ((CallbackDispatcher) this.target).payload).target).updateHargaText();
                return;
            case 17:
                // Reaches the PriceEditor through an app.data.CallbackDispatcher, then its
                // EditPriceClickListener, then that listener's owner task. It refreshes the type
                // text before the price text.
                app.data.CallbackDispatcher actionCallback = (app.data.CallbackDispatcher) this.target;
                ((PriceEditor) ((EditPriceClickListener) actionCallback.target).owner.target).updateJenisText();
                ((PriceEditor) ((EditPriceClickListener) actionCallback.target).owner.target).updateHargaText();
                return;
            case 18:
                // Builds and shows the price-edit sheet for one product. The steps are: inflate
                // the binding, get the view model, seed the price, build the dialog, find the
                // views, fill in the values, add the two pricing options, wire the buttons and
                // show.
                PriceEditor priceEditor = (PriceEditor) this.target;
                // The binding is inflated without a parent. Its root view, g, becomes the dialog's
                // content further down.
                priceEditor.optionsAdapter = (AbstractTujuanBinding) DataBindingUtil.inflate(LayoutInflater.from(priceEditor.context), 2131558496, null, false);
                ((PriceEditor) this.target).priceField = (TujuanViewModel) new ViewModelProvider((ViewModelStoreOwner) ((PriceEditor) this.target).context).get(TujuanViewModel.class);
                ((PriceEditor) this.target).product.getHarga();
                ((PriceEditor) this.target).priceField.getClass();
                // The view model's price is seeded with harga_jual when it is nonzero, and falls
                // back to harga otherwise. With harga 10000 and harga_jual 0 the value is "10000".
                // With harga_jual 12000 it is "12000". The observer registered next uses the
                // editor's context as its lifecycle owner.
                if (((PriceEditor) this.target).product.getHarga_jual() != 0) {
                    ((PriceEditor) this.target).priceField.price.setValue(String.valueOf(((PriceEditor) this.target).product.getHarga_jual()));
                } else {
                    ((PriceEditor) this.target).priceField.price.setValue(String.valueOf(((PriceEditor) this.target).product.getHarga()));
                }
                ((PriceEditor) this.target).priceField.price.observe((LifecycleOwner) ((PriceEditor) this.target).context, new CallbackDispatcher(20, this));
                ((PriceEditor) this.target).dialog = new SheetDialog(((PriceEditor) this.target).context, 2132017443);
                // Links the view model into the binding. The dirty flag is set while holding the
                // binding's own monitor, so it uses the same lock as any other code that
                // synchronizes on that binding.
                AbstractTujuanBinding abstractTujuanBinding = ((PriceEditor) this.target).optionsAdapter;
                TujuanViewModel tujuanViewModel = ((PriceEditor) this.target).priceField;
                TujuanFormBinding tujuanFormBinding = (TujuanFormBinding) abstractTujuanBinding;
                tujuanFormBinding.mViewModel = tujuanViewModel;
                synchronized(tujuanFormBinding) {
                    tujuanFormBinding.mDirtyFlags |= 2L;
                }
                tujuanFormBinding.v(9);
                tujuanFormBinding.N();
                ((PriceEditor) this.target).optionsAdapter.setLifecycleOwner((LifecycleOwner) ((PriceEditor) this.target).dialog.getOwnerActivity());
                ((PriceEditor) this.target).dialog.setContentView(((PriceEditor) this.target).optionsAdapter.g);
                ((PriceEditor) this.target).priceText = (TextView) ((PriceEditor) this.target).dialog.findViewById(2131362802);
                ((PriceEditor) this.target).priceInputLayout = (TextInputLayout) ((PriceEditor) this.target).dialog.findViewById(2131362277);
                ((PriceEditor) this.target).priceLayout = (TextInputLayout) ((PriceEditor) this.target).dialog.findViewById(2131362272);
                ((PriceEditor) this.target).secondaryLayout = (TextInputLayout) ((PriceEditor) this.target).dialog.findViewById(2131362273);
                ((PriceEditor) this.target).saveButton = (MaterialButton) ((PriceEditor) this.target).dialog.findViewById(2131362098);
                ((PriceEditor) this.target).cancelButton = (MaterialButton) ((PriceEditor) this.target).dialog.findViewById(2131362095);
                ((PriceEditor) this.target).cardView = (MaterialCardView) ((PriceEditor) this.target).dialog.findViewById(2131362011);
                ((PriceEditor) this.target).jenisText = (TextView) ((PriceEditor) this.target).dialog.findViewById(2131362776);
                ((PriceEditor) this.target).priceText.setText(((PriceEditor) this.target).product.getNamaproduk());
                AppUtils.styleTextInputLayout(((PriceEditor) this.target).context, ((PriceEditor) this.target).priceLayout);
                AppUtils.styleTextInputLayout(((PriceEditor) this.target).context, ((PriceEditor) this.target).priceLayout);
                // The price layouts and the save button get the shared AppUtils styling before
                // their text is filled in.
                AppUtils.styleTextInputLayout(((PriceEditor) this.target).context, ((PriceEditor) this.target).priceInputLayout);
                AppUtils.styleButton(((PriceEditor) this.target).context, ((PriceEditor) this.target).saveButton);
                // The editable selling-price field follows the same harga_jual-or-harga rule as
                // the view model. Objects.requireNonNull throws if the layout has no EditText.
                if (((PriceEditor) this.target).product.getHarga_jual() != 0) {
                    Objects.requireNonNull(((PriceEditor) this.target).secondaryLayout.getEditText()).setText(String.valueOf(((PriceEditor) this.target).product.getHarga_jual()));
                } else {
                    Objects.requireNonNull(((PriceEditor) this.target).secondaryLayout.getEditText()).setText(String.valueOf(((PriceEditor) this.target).product.getHarga()));
                }
                // The other field always shows the base harga, whatever the selling price is.
                Objects.requireNonNull(((PriceEditor) this.target).priceLayout.getEditText()).setText(String.valueOf(((PriceEditor) this.target).product.getHarga()));
                // Moves the cursor to the end of the selling-price text, so typing appends to the
                // prefilled value.
                Objects.requireNonNull(((PriceEditor) this.target).secondaryLayout.getEditText()).setSelection(((PriceEditor) this.target).secondaryLayout.getEditText().getText().length());
                ((PriceEditor) this.target).secondaryLayout.getEditText().requestFocus();
                ((PriceEditor) this.target).options.add(new ItemCheckModel(0, ((PriceEditor) this.target).product.getJenis_harga_jual() == 0, ((PriceEditor) this.target).context.getString(2131951840), ((PriceEditor) this.target).context.getString(2131951841)));
                ((PriceEditor) this.target).options.add(new ItemCheckModel(1, ((PriceEditor) this.target).product.getJenis_harga_jual() == 1, ((PriceEditor) this.target).context.getString(2131951843), ((PriceEditor) this.target).context.getString(2131951844)));
                ((PriceEditor) this.target).cardView.setOnClickListener(new EditPriceClickListener(this, 0));
                ((PriceEditor) this.target).saveButton.setOnClickListener(new EditPriceClickListener(this, 1));
                ((PriceEditor) this.target).updateHargaText();
                ((PriceEditor) this.target).updateJenisText();
                ((PriceEditor) this.target).cancelButton.setOnClickListener(new EditPriceClickListener(this, 2));
                // The dialog is shown only for a live Activity, and the cast assumes the context
                // is one. When the Activity is destroyed, everything above is still built but
                // never displayed.
                if (((PriceEditor) this.target).context != null && !((Activity) ((PriceEditor) this.target).context).isDestroyed()) {
                    EditTextHelper.prepareWindow(0, ((PriceEditor) this.target).dialog.getWindow());
                    ((PriceEditor) this.target).dialog.show();
                    return;
                }
                return;
            case 19:
                // Builds a general alert dialog from the helper's arguments: arg1 is the icon
                // drawable, arg2 the title and arg3 the message. The two buttons get
                // DialogButtonListener codes 0 and 1 through this task.
                AlertDialogHelper alertDialogHelper = (AlertDialogHelper) this.target;
                Context context = (Context) alertDialogHelper.context;
                alertDialogHelper.dialog = new Dialog(context);
                ((Dialog) alertDialogHelper.dialog).setContentView(2131558497);
                alertDialogHelper.view2 = (ImageView) ((Dialog) alertDialogHelper.dialog).findViewById(2131362097);
                alertDialogHelper.view4 = (TextView) ((Dialog) alertDialogHelper.dialog).findViewById(2131362099);
                alertDialogHelper.view3 = (TextView) ((Dialog) alertDialogHelper.dialog).findViewById(2131362100);
                alertDialogHelper.view5 = (MaterialButton) ((Dialog) alertDialogHelper.dialog).findViewById(2131361942);
                alertDialogHelper.view6 = (MaterialButton) ((Dialog) alertDialogHelper.dialog).findViewById(2131361918);
                ((TextView) alertDialogHelper.view4).setText((String) alertDialogHelper.arg2);
                ((TextView) alertDialogHelper.view3).setText((String) alertDialogHelper.arg3);
                ((ImageView) alertDialogHelper.view2).setImageDrawable((Drawable) alertDialogHelper.arg1);
                ((MaterialButton) alertDialogHelper.view5).setOnClickListener(new DialogButtonListener(this, 0));
                ((MaterialButton) alertDialogHelper.view6).setOnClickListener(new DialogButtonListener(this, 1));
                // The dialog is shown only when the context is present and the Activity is not
                // destroyed. Otherwise the built dialog is dropped.
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.prepareWindow(0, ((Dialog) alertDialogHelper.dialog).getWindow());
                    ((Dialog) alertDialogHelper.dialog).show();
                    return;
                }
                return;
            case 20:
                // Builds the transaction-filter sheet and prefills it from the saved
                // TransactionFilter. The date field is clickable and gets
                // FilterDialogClickListener code 0, save gets code 1 and cancel gets code 2.
                TransactionFilterDialog filterDialog = (TransactionFilterDialog) this.target;
                Context context2 = (Context) filterDialog.context;
                filterDialog.dialog = new SheetDialog(context2, 2132017443);
                ((SheetDialog) filterDialog.dialog).setContentView(2131558498);
                TextView textView5 = (TextView) ((SheetDialog) filterDialog.dialog).findViewById(2131362828);
                filterDialog.dateLayout = (TextInputLayout) ((SheetDialog) filterDialog.dialog).findViewById(2131362297);
                filterDialog.nomorLayout = (TextInputLayout) ((SheetDialog) filterDialog.dialog).findViewById(2131362299);
                filterDialog.sourceSpinner = (Spinner) ((SheetDialog) filterDialog.dialog).findViewById(2131362294);
                filterDialog.amountLayout = (TextInputLayout) ((SheetDialog) filterDialog.dialog).findViewById(2131362290);
                filterDialog.saveButton = (MaterialButton) ((SheetDialog) filterDialog.dialog).findViewById(2131362098);
                filterDialog.cancelButton = (MaterialButton) ((SheetDialog) filterDialog.dialog).findViewById(2131362095);
                AppUtils.styleTextInputLayouts(context2, new TextInputLayout[]{(TextInputLayout) filterDialog.dateLayout, (TextInputLayout) filterDialog.nomorLayout, (TextInputLayout) filterDialog.amountLayout});
                AppUtils.styleButton(context2, (MaterialButton) filterDialog.saveButton);
                // The spinner's choices come from a string-array resource, shown with the
                // platform's simple spinner item and dropdown layouts.
                ArrayAdapter<CharSequence> createFromResource = ArrayAdapter.createFromResource(context2, 2130903045, android.R.layout.simple_spinner_item);
                createFromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((Spinner) filterDialog.sourceSpinner).setAdapter(createFromResource);
                // With no saved start date, null or empty, the field shows a default range from
                // formatDateDaysAgo(30) to today. Three y letters in SimpleDateFormat still print
                // the full year, because only exactly two letters truncate it.
                if (((TransactionFilter) filterDialog.filter).startDate == null || ((TransactionFilter) filterDialog.filter).startDate.isEmpty()) {
                    ((TextInputLayout) filterDialog.dateLayout).getEditText().setText(HistoryBaseFragment.formatDateDaysAgo(30) + " - " + new SimpleDateFormat("dd/MM/yyy", Locale.getDefault()).format(new Date()));
                } else {
                    ((TextInputLayout) filterDialog.dateLayout).getEditText().setText(((TransactionFilter) filterDialog.filter).startDate + " - " + ((TransactionFilter) filterDialog.filter).endDate);
                    // The dialog's own start and end dates are copied only when a saved range
                    // exists. With the default range shown, they keep whatever values they already
                    // had.
                    filterDialog.startDate = ((TransactionFilter) filterDialog.filter).startDate;
                    filterDialog.endDate = ((TransactionFilter) filterDialog.filter).endDate;
                }
                ((TextInputLayout) filterDialog.nomorLayout).getEditText().setText(((TransactionFilter) filterDialog.filter).nomorText);
                ((Spinner) filterDialog.sourceSpinner).setSelection(((ArrayAdapter) ((Spinner) filterDialog.sourceSpinner).getAdapter()).getPosition(((TransactionFilter) filterDialog.filter).operatorName));
                ((TextInputLayout) filterDialog.amountLayout).getEditText().setText(((TransactionFilter) filterDialog.filter).amountText);
                ((TextInputLayout) filterDialog.dateLayout).getEditText().setOnClickListener(new FilterDialogClickListener(this, 0));
                ((MaterialButton) filterDialog.saveButton).setOnClickListener(new FilterDialogClickListener(this, 1));
                ((MaterialButton) filterDialog.cancelButton).setOnClickListener(new FilterDialogClickListener(this, 2));
                // Same display guard as the other dialogs: the context must be non-null and the
                // Activity not destroyed.
                if (context2 != null && !((Activity) context2).isDestroyed()) {
                    EditTextHelper.prepareWindow(0, ((SheetDialog) filterDialog.dialog).getWindow());
                    ((SheetDialog) filterDialog.dialog).show();
                    return;
                }
                return;
            case 21:
                // Builds a dialog with a title, a message, an input field that gets focus, a
                // two-tab choice and two buttons. The buttons get PrintDialogClickListener codes 0
                // and 1 through this task.
                AlertDialogHelper alertDialogHelper2 = (AlertDialogHelper) this.target;
                Context context3 = (Context) alertDialogHelper2.context;
                alertDialogHelper2.dialog = new Dialog(context3);
                ((Dialog) alertDialogHelper2.dialog).setContentView(2131558522);
                alertDialogHelper2.view2 = (TextView) ((Dialog) alertDialogHelper2.dialog).findViewById(2131362099);
                alertDialogHelper2.view1 = (TextView) ((Dialog) alertDialogHelper2.dialog).findViewById(2131362100);
                alertDialogHelper2.view5 = (TextInputEditText) ((Dialog) alertDialogHelper2.dialog).findViewById(2131362096);
                alertDialogHelper2.view3 = (MaterialButton) ((Dialog) alertDialogHelper2.dialog).findViewById(2131361942);
                alertDialogHelper2.view4 = (MaterialButton) ((Dialog) alertDialogHelper2.dialog).findViewById(2131361918);
                alertDialogHelper2.view6 = (TabLayout) ((Dialog) alertDialogHelper2.dialog).findViewById(2131362707);
                ((TextView) alertDialogHelper2.view2).setText((String) alertDialogHelper2.arg1);
                ((TextView) alertDialogHelper2.view1).setText((String) alertDialogHelper2.arg2);
                ((TextInputEditText) alertDialogHelper2.view5).setInputType(2);
                ((TextInputEditText) alertDialogHelper2.view5).requestFocus();
                TabLayout tabLayout = (TabLayout) alertDialogHelper2.view6;
                TabLayout.Tab firstTab = tabLayout.newTab();
                firstTab.setText(context3.getString(2131951768));
                firstTab.setIcon(context3.getDrawable(2131230936));
                // addTab(tab, getTabCount() == 0) selects a tab only when it is the first one
                // added. The first tab is added at count 0 and becomes selected. The second is
                // added at count 1 and stays unselected.
                tabLayout.addTab(firstTab, tabLayout.getTabCount() == 0);
                TabLayout tabLayout2 = (TabLayout) alertDialogHelper2.view6;
                TabLayout.Tab secondTab = tabLayout2.newTab();
                secondTab.setText(context3.getString(2131951868));
                secondTab.setIcon(context3.getDrawable(2131230927));
                tabLayout2.addTab(secondTab, tabLayout2.getTabCount() == 0);
                ((MaterialButton) alertDialogHelper2.view3).setOnClickListener(new PrintDialogClickListener(this, 0));
                ((MaterialButton) alertDialogHelper2.view4).setOnClickListener(new PrintDialogClickListener(this, 1));
                // Only the destroyed state is checked here before showing. The cast requires the
                // context to be an Activity.
                if (!((Activity) context3).isDestroyed()) {
                    EditTextHelper.prepareWindow(0, ((Dialog) alertDialogHelper2.dialog).getWindow());
                    ((Dialog) alertDialogHelper2.dialog).show();
                    return;
                }
                return;
            case 22:
                // Builds a bottom-sheet list of check items over helper.items. It stores the
                // CheckItemAdapter in helper.label, which kinds 9 to 11 later repoint. This case
                // never calls show(). Dismissal is routed to DismissListener code 0 with this
                // task.
                DialogHelper helper2 = (DialogHelper) this.target;
                helper2.dialog = new SheetDialog((Context) helper2.context);
                ((SheetDialog) helper2.dialog).setContentView(2131558499);
                helper2.titleView = (TextView) ((SheetDialog) helper2.dialog).findViewById(2131362828);
                helper2.recyclerView = (RecyclerView) ((SheetDialog) helper2.dialog).findViewById(2131362596);
                ((TextView) helper2.titleView).setText((String) helper2.text);
                ArrayList checkItems = (ArrayList) helper2.items;
                CheckItemAdapter checkItemAdapter = new CheckItemAdapter();
                checkItemAdapter.items = checkItems;
                helper2.label = checkItemAdapter;
                // The list setup helper prepares the RecyclerView before the adapter is attached.
                EditTextHelper.setupList(1, (RecyclerView) helper2.recyclerView);
                ((RecyclerView) helper2.recyclerView).setAdapter((CheckItemAdapter) helper2.label);
                ((SheetDialog) helper2.dialog).setOnDismissListener(new DismissListener(0, this));
                return;
            case 23:
                // Builds a plain dialog with a multi-type list over helper.items. Row events go to
                // a transaksi.CallbackDispatcher of kind 21 wrapping this task. This case also
                // does not show the dialog, and dismissal goes to DismissListener code 1.
                DialogHelper helper = (DialogHelper) this.target;
                helper.dialog = new Dialog((Context) helper.context);
                ((Dialog) helper.dialog).setContentView(2131558500);
                helper.titleView = (TextView) ((Dialog) helper.dialog).findViewById(2131362828);
                helper.recyclerView = (RecyclerView) ((Dialog) helper.dialog).findViewById(2131362596);
                ((TextView) helper.titleView).setText((String) helper.text);
                ArrayList arrayList = (ArrayList) helper.items;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(21, this);
                MultiTypeAdapter adapter6 = new MultiTypeAdapter(0);
                adapter6.data = arrayList;
                adapter6.extra = callbackDispatcher;
                helper.multiSelectAdapter = adapter6;
                EditTextHelper.setupList(1, (RecyclerView) helper.recyclerView);
                ((RecyclerView) helper.recyclerView).setAdapter((MultiTypeAdapter) helper.multiSelectAdapter);
                ((Dialog) helper.dialog).setOnDismissListener(new DismissListener(1, this));
                return;
            case 24:
                // Builds the quantity sheet for the CartItem held in resourceEncoders, using the
                // registry's fields as the dialog and view slots. modelLoaderCache holds the
                // sheet.
                ModelRegistry modelRegistry = (ModelRegistry) this.target;
                modelRegistry.modelLoaderCache = new SheetDialog((Context) modelRegistry.context, 2132017443);
                ((SheetDialog) modelRegistry.modelLoaderCache).setContentView(2131558501);
                modelRegistry.transcoders = (TextView) ((SheetDialog) modelRegistry.modelLoaderCache).findViewById(2131362828);
                modelRegistry.decoders = (TextInputLayout) ((SheetDialog) modelRegistry.modelLoaderCache).findViewById(2131362279);
                modelRegistry.headerParsers = (MaterialButton) ((SheetDialog) modelRegistry.modelLoaderCache).findViewById(2131362098);
                modelRegistry.typeRegistry = (MaterialButton) ((SheetDialog) modelRegistry.modelLoaderCache).findViewById(2131362095);
                modelRegistry.cacheRegistry = (ImageButton) ((SheetDialog) modelRegistry.modelLoaderCache).findViewById(2131361940);
                modelRegistry.loadFactory = (ImageButton) ((SheetDialog) modelRegistry.modelLoaderCache).findViewById(2131361944);
                ((TextView) modelRegistry.transcoders).setText(((CartItem) modelRegistry.resourceEncoders).name);
                AppUtils.styleTextInputLayout(((Context) modelRegistry.context), (TextInputLayout) modelRegistry.decoders);
                AppUtils.styleButton(((Context) modelRegistry.context), (MaterialButton) modelRegistry.headerParsers);
                ((TextInputLayout) modelRegistry.decoders).getEditText().setText(String.valueOf(((CartItem) modelRegistry.resourceEncoders).quantity));
                ((TextInputLayout) modelRegistry.decoders).getEditText().setSelection(String.valueOf(((CartItem) modelRegistry.resourceEncoders).quantity).length());
                ((TextInputLayout) modelRegistry.decoders).getEditText().requestFocus();
                ((ImageButton) modelRegistry.cacheRegistry).setOnClickListener(new QuantityClickListener(this, 0));
                ((ImageButton) modelRegistry.loadFactory).setOnClickListener(new QuantityClickListener(this, 1));
                ((MaterialButton) modelRegistry.headerParsers).setOnClickListener(new QuantityClickListener(this, 2));
                ((MaterialButton) modelRegistry.typeRegistry).setOnClickListener(new QuantityClickListener(this, 3));
                // The context is cast to Activity without a null check. The sheet is shown only if
                // that Activity is not destroyed.
                if (!((Activity) ((Context) modelRegistry.context)).isDestroyed()) {
                    EditTextHelper.prepareWindow(0, ((SheetDialog) modelRegistry.modelLoaderCache).getWindow());
                    ((SheetDialog) modelRegistry.modelLoaderCache).show();
                    return;
                }
                return;
            case 25:
                showKeypadDialog();
                return;
            case 26:
                showSuggestedAmountDialog();
                return;
            case 27:
                // Builds a name-entry sheet for a category. The PosKategoriModel extra is the
                // category being edited, or null for a new one.
                PendingDialogTask pendingDialogTask = (PendingDialogTask) this.target;
                PosKategoriModel posKategoriModel = (PosKategoriModel) pendingDialogTask.extra;
                pendingDialogTask.dialog = new SheetDialog(pendingDialogTask.context, 2132017443);
                pendingDialogTask.dialog.setContentView(2131558509);
                pendingDialogTask.messageView = (TextView) pendingDialogTask.dialog.findViewById(2131362828);
                pendingDialogTask.inputLayout = (TextInputLayout) pendingDialogTask.dialog.findViewById(2131362279);
                pendingDialogTask.confirmButton = (MaterialButton) pendingDialogTask.dialog.findViewById(2131362098);
                pendingDialogTask.cancelButton = (MaterialButton) pendingDialogTask.dialog.findViewById(2131362095);
                // The message text is replaced only when cancelable is set. Otherwise the layout's
                // own text stays.
                if (pendingDialogTask.cancelable) {
                    pendingDialogTask.messageView.setText(pendingDialogTask.context.getString(2131952164));
                }
                AppUtils.styleTextInputLayout(pendingDialogTask.context, pendingDialogTask.inputLayout);
                AppUtils.styleButton(pendingDialogTask.context, pendingDialogTask.confirmButton);
                // Editing an existing category prefills its name with the cursor at the end. For
                // example, a five-character name gets selection index 5. With a null model the
                // field starts empty, and focus is still requested just below.
                if (posKategoriModel != null) {
                    pendingDialogTask.inputLayout.getEditText().setText(posKategoriModel.getName());
                    pendingDialogTask.inputLayout.getEditText().setSelection(posKategoriModel.getName().length());
                    pendingDialogTask.inputLayout.getEditText().requestFocus();
                }
                pendingDialogTask.inputLayout.getEditText().requestFocus();
                // Confirm and cancel get DialogButtonListener2 codes 0 and 1 with this task. The
                // sheet is shown only if the Activity is not destroyed.
                pendingDialogTask.confirmButton.setOnClickListener(new DialogButtonListener2(this, 0));
                pendingDialogTask.cancelButton.setOnClickListener(new DialogButtonListener2(this, 1));
                if (((Activity) pendingDialogTask.context).isDestroyed()) {
                    return;
                }
                EditTextHelper.prepareWindow(0, pendingDialogTask.dialog.getWindow());
                pendingDialogTask.dialog.show();
                return;
            case 28:
                showPreferenceMenuDialog();
                return;
            default:
                // Builds the same kind of name-entry sheet for a payment method. The
                // PosMethodModel extra may be null, and any kind without its own case lands here.
                PendingDialogTask pendingDialogTask2 = (PendingDialogTask) this.target;
                PosMethodModel posMethodModel = (PosMethodModel) pendingDialogTask2.extra;
                pendingDialogTask2.dialog = new SheetDialog(pendingDialogTask2.context, 2132017443);
                pendingDialogTask2.dialog.setContentView(2131558506);
                pendingDialogTask2.messageView = (TextView) pendingDialogTask2.dialog.findViewById(2131362828);
                pendingDialogTask2.inputLayout = (TextInputLayout) pendingDialogTask2.dialog.findViewById(2131362279);
                pendingDialogTask2.confirmButton = (MaterialButton) pendingDialogTask2.dialog.findViewById(2131362098);
                pendingDialogTask2.cancelButton = (MaterialButton) pendingDialogTask2.dialog.findViewById(2131362095);
                if (pendingDialogTask2.cancelable) {
                    pendingDialogTask2.messageView.setText(pendingDialogTask2.context.getString(2131952166));
                }
                AppUtils.styleTextInputLayout(pendingDialogTask2.context, pendingDialogTask2.inputLayout);
                AppUtils.styleButton(pendingDialogTask2.context, pendingDialogTask2.confirmButton);
                // An existing method prefills its name with the cursor at the end. With no method,
                // the cancel button is disabled and recolored, so the sheet can only be confirmed.
                if (posMethodModel != null) {
                    pendingDialogTask2.inputLayout.getEditText().setText(posMethodModel.getNama());
                    pendingDialogTask2.inputLayout.getEditText().setSelection(posMethodModel.getNama().length());
                    pendingDialogTask2.inputLayout.getEditText().requestFocus();
                } else {
                    pendingDialogTask2.cancelButton.setEnabled(false);
                    pendingDialogTask2.cancelButton.setTextColor(pendingDialogTask2.context.getColor(2131099649));
                }
                pendingDialogTask2.inputLayout.getEditText().requestFocus();
                // Confirm and cancel get RetryClickListener codes 0 and 1 through this task. The
                // display guard then checks for a null context as well as a destroyed Activity.
                pendingDialogTask2.confirmButton.setOnClickListener(new RetryClickListener(this, 0));
                pendingDialogTask2.cancelButton.setOnClickListener(new RetryClickListener(this, 1));
                if (pendingDialogTask2.context == null || ((Activity) pendingDialogTask2.context).isDestroyed()) {
                    return;
                }
                EditTextHelper.prepareWindow(0, pendingDialogTask2.dialog.getWindow());
                pendingDialogTask2.dialog.show();
                return;
        }
    }

    /**
     * Kind 25 builds the price keypad sheet for a PriceKeypad target. Fourteen keys get
     * KeypadClickListener codes 0 to 13, each tied to the keypad itself. keypadButton14 is routed
     * instead to a TransaksiClickListener of kind 11 with this task.
     */
    private final void showKeypadDialog() {
        PriceKeypad priceKeypad = (PriceKeypad) this.target;
        priceKeypad.dialog = new SheetDialog(priceKeypad.context, 2132017443);
        priceKeypad.dialog.setContentView(2131558503);
        priceKeypad.inputLayout = (TextInputLayout) priceKeypad.dialog.findViewById(2131362266);
        TextView textView = (TextView) priceKeypad.dialog.findViewById(2131362828);
        priceKeypad.priceView = (TextView) priceKeypad.dialog.findViewById(2131362762);
        priceKeypad.changeView = (TextView) priceKeypad.dialog.findViewById(2131362830);
        priceKeypad.keypadButton1 = (MaterialButton) priceKeypad.dialog.findViewById(2131361877);
        priceKeypad.keypadButton2 = (MaterialButton) priceKeypad.dialog.findViewById(2131361878);
        priceKeypad.keypadButton3 = (MaterialButton) priceKeypad.dialog.findViewById(2131361879);
        priceKeypad.keypadButton4 = (MaterialButton) priceKeypad.dialog.findViewById(2131361880);
        priceKeypad.keypadButton5 = (MaterialButton) priceKeypad.dialog.findViewById(2131361881);
        priceKeypad.keypadButton6 = (MaterialButton) priceKeypad.dialog.findViewById(2131361882);
        priceKeypad.keypadButton7 = (MaterialButton) priceKeypad.dialog.findViewById(2131361883);
        priceKeypad.keypadButton8 = (MaterialButton) priceKeypad.dialog.findViewById(2131361884);
        priceKeypad.keypadButton9 = (MaterialButton) priceKeypad.dialog.findViewById(2131361885);
        priceKeypad.keypadButton10 = (MaterialButton) priceKeypad.dialog.findViewById(2131361874);
        priceKeypad.keypadButton11 = (MaterialButton) priceKeypad.dialog.findViewById(2131361875);
        priceKeypad.keypadButton12 = (MaterialButton) priceKeypad.dialog.findViewById(2131361876);
        priceKeypad.keypadButton13 = (MaterialButton) priceKeypad.dialog.findViewById(2131361927);
        priceKeypad.keypadButton14 = (MaterialButton) priceKeypad.dialog.findViewById(2131361920);
        priceKeypad.keypadButton15 = (MaterialButton) priceKeypad.dialog.findViewById(2131361968);
        // The first eight buttons take codes 6 to 13. The next seven, except keypadButton14, take
        // codes 0 to 5. Any change to the button order must keep this code mapping.
        priceKeypad.keypadButton1.setOnClickListener(new KeypadClickListener(priceKeypad, 6));
        priceKeypad.keypadButton2.setOnClickListener(new KeypadClickListener(priceKeypad, 7));
        priceKeypad.keypadButton3.setOnClickListener(new KeypadClickListener(priceKeypad, 8));
        priceKeypad.keypadButton4.setOnClickListener(new KeypadClickListener(priceKeypad, 9));
        priceKeypad.keypadButton5.setOnClickListener(new KeypadClickListener(priceKeypad, 10));
        priceKeypad.keypadButton6.setOnClickListener(new KeypadClickListener(priceKeypad, 11));
        priceKeypad.keypadButton7.setOnClickListener(new KeypadClickListener(priceKeypad, 12));
        priceKeypad.keypadButton8.setOnClickListener(new KeypadClickListener(priceKeypad, 13));
        priceKeypad.keypadButton9.setOnClickListener(new KeypadClickListener(priceKeypad, 0));
        priceKeypad.keypadButton10.setOnClickListener(new KeypadClickListener(priceKeypad, 1));
        priceKeypad.keypadButton11.setOnClickListener(new KeypadClickListener(priceKeypad, 2));
        priceKeypad.keypadButton12.setOnClickListener(new KeypadClickListener(priceKeypad, 3));
        priceKeypad.keypadButton13.setOnClickListener(new KeypadClickListener(priceKeypad, 4));
        priceKeypad.keypadButton15.setOnClickListener(new KeypadClickListener(priceKeypad, 5));
        AppUtils.styleTextInputLayout(priceKeypad.context, priceKeypad.inputLayout);
        // The input layout is styled and then has its focus cleared, so entry goes through the
        // on-screen keys.
        priceKeypad.inputLayout.clearFocus();
        priceKeypad.keypadButton14.setOnClickListener(new TransaksiClickListener(11, this));
        // The context is cast to Activity. The sheet is shown only if that Activity is not
        // destroyed.
        if (((Activity) priceKeypad.context).isDestroyed()) {
            return;
        }
        EditTextHelper.prepareWindow(0, priceKeypad.dialog.getWindow());
        priceKeypad.dialog.show();
    }

    /**
     * Kind 26 builds the cash-payment keypad for a PaymentCalculator. It fills in two suggested
     * cash amounts from cashAmount, and the sheet runs a BottomSheetShowListener when it opens.
     */
    private final void showSuggestedAmountDialog() {
        PaymentCalculator paymentCalculator = (PaymentCalculator) this.target;
        paymentCalculator.dialog = new SheetDialog(paymentCalculator.context, 2132017443);
        paymentCalculator.dialog.setContentView(2131558504);
        paymentCalculator.dialog.setOnShowListener(new BottomSheetShowListener(this));
        TextView textView = (TextView) paymentCalculator.dialog.findViewById(2131362828);
        paymentCalculator.displayView = (TextView) paymentCalculator.dialog.findViewById(2131362762);
        paymentCalculator.keypadButton2 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361877);
        paymentCalculator.keypadButton3 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361878);
        paymentCalculator.keypadButton4 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361879);
        paymentCalculator.keypadButton5 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361880);
        paymentCalculator.keypadButton6 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361881);
        paymentCalculator.keypadButton7 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361882);
        paymentCalculator.keypadButton8 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361883);
        paymentCalculator.keypadButton9 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361884);
        paymentCalculator.keypadButton10 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361885);
        paymentCalculator.keypadButton11 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361874);
        paymentCalculator.keypadButton12 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361875);
        paymentCalculator.keypadButton13 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361876);
        paymentCalculator.keypadButton14 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361927);
        paymentCalculator.keypadButton15 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361943);
        paymentCalculator.keypadButton16 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361947);
        paymentCalculator.keypadButton17 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361948);
        paymentCalculator.keypadButton1 = (MaterialButton) paymentCalculator.dialog.findViewById(2131361942);
        paymentCalculator.changeView = (TextView) paymentCalculator.dialog.findViewById(2131362778);
        // keypadButton2 to keypadButton7 take KeypadClickListener2 codes 7 to 12, and
        // keypadButton8 to keypadButton14 take codes 0 to 6. All of them act on the calculator,
        // not on this task.
        paymentCalculator.keypadButton2.setOnClickListener(new KeypadClickListener2(paymentCalculator, 7));
        paymentCalculator.keypadButton3.setOnClickListener(new KeypadClickListener2(paymentCalculator, 8));
        paymentCalculator.keypadButton4.setOnClickListener(new KeypadClickListener2(paymentCalculator, 9));
        paymentCalculator.keypadButton5.setOnClickListener(new KeypadClickListener2(paymentCalculator, 10));
        paymentCalculator.keypadButton6.setOnClickListener(new KeypadClickListener2(paymentCalculator, 11));
        paymentCalculator.keypadButton7.setOnClickListener(new KeypadClickListener2(paymentCalculator, 12));
        paymentCalculator.keypadButton8.setOnClickListener(new KeypadClickListener2(paymentCalculator, 0));
        paymentCalculator.keypadButton9.setOnClickListener(new KeypadClickListener2(paymentCalculator, 1));
        paymentCalculator.keypadButton10.setOnClickListener(new KeypadClickListener2(paymentCalculator, 2));
        paymentCalculator.keypadButton11.setOnClickListener(new KeypadClickListener2(paymentCalculator, 3));
        paymentCalculator.keypadButton12.setOnClickListener(new KeypadClickListener2(paymentCalculator, 4));
        paymentCalculator.keypadButton13.setOnClickListener(new KeypadClickListener2(paymentCalculator, 5));
        paymentCalculator.keypadButton14.setOnClickListener(new KeypadClickListener2(paymentCalculator, 6));
        // Two pay actions route through this task: keypadButton15 gets PayClickListener code 0,
        // and keypadButton1 gets code 1 further down.
        paymentCalculator.keypadButton15.setOnClickListener(new PayClickListener(this, 0));
        double cashAmount = paymentCalculator.cashAmount;
        // Two quick-pay suggestions just above the amount due.
        int n;
        int m;
        // Bands with a strict less-than: below 5000 suggests 5000 and 10000, below 20000 suggests
        // 20000 and 50000, and below 50000 suggests 50000 and 100000. Anything else suggests
        // 100000 and 200000. For example, 12500 gives 20000 and 50000. Exactly 5000 already falls
        // in the second band, and 75000 gives 100000 and 200000.
        if (cashAmount < 5000.0d) {
            n = 5000;
            m = 10000;
        } else if (cashAmount < 20000.0d) {
            n = 20000;
            m = 50000;
        } else {
            // n starts at 100000 for the top bands and is overwritten only when cashAmount is
            // below 50000.
            n = 100000;
            if (cashAmount < 50000.0d) {
                n = 50000;
                m = 100000;
            } else {
                m = 200000;
            }
        }
        paymentCalculator.keypadButton16.setText(AppUtils.formatNumber(n));
        // Each suggestion button gets its amount and its slot index, 0 for the first and 1 for the
        // second, so a tap can enter that amount directly.
        paymentCalculator.keypadButton16.setOnClickListener(new QuickAmountClickListener(n, 0, paymentCalculator));
        paymentCalculator.keypadButton17.setText(AppUtils.formatNumber(m));
        paymentCalculator.keypadButton17.setOnClickListener(new QuickAmountClickListener(m, 1, paymentCalculator));
        paymentCalculator.keypadButton1.setOnClickListener(new PayClickListener(this, 1));
        // The sheet is not shown when the context is null or its Activity is destroyed.
        if (paymentCalculator.context == null || ((Activity) paymentCalculator.context).isDestroyed()) {
            return;
        }
        EditTextHelper.prepareWindow(0, paymentCalculator.dialog.getWindow());
        paymentCalculator.dialog.show();
    }

    /**
     * Kind 28 builds a preference-menu sheet for a ToastTask. It appends one untitled category
     * holding three entries, ids "1" to "3", to task.items, keeping whatever that list already
     * holds ahead of it.
     */
    private final void showPreferenceMenuDialog() {
        ToastTask task = (ToastTask) this.target;
        task.dialog = new SheetDialog((Context) task.context, 2132017443);
        ((SheetDialog) task.dialog).setContentView(2131558505);
        task.recycler = (RecyclerView) ((SheetDialog) task.dialog).findViewById(2131362601);
        ArrayList arrayList = (ArrayList) task.items;
        ItemList itemList = new ItemList();
        itemList.add(new PreferenceMenuModel("1", ((Context) task.context).getString(2131951773), null, ((Context) task.context).getString(2131951876)));
        itemList.add(new PreferenceMenuModel("2", ((Context) task.context).getString(2131951771), null, ((Context) task.context).getString(2131951874)));
        itemList.add(new PreferenceMenuModel("3", ((Context) task.context).getString(2131952118), null, ((Context) task.context).getString(2131952119)));
        arrayList.add(new PreferenceMenuKategoriModel("", itemList));
        ((RecyclerView) task.recycler).setLayoutManager(new LinearLayoutManager((Context) task.context));
        // getSection flattens the categories into the ListItem rows that PreferenceMenuAdapter
        // displays. Taps reach an app.data.CallbackDispatcher of kind 6 wrapping this task.
        ArrayList<ListItem> section = PreferenceMenuModel.getSection(arrayList);
        app.data.CallbackDispatcher actionCallback = new app.data.CallbackDispatcher(6, this);
        PreferenceMenuAdapter preferenceMenuAdapter = new PreferenceMenuAdapter(section, (Context) task.context, actionCallback);
        ((RecyclerView) task.recycler).setAdapter(preferenceMenuAdapter);
        // The sheet is shown only when the context is present and its Activity is not destroyed.
        if (task.context == null || ((Activity) task.context).isDestroyed()) {
            return;
        }
        EditTextHelper.prepareWindow(0, ((SheetDialog) task.dialog).getWindow());
        ((SheetDialog) task.dialog).show();
    }
}
