/*
 * Builds the home screen: a balance area bound to the activity-wide UserViewModel, six shortcut
 * cards, and a sectioned settings menu in a RecyclerView. onAttach must run before onCreateView,
 * because the view code reads the stored context for colours, for the shared request queue and for
 * the menu adapter. Card presses go to MenuClickListener, which reads this fragment's context,
 * viewModel and session. The menu adapter receives a TaskDispatcher carrying this fragment, and
 * DialogClickListener later unwraps such a dispatcher to reach the same fields.
 */
package app.otp;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuKategoriModel;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.adapter.PreferenceMenuAdapter;
import app.binding.AbstractSaldoBinding;
import core.AppContainer;
import app.dispatch.TaskDispatcher;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.ItemList;
import helpers.EditTextHelper;
import viewmodel.UserViewModel;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    /**
     * Filled only when menuAdapter is first built. The list is final and never cleared, so
     * building the menu again on a later view would add every section a second time.
     */
    public final ArrayList<PreferenceMenuKategoriModel> menuCategories = new ArrayList<>();
    public PreferenceMenuAdapter menuAdapter;
    public AbstractSaldoBinding binding;
    public MaterialCardView topupCard, scanCard, moreCard, downlineCard, komplainCard, hadiahCard;
    public Context context;
    public RequestQueue session;

    public UserViewModel viewModel;
    public RecyclerView menuList;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        binding = (AbstractSaldoBinding) DataBindingUtil.inflate(inflater, 2131558622, container, false);
        View rootView = binding.getRoot();
        // The binding follows the fragment view lifecycle, so it stops observing when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to the activity rather than the fragment, so every fragment of the activity gets
        // the same UserViewModel. The commission dialog in MenuClickListener reads the user held
        // there.
        viewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        binding.setUserViewModel(viewModel);
        
        // One shared Volley queue from AppContainer. MenuClickListener and DialogClickListener
        // later send their requests through this same field.
        session = AppContainer.getInstance(context).helper;

        downlineCard = rootView.findViewById(R.id.downline);
        topupCard = rootView.findViewById(R.id.topup);
        scanCard = rootView.findViewById(R.id.menu5);
        hadiahCard = rootView.findViewById(R.id.hadiah);
        moreCard = rootView.findViewById(R.id.menu2);
        komplainCard = rootView.findViewById(R.id.komplain);
        menuList = rootView.findViewById(R.id.menu_list);

        MaterialCardView  saldoRp = rootView.findViewById(R.id.saldoRp);
        saldoRp.setBackgroundColor(Color.parseColor(AppUtils.getPrimaryColorHex(context)));

        // setPadding takes pixels, so the bottom padding is a fixed 90 pixels at any screen
        // density, and it is applied only from API 36 on; the other three sides keep their current
        // values.
        if (Build.VERSION.SDK_INT >= 36) {
            menuList.setPadding(
                menuList.getPaddingLeft(),
                menuList.getPaddingTop(),
                menuList.getPaddingRight(),
                90
            );
        }

        // The number is the case MenuClickListener switches on. Cases 0 to 4 open the downline,
        // top-up, scan, hadiah and komplain screens. Case 5 falls to its default branch, so the
        // menu2 card opens the commission withdrawal dialog rather than a screen.
        downlineCard.setOnClickListener(new MenuClickListener(this, 0));
        topupCard.setOnClickListener(new MenuClickListener(this, 1));
        scanCard.setOnClickListener(new MenuClickListener(this, 2));
        hadiahCard.setOnClickListener(new MenuClickListener(this, 3));
        komplainCard.setOnClickListener(new MenuClickListener(this, 4));
        moreCard.setOnClickListener(new MenuClickListener(this, 5));

        // Initialize Menu adapter
        if (menuAdapter == null) {

            // The adapter lives as long as this fragment object. When the view is recreated, for
            // example on return from the back stack, this block is skipped and the existing
            // adapter is attached to the new RecyclerView.
            ItemList menuList1 = new ItemList();
            menuList1.add(new PreferenceMenuModel("1", getString(R.string.info_aplikasi), null, getString(R.string.lihat_rincian_versi_aplikasi)));
            menuList1.add(new PreferenceMenuModel("2", getString(R.string.inbox), null, getString(R.string.inbox_description)));
            menuList1.add(new PreferenceMenuModel("3", getString(R.string.my_cart), null, ""));
            // Section titles are literal strings, while item labels come from resources. The last
            // section has an empty title and holds only the log out item.
            menuCategories.add(new PreferenceMenuKategoriModel("Informasi", menuList1));

            ItemList menuList2 = new ItemList();
            menuList2.add(new PreferenceMenuModel("4", getString(R.string.pusat_bantuan), null, getString(R.string.pusat_bantuan_summary)));
            // Item ids are strings and don't follow list order: "10" sits between "4" and "5", and
            // "8" comes before "7".
            menuList2.add(new PreferenceMenuModel("10", getString(R.string.syarat_dan_ketentuan), null, getString(R.string.syarat_dan_ketentuan_summary)));
            menuList2.add(new PreferenceMenuModel("5", getString(R.string.kebijakan_privasi), null, getString(R.string.class_summary)));
            menuList2.add(new PreferenceMenuModel("6", getString(R.string.tentang_kami), null, getString(R.string.summary_tentang_kami)));
            menuList2.add(new PreferenceMenuModel("8", getString(R.string.setting), null, getString(R.string.class_summary1)));
            menuList2.add(new PreferenceMenuModel("7", getString(R.string.rate_app), null, getString(R.string.rate_class_summary)));
            menuCategories.add(new PreferenceMenuKategoriModel("Akun", menuList2));

            ItemList menuList3 = new ItemList();
            menuList3.add(new PreferenceMenuModel("9", getString(R.string.log_out), null, ""));
            menuCategories.add(new PreferenceMenuKategoriModel("", menuList3));

            // The adapter receives PreferenceMenuModel.getSection of the three categories, plus a
            // TaskDispatcher with code 4 wrapping this fragment. DialogClickListener's case 0
            // casts such a dispatcher's target back to HomeFragment.
            menuAdapter = new PreferenceMenuAdapter(PreferenceMenuModel.getSection(menuCategories), context, new TaskDispatcher(4, this));
        }

        EditTextHelper.applyLayoutManager(1, menuList);
        // Runs on every view creation, including when the adapter was reused, because each new
        // view brings a new RecyclerView.
        menuList.setAdapter(menuAdapter);

        return rootView;
    }
}
