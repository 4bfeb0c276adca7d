/*
 * Turns a layout id and an inflated view into a ready binding object, as a mapper for the data
 * binding library. A static table, filled once when the class loads, translates each known layout
 * id into a case number from 1 to 30. The single-view getDataBinder then requires the view to
 * carry a tag and compares it with the exact tag string or strings for that case. On a match it
 * builds the binding and returns it; on a mismatch it throws. The static table is the only shared
 * state, and nothing here writes to it after class initialisation, so concurrent reads need no
 * locking.
 */
package com.m23.qitakomgrosir;

import app.binding.ReceiptDetailBinding;
import app.binding.UserStatsBinding;
import app.binding.PosTransactionItemBinding;
import app.binding.PaymentDetailBinding;
import app.binding.HistoryTransaksiBinding;
import app.binding.TujuanFormBinding;
import app.binding.UserSaldoBinding;
import app.binding.HomeBinding;
import app.binding.HomeContentBinding;
import app.binding.HomeAltBinding;
import app.binding.SimpleLayoutBinding;
import app.binding.ListItemBinding;
import app.binding.DetailLayoutBinding;
import app.binding.CardTransactionBinding;
import app.binding.ListTransactionBinding;
import app.binding.TransaksiFragmentNomorBinding;
import app.binding.TransaksiFragmentNomorKolektifBinding;
import app.binding.TransaksiFragmentNomorPilihOperatorBinding;
import app.binding.TransaksiFragmentNomorPilihProdukBinding;
import app.binding.TransaksiFragmentNomorPpobBinding;
import app.binding.TransaksiFragmentNomorProdukBinding;
import app.binding.TransaksiFragmentNomorSingleBinding;
import app.binding.MenuCategoryBinding;
import app.binding.TransaksiFragmentPilihHvcProdukBinding;
import app.binding.TabCardBinding;
import app.binding.ProductCardBinding;
import app.binding.RecyclerCardBinding;
import app.binding.ToolbarBinding;
import app.binding.UserDetailBinding;
import app.binding.UserSummaryBinding;
import app.binding.TujuanInputBinding;
import app.binding.TujuanCardInputBinding;
import app.binding.TujuanTransaksiBinding;
import app.binding.ProfileBinding;
import app.binding.TujuanCardBinding;
import app.binding.PaymentViewModelBinding;

import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import ir.beigirad.zigzagview.ZigzagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave alike. All per-call work stays in
 * local variables and in the binding being built.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Keys are the layoutId values callers pass in, and values are the case labels of the switch
     * in getDataBinder. A key that is absent reads as 0 from SparseIntArray.get, which the mapper
     * treats as "not handled here". For example, key 2131558625 yields 8, the case that checks the
     * three home-layout tag variants.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
    
    /**
     * Reports the other mappers whose layouts this one does not cover, so the data binding
     * framework can consult them as well.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below. Each call builds a new list and a new
        // mapper instance rather than reusing one.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The only dependency is the library's base adapters mapper. Its layouts never reach this
        // class's switch, because their ids are absent from INTERNAL_LAYOUT_ID_LOOKUP.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    /**
     * The result comes in three stages. First the layoutId is translated to a case number; unknown
     * ids return null at once. Next the view's tag must be non-null. Last, the tag selects the
     * binding class within that case. Every one of the 30 cases either returns a binding or
     * throws, so null comes back only for ids missing from the table.
     */
    @Override
    public final ViewDataBinding getDataBinder(final View view, final int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and the table only stores 1 to 30. A
        // test of greater than zero therefore separates handled ids from all others.
        final int localizedLayoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to be handled. An untagged view with an
            // unrelated id still gets null rather than an exception.
            final Object tag = view.getTag();
            // A null tag fails here with a RuntimeException for every handled layout, before any
            // case-specific tag string is compared.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with literal strings by calling equals on the literal. A
            // tag that is not a String, or that differs in any character, falls through to that
            // case's IllegalArgumentException. The exception message includes the received tag, to
            // help trace a wrong inflation.
            switch (localizedLayoutId) {
                // This case collects 14 view slots with no includes, but only the five TextViews
                // reach the binding's constructor. The buttons, card, layouts, divider and zigzag
                // view are cast from their slots only as local variables.
                case 1: {
                    // The tag must match exactly, including the trailing "_0". Any other value for
                    // this layout id throws below.
                    if ("layout/activity_cetak_0".equals(tag)) {
                        Object viewsWithIds = ReceiptDetailBinding.sViewsWithIds;
                        // Every slot read here lies below the count 14 passed to K, running from
                        // slot 0 to slot 13. Adding a view needs both a new index and a higher
                        // count.
                        Object[] bindings = ViewDataBinding.K(view, 14, null, ReceiptDetailBinding.sViewsWithIds);
                        MaterialButton firstButton = (MaterialButton) bindings[13];
                        MaterialButton secondButton = (MaterialButton) bindings[12];
                        MaterialCardView card = (MaterialCardView) bindings[9];
                        LinearLayout firstLayout = (LinearLayout) bindings[10];
                        LinearLayout secondLayout = (LinearLayout) bindings[11];
                        View divider = (View) bindings[7];
                        ZigzagView zigzag = (ZigzagView) bindings[8];
                        // The text locals are named by order of declaration, not by slot. For
                        // example, firstText comes from slot 3 and fifthText from slot 2. The
                        // constructor receives them in this declared order.
                        TextView firstText = (TextView) bindings[3];
                        TextView secondText = (TextView) bindings[5];
                        TextView thirdText = (TextView) bindings[6];
                        TextView fourthText = (TextView) bindings[4];
                        TextView fifthText = (TextView) bindings[2];
                        // The first argument is null in every case here that calls a
                        // multi-argument constructor; only the view and the views taken from slots
                        // vary.
                        ReceiptDetailBinding binding = new ReceiptDetailBinding(null, view, firstText, secondText, thirdText, fourthText, fifthText);
                        // -1L has all 64 bits set. The flags are set before I() runs at the end of
                        // the case.
                        binding.mDirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        ((ConstraintLayout) bindings[1]).setTag(null);
                        // These tags are cleared through the binding's own fields. The constructor
                        // must therefore have stored the same TextView references that were read
                        // from the slots above.
                        binding.firstText.setTag(null);
                        binding.secondText.setTag(null);
                        binding.thirdText.setTag(null);
                        binding.fourthText.setTag(null);
                        binding.fifthText.setTag(null);
                        // In each case that calls it, P(view) comes after the tags are cleared and
                        // before I(). The same order is kept in all fourteen such cases.
                        binding.P(view);
                        binding.I();
                        // The caller receives the binding only after I() has run, never before.
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_cetak is invalid. Received: " + tag);
                }
                // Cases 2 to 7 pass only the view to the binding's constructor. Any slot
                // collection for these layouts happens inside those constructors, not in this
                // mapper.
                case 2: {
                    if ("layout/activity_hapus_akun_0".equals(tag)) {
                        // A matching tag returns a fresh binding on every call; nothing is cached
                        // per view.
                        return new UserStatsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hapus_akun is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_kasir_transaction_detail_0".equals(tag)) {
                        return new PosTransactionItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_kasir_transaction_detail is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_payment_detail_0".equals(tag)) {
                        return new PaymentDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_detail is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_transaksi_detail_0".equals(tag)) {
                        return new HistoryTransaksiBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaksi_detail is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/dialog_atur_harga_produk_0".equals(tag)) {
                        return new TujuanFormBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_atur_harga_produk is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/main_fragment_akun_0".equals(tag)) {
                        return new UserSaldoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_akun is invalid. Received: " + tag);
                }
                // Three tag strings share one layout id, one per resource qualifier, and each maps
                // to its own binding class. Since the strings are exact and distinct, the order of
                // the checks does not change the result. For example,
                // "layout-xxxhdpi/main_fragment_home_0" fails the first two tests and yields
                // HomeAltBinding.
                case 8: {
                    if ("layout-mdpi/main_fragment_home_0".equals(tag)) {
                        return new HomeContentBinding(view);
                    }
                    if ("layout/main_fragment_home_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    if ("layout-xxxhdpi/main_fragment_home_0".equals(tag)) {
                        return new HomeAltBinding(view);
                    }
                    // Reached when the id is the home layout but the tag matches none of the three
                    // qualified variants.
                    throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
                }
                // Six slots with no includes. Only slot 0's tag is cleared; the views in slots 1
                // to 5 are read as locals and not passed to the constructor.
                case 9: {
                    if ("layout/transaksi_fragment_inq_0".equals(tag)) {
                        Object viewsWithIds = SimpleLayoutBinding.sViewsWithIds;
                        // Slots run from 0 to 5, so the count passed here is 6.
                        Object[] bindings = ViewDataBinding.K(view, 6, null, SimpleLayoutBinding.sViewsWithIds);
                        MaterialButton firstButton = (MaterialButton) bindings[4];
                        MaterialButton secondButton = (MaterialButton) bindings[5];
                        MaterialCardView card = (MaterialCardView) bindings[2];
                        TextView firstText = (TextView) bindings[3];
                        TextView secondText = (TextView) bindings[1];
                        // The constructor receives only the view and a zero; it gets none of the
                        // views read above.
                        SimpleLayoutBinding binding = new SimpleLayoutBinding(null, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_inq is invalid. Received: " + tag);
                }
                // Nine slots with no includes. The button, input, card, scroll and list views in
                // slots 1 to 8 stay local, and only slot 0's tag is cleared.
                case 10: {
                    if ("layout/transaksi_fragment_kolektif_pilih_tujuan_0".equals(tag)) {
                        Object viewsWithIds = ListItemBinding.sViewsWithIds;
                        // The highest slot read is 8, one below the count 9.
                        Object[] bindings = ViewDataBinding.K(view, 9, null, ListItemBinding.sViewsWithIds);
                        MaterialButton firstButton = (MaterialButton) bindings[8];
                        MaterialButton secondButton = (MaterialButton) bindings[7];
                        MaterialButton thirdButton = (MaterialButton) bindings[6];
                        TextInputLayout inputLayout = (TextInputLayout) bindings[1];
                        LinearLayout layout = (LinearLayout) bindings[5];
                        MaterialCardView card = (MaterialCardView) bindings[4];
                        NestedScrollView scrollView = (NestedScrollView) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        ListItemBinding binding = new ListItemBinding(null, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_kolektif_pilih_tujuan is invalid. Received: " + tag);
                }
                // Fourteen slots, the same count as case 1, but every view except slot 0 stays
                // local and the constructor gets no views. Only slot 0's tag is cleared before P
                // and I.
                case 11: {
                    if ("layout/transaksi_fragment_kolektif_result_0".equals(tag)) {
                        Object viewsWithIds = DetailLayoutBinding.sViewsWithIds;
                        // Slots 1 to 13 are each cast to a fixed widget type. If the layout moves
                        // a view to another index, the matching cast here must move with it.
                        Object[] bindings = ViewDataBinding.K(view, 14, null, DetailLayoutBinding.sViewsWithIds);
                        MaterialButton firstButton = (MaterialButton) bindings[13];
                        MaterialButton secondButton = (MaterialButton) bindings[12];
                        MaterialButton thirdButton = (MaterialButton) bindings[11];
                        TextInputLayout inputLayout = (TextInputLayout) bindings[2];
                        TextView firstText = (TextView) bindings[6];
                        TextView secondText = (TextView) bindings[8];
                        LinearLayout layout = (LinearLayout) bindings[5];
                        MaterialCardView card = (MaterialCardView) bindings[4];
                        NestedScrollView scrollView = (NestedScrollView) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        TextView thirdText = (TextView) bindings[7];
                        TextView fourthText = (TextView) bindings[9];
                        TextView fifthText = (TextView) bindings[10];
                        DetailLayoutBinding binding = new DetailLayoutBinding(null, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_kolektif_result is invalid. Received: " + tag);
                }
                // This is the first case that passes an includes table to K. Slot 3 holds an
                // already-built ProfileBinding rather than a plain view, and it is handed to the
                // constructor together with the card from slot 1.
                case 12: {
                    if ("layout/transaksi_fragment_nominal_pilih_produk_0".equals(tag)) {
                        Object includes = CardTransactionBinding.sIncludes;
                        // Unlike the cases that pass null, this call supplies
                        // CardTransactionBinding.sIncludes, so the slot for an included layout
                        // comes back as a binding object.
                        Object[] bindings = ViewDataBinding.K(view, 6, CardTransactionBinding.sIncludes, CardTransactionBinding.sViewsWithIds);
                        TextInputLayout inputLayout = (TextInputLayout) bindings[4];
                        ProfileBinding tujuanWidget = (ProfileBinding) bindings[3];
                        View divider = (View) bindings[2];
                        MaterialCardView card = (MaterialCardView) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[5];
                        CardTransactionBinding binding = new CardTransactionBinding(null, view, tujuanWidget, card);
                        binding.mDirtyFlags = -1L;
                        // The included binding is read back through the outer binding's field.
                        // This link therefore uses whatever the constructor stored, not the local
                        // variable.
                        ViewDataBinding included = binding.tujuanWidget;
                        // The null check lets construction finish when the included binding field
                        // is null. In that case no link is written.
                        if (included != null) {
                            included.l = binding;
                        }
                        // The card's tag is cleared through the binding field, which must hold the
                        // same view that was read from slot 1.
                        binding.card.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nominal_pilih_produk is invalid. Received: " + tag);
                }
                // Like case 12, the include sits in slot 3, but the constructor receives only the
                // included binding. The image, card and button are read as locals.
                case 13: {
                    if ("layout/transaksi_fragment_nominal_single_produk_0".equals(tag)) {
                        Object includes = ListTransactionBinding.sIncludes;
                        // Slot 3 holds the included ProfileBinding, and slot 1 is a
                        // tagged LinearLayout whose tag is cleared below.
                        Object[] bindings = ViewDataBinding.K(view, 7, ListTransactionBinding.sIncludes, ListTransactionBinding.sViewsWithIds);
                        ImageView image = (ImageView) bindings[5];
                        ProfileBinding tujuanWidget = (ProfileBinding) bindings[3];
                        View divider = (View) bindings[2];
                        MaterialCardView card = (MaterialCardView) bindings[4];
                        MaterialButton button = (MaterialButton) bindings[6];
                        // No card is passed here, unlike case 12, so the only tags cleared are
                        // those of slots 0 and 1.
                        ListTransactionBinding binding = new ListTransactionBinding(null, view, tujuanWidget);
                        binding.mDirtyFlags = -1L;
                        // The same link step as in case 12: the include points back to the outer
                        // binding, but only when the field is non-null.
                        ViewDataBinding included = binding.tujuanWidget;
                        if (included != null) {
                            included.l = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nominal_single_produk is invalid. Received: " + tag);
                }
                // The included binding here is a PaymentViewModelBinding. It is the only view
                // handed to the constructor; the divider, button and layout stay local.
                case 14: {
                    if ("layout/transaksi_fragment_nomor_0".equals(tag)) {
                        Object includes = TransaksiFragmentNomorBinding.sIncludes;
                        // This layout has five slots, and slot 2 holds the included
                        // PaymentViewModelBinding.
                        Object[] bindings = ViewDataBinding.K(view, 5, TransaksiFragmentNomorBinding.sIncludes, TransaksiFragmentNomorBinding.sViewsWithIds);
                        PaymentViewModelBinding tujuanWidget = (PaymentViewModelBinding) bindings[2];
                        View divider = (View) bindings[1];
                        MaterialButton button = (MaterialButton) bindings[3];
                        LinearLayout layout = (LinearLayout) bindings[4];
                        TransaksiFragmentNomorBinding binding = new TransaksiFragmentNomorBinding(null, view, tujuanWidget);
                        binding.mDirtyFlags = -1L;
                        ViewDataBinding included = binding.tujuanWidget;
                        if (included != null) {
                            included.l = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nomor is invalid. Received: " + tag);
                }
                // Seven slots and no includes. The spinner, list and input views are read as
                // locals, and only slot 0's tag is cleared.
                case 15: {
                    if ("layout/transaksi_fragment_nomor_kolektif_0".equals(tag)) {
                        Object viewsWithIds = TransaksiFragmentNomorKolektifBinding.sViewsWithIds;
                        // The highest slot read is 6, one below the count 7.
                        Object[] bindings = ViewDataBinding.K(view, 7, null, TransaksiFragmentNomorKolektifBinding.sViewsWithIds);
                        ImageButton imageButton = (ImageButton) bindings[4];
                        TextInputLayout inputLayout = (TextInputLayout) bindings[5];
                        MaterialCardView card = (MaterialCardView) bindings[1];
                        MaterialTextView textView = (MaterialTextView) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[6];
                        Spinner spinner = (Spinner) bindings[3];
                        TransaksiFragmentNomorKolektifBinding binding = new TransaksiFragmentNomorKolektifBinding(null, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_kolektif is invalid. Received: " + tag);
                }
                // This is the smallest include case, with four slots. The include in slot 2 is
                // again a PaymentViewModelBinding and goes to the constructor; the list in slot 3
                // stays local.
                case 16: {
                    if ("layout/transaksi_fragment_nomor_pilih_operator_0".equals(tag)) {
                        Object includes = TransaksiFragmentNomorPilihOperatorBinding.sIncludes;
                        Object[] bindings = ViewDataBinding.K(view, 4, TransaksiFragmentNomorPilihOperatorBinding.sIncludes, TransaksiFragmentNomorPilihOperatorBinding.sViewsWithIds);
                        PaymentViewModelBinding tujuanWidget = (PaymentViewModelBinding) bindings[2];
                        View divider = (View) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        TransaksiFragmentNomorPilihOperatorBinding binding = new TransaksiFragmentNomorPilihOperatorBinding(null, view, tujuanWidget);
                        binding.mDirtyFlags = -1L;
                        // The link is conditional, as in the other include cases, so a null
                        // include field leaves the outer binding without a child link.
                        ViewDataBinding included = binding.tujuanWidget;
                        if (included != null) {
                            included.l = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_pilih_operator is invalid. Received: " + tag);
                }
                // Five slots, with the PaymentViewModelBinding include in slot 2. The input layout
                // and list in slots 3 and 4 are read as locals.
                case 17: {
                    if ("layout/transaksi_fragment_nomor_pilih_produk_0".equals(tag)) {
                        Object includes = TransaksiFragmentNomorPilihProdukBinding.sIncludes;
                        Object[] bindings = ViewDataBinding.K(view, 5, TransaksiFragmentNomorPilihProdukBinding.sIncludes, TransaksiFragmentNomorPilihProdukBinding.sViewsWithIds);
                        TextInputLayout inputLayout = (TextInputLayout) bindings[3];
                        PaymentViewModelBinding tujuanWidget = (PaymentViewModelBinding) bindings[2];
                        View divider = (View) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[4];
                        TransaksiFragmentNomorPilihProdukBinding binding = new TransaksiFragmentNomorPilihProdukBinding(null, view, tujuanWidget);
                        binding.mDirtyFlags = -1L;
                        // Without this link, the included binding's l field would keep whatever
                        // value it had before this call.
                        ViewDataBinding included = binding.tujuanWidget;
                        if (included != null) {
                            included.l = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_pilih_produk is invalid. Received: " + tag);
                }
                // The slot layout matches case 13: include in slot 3, and slots 0 and 1 cleared.
                // Here, though, the include is cast to TujuanCardBinding, so the included layout
                // must produce that binding type.
                case 18: {
                    if ("layout/transaksi_fragment_nomor_ppob_0".equals(tag)) {
                        Object includes = TransaksiFragmentNomorPpobBinding.sIncludes;
                        Object[] bindings = ViewDataBinding.K(view, 7, TransaksiFragmentNomorPpobBinding.sIncludes, TransaksiFragmentNomorPpobBinding.sViewsWithIds);
                        ImageView image = (ImageView) bindings[5];
                        // The cast fails with a ClassCastException if slot 3 holds any other
                        // binding type.
                        TujuanCardBinding tujuanWidget = (TujuanCardBinding) bindings[3];
                        View divider = (View) bindings[2];
                        MaterialCardView card = (MaterialCardView) bindings[4];
                        MaterialButton button = (MaterialButton) bindings[6];
                        TransaksiFragmentNomorPpobBinding binding = new TransaksiFragmentNomorPpobBinding(null, view, tujuanWidget);
                        binding.mDirtyFlags = -1L;
                        // Same conditional parent link as the other include cases.
                        ViewDataBinding included = binding.tujuanWidget;
                        if (included != null) {
                            included.l = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_ppob is invalid. Received: " + tag);
                }
                // Nine slots, with the PaymentViewModelBinding include in slot 3. The two cards
                // come from slots 7 and 4, and both slot 0 and slot 1 have their tags cleared.
                case 19: {
                    if ("layout/transaksi_fragment_nomor_produk_0".equals(tag)) {
                        Object includes = TransaksiFragmentNomorProdukBinding.sIncludes;
                        Object[] bindings = ViewDataBinding.K(view, 9, TransaksiFragmentNomorProdukBinding.sIncludes, TransaksiFragmentNomorProdukBinding.sViewsWithIds);
                        ImageView image = (ImageView) bindings[6];
                        PaymentViewModelBinding tujuanWidget = (PaymentViewModelBinding) bindings[3];
                        View divider = (View) bindings[2];
                        MaterialCardView firstCard = (MaterialCardView) bindings[7];
                        MaterialCardView secondCard = (MaterialCardView) bindings[4];
                        MaterialButton button = (MaterialButton) bindings[8];
                        TextView textView = (TextView) bindings[5];
                        TransaksiFragmentNomorProdukBinding binding = new TransaksiFragmentNomorProdukBinding(null, view, tujuanWidget);
                        binding.mDirtyFlags = -1L;
                        // The link is made only when the constructor has stored a non-null
                        // include.
                        ViewDataBinding included = binding.tujuanWidget;
                        if (included != null) {
                            included.l = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_produk is invalid. Received: " + tag);
                }
                // The largest include case, with 14 slots. The include is in slot 3, a shimmer
                // container is in slot 4, and five TextViews are spread over slots 6 to 10, none
                // of them passed to the constructor.
                case 20: {
                    if ("layout/transaksi_fragment_nomor_single_0".equals(tag)) {
                        Object includes = TransaksiFragmentNomorSingleBinding.sIncludes;
                        // The highest slot read is 13, one below the count 14.
                        Object[] bindings = ViewDataBinding.K(view, 14, TransaksiFragmentNomorSingleBinding.sIncludes, TransaksiFragmentNomorSingleBinding.sViewsWithIds);
                        ImageView image = (ImageView) bindings[11];
                        PaymentViewModelBinding tujuanWidget = (PaymentViewModelBinding) bindings[3];
                        View divider = (View) bindings[2];
                        MaterialCardView firstCard = (MaterialCardView) bindings[5];
                        MaterialCardView secondCard = (MaterialCardView) bindings[12];
                        MaterialButton button = (MaterialButton) bindings[13];
                        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) bindings[4];
                        TextView firstText = (TextView) bindings[7];
                        TextView secondText = (TextView) bindings[9];
                        TextView thirdText = (TextView) bindings[8];
                        TextView fourthText = (TextView) bindings[6];
                        TextView fifthText = (TextView) bindings[10];
                        TransaksiFragmentNomorSingleBinding binding = new TransaksiFragmentNomorSingleBinding(null, view, tujuanWidget);
                        binding.mDirtyFlags = -1L;
                        // As in the other include cases, the include's l field is set to this
                        // binding only when the stored include is non-null.
                        ViewDataBinding included = binding.tujuanWidget;
                        if (included != null) {
                            included.l = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_single is invalid. Received: " + tag);
                }
                // This case builds differently from the others. Slot 0 is the card handed to the
                // constructor as the root card, P is not called, and the binding is stored on the
                // view under a keyed tag before I() runs.
                case 21: {
                    if ("layout/transaksi_fragment_nomor_voucher_0".equals(tag)) {
                        Object viewsWithIds = MenuCategoryBinding.sViewsWithIds;
                        // Four slots: card in 0, tabs in 1, pager in 2, button in 3.
                        Object[] bindings = ViewDataBinding.K(view, 4, null, MenuCategoryBinding.sViewsWithIds);
                        TabLayout tabLayout = (TabLayout) bindings[1];
                        MaterialCardView card = (MaterialCardView) bindings[0];
                        MaterialButton button = (MaterialButton) bindings[3];
                        ViewPager pager = (ViewPager) bindings[2];
                        MenuCategoryBinding binding = new MenuCategoryBinding(null, view, card);
                        binding.mDirtyFlags = -1L;
                        // The card's plain tag is cleared through the binding's rootCard field,
                        // which holds the view from slot 0.
                        binding.rootCard.setTag(null);
                        // View.setTag with an int key stores a keyed tag, separate from the plain
                        // tag that getTag() returns. Writing the binding here does not change the
                        // plain tag checked at the start of this method.
                        view.setTag(2131362081, binding);
                        // I() runs last, after the keyed tag is set, matching the order in cases
                        // 29 and 30.
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_voucher is invalid. Received: " + tag);
                }
                // Cases 22 to 25 again only pass the view to a single-argument constructor, so
                // these bindings find their own views.
                case 22: {
                    if ("layout/transaksi_fragment_pilih_hvc_produk_0".equals(tag)) {
                        return new TransaksiFragmentPilihHvcProdukBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_pilih_hvc_produk is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/transaksi_fragment_pilih_omni_produk_0".equals(tag)) {
                        return new TabCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_pilih_omni_produk is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/transaksi_fragment_pilih_produk_0".equals(tag)) {
                        return new ProductCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_pilih_produk is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/transaksi_fragment_pilih_rita_produk_0".equals(tag)) {
                        return new RecyclerCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_pilih_rita_produk is invalid. Received: " + tag);
                }
                // The same shape as case 9: six slots with the same indices and types, and only
                // slot 0's tag cleared. A change to one of these layouts does not carry over to
                // the other.
                case 26: {
                    if ("layout/transaksi_fragment_tagihan_0".equals(tag)) {
                        Object viewsWithIds = ToolbarBinding.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.K(view, 6, null, ToolbarBinding.sViewsWithIds);
                        MaterialButton firstButton = (MaterialButton) bindings[5];
                        MaterialButton secondButton = (MaterialButton) bindings[4];
                        MaterialCardView card = (MaterialCardView) bindings[2];
                        TextView firstText = (TextView) bindings[3];
                        TextView secondText = (TextView) bindings[1];
                        ToolbarBinding binding = new ToolbarBinding(null, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.P(view);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for transaksi_fragment_tagihan is invalid. Received: " + tag);
                }
                // Two qualified variants of one layout id. The mdpi tag yields UserSummaryBinding,
                // and the unqualified tag yields UserDetailBinding.
                case 27: {
                    if ("layout-mdpi/widget_home_user_card_0".equals(tag)) {
                        return new UserSummaryBinding(view);
                    }
                    if ("layout/widget_home_user_card_0".equals(tag)) {
                        return new UserDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for widget_home_user_card is invalid. Received: " + tag);
                }
                // Single-argument construction, as in cases 2 to 7.
                case 28: {
                    if ("layout/widget_nomor_nominal_transaksi_0".equals(tag)) {
                        return new TujuanInputBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for widget_nomor_nominal_transaksi is invalid. Received: " + tag);
                }
                // Built like case 30 but with different types. The card in slot 0 and the edit
                // text in slot 1 go to the constructor, a callback object is attached, and the
                // binding is stored under the keyed tag instead of calling P.
                case 29: {
                    if ("layout/widget_nomor_ppob_transaksi_0".equals(tag)) {
                        Object viewsWithIds = TujuanCardInputBinding.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.K(view, 5, null, TujuanCardInputBinding.sViewsWithIds);
                        ImageButton firstImageButton = (ImageButton) bindings[3];
                        ImageButton secondImageButton = (ImageButton) bindings[4];
                        TextInputLayout inputLayout = (TextInputLayout) bindings[2];
                        MaterialCardView card = (MaterialCardView) bindings[0];
                        TujuanTransaksiEditText editText = (TujuanTransaksiEditText) bindings[1];
                        TujuanCardInputBinding binding = new TujuanCardInputBinding(null, view, card, editText);
                        // The callback is constructed with a reference to the binding itself and
                        // assigned before the flags and I(). It is already in place when I() runs.
                        binding.callback = new ActionCallback(16, binding);
                        // This binding class names its flag field dirtyFlags rather than
                        // mDirtyFlags. Like the others, it is set to -1L, with all 64 bits on.
                        binding.dirtyFlags = -1L;
                        binding.rootCard.setTag(null);
                        // The edit text's tag is cleared through the binding field, which must be
                        // the same view that was read from slot 1.
                        binding.tujuanEditText.setTag(null);
                        view.setTag(2131362081, binding);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for widget_nomor_ppob_transaksi is invalid. Received: " + tag);
                }
                // Same slot layout as case 29, but the callback is a TaskDispatcher stored in
                // mCallback.
                case 30: {
                    if ("layout/widget_nomor_transaksi_0".equals(tag)) {
                        Object viewsWithIds = TujuanTransaksiBinding.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.K(view, 5, null, TujuanTransaksiBinding.sViewsWithIds);
                        ImageButton firstImageButton = (ImageButton) bindings[3];
                        ImageButton secondImageButton = (ImageButton) bindings[4];
                        TextInputLayout inputLayout = (TextInputLayout) bindings[2];
                        MaterialCardView card = (MaterialCardView) bindings[0];
                        TujuanTransaksiEditText editText = (TujuanTransaksiEditText) bindings[1];
                        TujuanTransaksiBinding binding = new TujuanTransaksiBinding(null, view, card, editText);
                        // The dispatcher holds the binding it belongs to and is assigned before
                        // mDirtyFlags and I().
                        binding.mCallback = new TaskDispatcher(3, binding);
                        binding.mDirtyFlags = -1L;
                        binding.rootCard.setTag(null);
                        binding.tujuanEditText.setTag(null);
                        // The same keyed tag id is used as in cases 21 and 29.
                        view.setTag(2131362081, binding);
                        binding.I();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for widget_nomor_transaksi is invalid. Received: " + tag);
                }
            }
        }
        // Only reached when the lookup gave 0, because every case from 1 to 30 either returns or
        // throws.
        return null;
    }
    
    /**
     * The multi-view overload never builds a binding and returns null on every path. Its only
     * effect is to throw when a handled layout's first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(final View[] array, final int layoutId) {
        // The length test comes first, so an empty array never indexes element 0. For example, an
        // empty array with key 2131558430 returns null instead of failing. Only array[0]'s tag is
        // checked; the other views are not examined.
        if (array.length != 0 && DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    static {
        (INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30)).put(2131558430, 1);
        // The initial capacity of 30 matches the thirty entries. Values 1 to 30 must stay in step
        // with the switch labels, so renumbering a case means changing its value here too. These
        // puts run once at class load, before any getDataBinder call can read the table.
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, 2);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558446, 3);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558452, 4);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558458, 5);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558496, 6);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558622, 7);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558625, 8);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558701, 9);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558703, 10);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558704, 11);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558705, 12);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558706, 13);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558707, 14);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558708, 15);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558709, 16);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558710, 17);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558711, 18);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558712, 19);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558713, 20);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558714, 21);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558715, 22);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558717, 23);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558719, 24);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558720, 25);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558723, 26);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558725, 27);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558729, 28);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558730, 29);
        // The last entry maps to case 30. A key listed twice would keep only the last value put.
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(2131558731, 30);
    }
}
