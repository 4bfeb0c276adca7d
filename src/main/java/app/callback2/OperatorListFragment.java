/*
 * Shows the operators for a number and asks for their products in a single request. newInstance
 * packs the operator list, number and menu into the arguments, and onCreate reads them back. View
 * creation collects each operator's id and sends one request answered through ActionDispatcher 22.
 * When the menu enables hvc and the number starts with one of the first eight phone prefixes, it
 * also sends an "hvc" command answered through CallbackDispatcher 8. The view cannot be created
 * without arguments, because it dereferences operators and menu.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import api.ApiRequest;
import api.CommandRequest;
import app.adapter.FragmentTabAdapter;
import app.history.ActionDispatcher;
import callbacks.OperatorHost;
import core.AppContainer;

public class OperatorListFragment extends t_2 {
    public MaterialCardView cardView;
    public Context context;
    public KategoriMenuModel menu;
    public String nomor;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ArrayList operators;
    /** The operators under the name the product reply (ActionDispatcher 22) reads. */
    public ArrayList selectedOperators;
    public FragmentTabAdapter operatorAdapter;
    public RequestQueue requestHelper;

    public static OperatorListFragment newInstance(ArrayList operators, String nomor, KategoriMenuModel menu) {
        OperatorListFragment fragment = new OperatorListFragment();
        Bundle bundle = new Bundle();
        // The keys "operator", "menu" and "nomor" must match the ones onCreate reads.
        bundle.putParcelableArrayList("operator", operators);
        bundle.putParcelable("menu", menu);
        bundle.putString("nomor", nomor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof OperatorHost) {
            OperatorHost host = (OperatorHost) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.o;
        if (arguments != null) {
            operators = arguments.getParcelableArrayList("operator");
            // Both fields point to the same list object, so a change made through either is seen
            // through the other.
            selectedOperators = operators;
            nomor = this.o.getString("nomor");
            menu = this.o.getParcelable("menu");
        }
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.transaksi_pilihproduk, viewGroup, false);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tablayout);
        cardView = view.findViewById(R.id.main);

        AppUtils.styleTabLayout(context, tabLayout);

        requestHelper = AppContainer.getInstance(context).alertDialogHelper;
        // The ids keep the operators' order. For example, three operators give a three-element id
        // list whose first entry comes from the first operator.
        ArrayList ids = new ArrayList();
        Iterator it = operators.iterator();
        while (it.hasNext()) {
            ids.add(((OperatorModel) it.next()).getOperatorid());
        }
        // One request covers all operators instead of one request per operator.
        new ApiRequest(ids, context, requestHelper, new ActionDispatcher(22, this));

        // numbers starting with one of the prefixes also request the "hvc" products
        if (menu.isShow_hvc()) {
            // Only the first eight prefixes are checked. The loop stops at the first match, so a
            // number that matches several prefixes still triggers just one command.
            boolean digiposOperator = false;
            for (int i = 0; i < 8; ++i) {
                if (nomor.startsWith(AppUtils.phonePrefixes[i])) {
                    digiposOperator = true;
                    break;
                }
            }
            if (digiposOperator) {
                // The "hvc" command is sent in addition to the operator request, not in place of
                // it. With show_hvc enabled, nomor must not be null here, because startsWith is
                // called on it.
                new CommandRequest(nomor, Collections.singletonList("hvc"), menu.getType(), menu.getProduk(), 0, context, requestHelper, new CallbackDispatcher(8, this));
            }
        }
        return view;
    }
}
