/*
 * Shows the products available for a destination number. onCreate reads the number and, if
 * present, the menu. View creation inflates the bound layout, writes the number onto the binding,
 * styles the tab layout and sends a "getOmniProduk" command. OmniProdukCallback handles the reply
 * and gets both this fragment and the binding. produks starts as null, so the binding first
 * receives a null product list.
 */
package app.callback2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.google.android.material.tabs.TabLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiRequest;
import api.BaseRequest;
import app.adapter.FragmentTabAdapter;
import app.binding.OmniProdukBinding;
import app.binding.TabCardBinding;
import callbacks.OmniHost;
import core.AppContainer;
import app.handler.OmniProdukCallback;
import helpers.EditTextHelper;

public class OmniProdukFragment extends t_2 {
    public Context context;
    public KategoriMenuModel menu;
    public String nomor;
    public ArrayList produks;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FragmentTabAdapter adapter;

    public OmniProdukFragment() {
        // Null until something assigns a list. At view creation this value is passed straight to
        // the binding.
        produks = null;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        // The cast result goes only into a local variable, so no host reference is kept.
        if (this.context instanceof OmniHost) {
            OmniHost host = (OmniHost) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.o;
        if (arguments != null) {
            nomor = arguments.getString("nomor");
            // The menu is read only when its key is present and otherwise stays null.
            if (this.o.containsKey("menu")) {
                menu = this.o.getParcelable("menu");
            }
        }
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        OmniProdukBinding binding = (OmniProdukBinding) DataBindingUtil.inflate(layoutInflater, R.layout.omni_produk, viewGroup, false);
        View view = binding.g;
        // store the number on the binding and schedule a rebind
        TabCardBinding bindingImpl = (TabCardBinding) binding;
        // The number is written to the field directly. Setting bit 1 of the dirty flags and
        // notifying property 2 marks it for the next binding pass.
        bindingImpl.amount = nomor;
        // The flag update is synchronized on the binding because the binding reads its dirty flags
        // on its own schedule.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.N();
        binding.setProduks(produks);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tablayout);

        AppUtils.styleTabLayout(context, tabLayout);

        // Every request here goes through the shared queue held by the app container.
        RequestQueue requestHelper = AppContainer.getInstance(context).alertDialogHelper;
        OmniProdukCallback callback = new OmniProdukCallback(this, 14, binding);
        BaseRequest request = new ApiRequest(context);
        // The request carries a single parameter, "tujuan", set to the number. If nomor is null,
        // that null is what gets sent.
        HashMap params = EditTextHelper.createParams("tujuan", nomor);
        // Both settings are made before sendCommand, so they apply to this call.
        request.timeout = 15000;
        request.enabled = Boolean.TRUE;
        request.sendCommand("getOmniProduk", params, requestHelper, callback);

        return view;
    }
}
