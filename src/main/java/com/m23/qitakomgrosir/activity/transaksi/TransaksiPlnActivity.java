/*
 * Shows two payment tabs for the category in the "menu" intent extra. onCreate wraps an
 * OperatorPaymentFragment and a ProductPaymentFragment, each given the category in a bundle, in a
 * FragmentTabAdapter. It binds the adapter to the ViewPager and TabLayout, then gives each tab an
 * icon. Tab positions follow the order of the addFragment calls, so icons can only be set after
 * setupWithViewPager.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.t_2;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentTabAdapter;
import compat.CompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import app.callback2.OperatorPaymentFragment;
import app.callback2.ProductPaymentFragment;
import app.listeners.ActivityFinishClickListener;
import com.google.android.material.tabs.TabLayout.Tab;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.Objects;

public class TransaksiPlnActivity extends CompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Declared here because this activity extends CompatActivity rather than BaseActivity.
     */
    public MaterialToolbar toolbar;
    public KategoriMenuModel kategoriMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pln);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        toolbar = findViewById(R.id.toolbar);

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleTabLayout(this, tabLayout);

        // Read after the toolbar is styled but before setTitle, which needs the category's name.
        kategoriMenu = getIntent().getParcelableExtra("menu");

        // The title is set on the toolbar directly, since no fragment-title helper is used here.
        toolbar.setTitle(kategoriMenu.getNama());
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 26));

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 0);

        KategoriMenuModel menu = kategoriMenu;
        t_2 fragment = new OperatorPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        fragment.X(bundle);
        String title = getResources().getString(R.string.tab_text_1);
        // Added first, so this fragment is page and tab 0.
        adapter.addFragment(fragment, title);

        KategoriMenuModel menu2 = kategoriMenu;
        t_2 fragment2 = new ProductPaymentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("menu", menu2);
        fragment2.X(bundle2);
        String title2 = getResources().getString(R.string.tab_text_2);
        // Added second, so this fragment is page and tab 1.
        adapter.addFragment(fragment2, title2);

        // ViewPager raises any limit below 1 to its default of 1, so the other page is still kept
        // alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page, named from the titles given to addFragment. Without
        // this, getTabAt returns null.
        tabLayout.setupWithViewPager(viewPager);

        Tab tab = tabLayout.getTabAt(0);
        // Throws NullPointerException if the adapter produced no tab at index 0.
        Objects.requireNonNull(tab);

        // The icon is loaded from the owning TabLayout's context, so a tab without a parent cannot
        // get one and fails here.
        if (tab.parent == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");

        Drawable drawable = AppCompatResources.getDrawable(tab.parent.getContext(), R.drawable.ic_sharp_info_24);
        tab.setIcon(drawable);

        Tab tab2 = tabLayout.getTabAt(1);
        Objects.requireNonNull(tab2);

        if (tab2.parent == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");

        Drawable drawable2 = AppCompatResources.getDrawable(tab2.parent.getContext(), R.drawable.ic_baseline_credit_card_24);
        // Tab 1 gets the card icon, matching ProductPaymentFragment.
        tab2.setIcon(drawable2);
    }
}
