/*
 * Supplies the pages and tab titles of a ViewPager in one of three modes set by type. In mode 0,
 * fragments holds product categories and each page is a new ProductListFragment given that
 * category's products. In mode 1 it holds operators and each page is a new
 * OperatorProductsFragment given the operator and its products. In mode 2 it holds ready Fragment
 * objects added through addFragment. Titles come from the category name, the operator alias or the
 * parallel titles list.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import app.ui2.OperatorProductsFragment;
import app.ui2.ProductListFragment;

import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.omni.OmniProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.omni.OmniProdukModel;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    /**
     * Despite the name, this holds category or operator models in modes 0 and 1; only mode 2
     * stores Fragment objects here.
     */
    public ArrayList fragments;
    /**
     * An ArrayList of tab titles in mode 2, but a single KategoriMenuModel in modes 0 and 1,
     * passed as the "menu" argument to every page.
     */
    public Object titles;
    public final int type;

    /**
     * Works only in mode 2, where both lists exist. The two lists grow in step, so index i in each
     * describes the same tab.
     */
    public void addFragment(Fragment fragment, String title) {
        ((ArrayList) this.fragments).add(fragment);
        ((ArrayList) this.titles).add(title);
    }

    /**
     * Every mode has one page per entry in fragments.
     */
    public final int getCount() {
        switch (this.type) {
            case 0: return ((ArrayList) this.fragments).size();
            case 1: return ((ArrayList) this.fragments).size();
            default: return ((ArrayList) this.fragments).size();
        }
    }

    public final Fragment getItem(int position) {
        Fragment fragment;
        switch (this.type) {
            case 0:
                ArrayList tempFrags = (ArrayList)this.fragments;
                // A category without a product list gets a ProductListFragment with no arguments.
                if (((OmniProdukKategoriModel)tempFrags.get(position)).getProducts() == null) {
                    fragment = new ProductListFragment();
                } else {
                    ArrayList<OmniProdukModel> products = ((OmniProdukKategoriModel)tempFrags.get(position)).getProducts();
                    KategoriMenuModel menu = (KategoriMenuModel)this.titles;
                    Bundle args = new Bundle();
                    fragment = new ProductListFragment();
                    args.putParcelableArrayList("products", products);
                    args.putParcelable("menu", menu);
                    fragment.setArguments(args);
                    // break leaves the switch, and the configured fragment is returned by the
                    // final return.
                    break;
                }
                return fragment;
            case 1:
                ArrayList tempOpts = (ArrayList)this.fragments;
                // An operator without a product list gets an OperatorProductsFragment with no
                // arguments.
                if (((OperatorModel)tempOpts.get(position)).getProduct() == null) {
                    fragment = new OperatorProductsFragment();
                } else {
                    ArrayList<ProductModel> products = ((OperatorModel)tempOpts.get(position)).getProduct();
                    OperatorModel operator = (OperatorModel)tempOpts.get(position);
                    KategoriMenuModel menu = (KategoriMenuModel)this.titles;
                    Bundle args = new Bundle();
                    fragment = new OperatorProductsFragment();
                    args.putParcelableArrayList("products", products);
                    args.putParcelable("operator", operator);
                    args.putParcelable("menu", menu);
                    fragment.setArguments(args);
                    break;
                }
                return fragment;
            default:
                // Mode 2 hands back the stored instance itself instead of building a new page.
                return (Fragment) ((ArrayList)this.fragments).get(position);
        }
        return fragment;
    }

    public final CharSequence getPageTitle(int position) {
        switch (this.type) {
            case 0:
                return ((OmniProdukKategoriModel)((ArrayList)this.fragments).get(position)).getNama();
            case 1:
                return ((OperatorModel)((ArrayList)this.fragments).get(position)).getAlias();
            default:
                return (CharSequence) ((ArrayList)this.titles).get(position);
        }
    }

    /// Constructor for a plain list of fragment tabs with titles
    public FragmentTabAdapter(FragmentManager fm, int behavior)
    {
        super(fm, behavior);
        // This constructor always uses mode 2 and creates both lists empty, ready for addFragment.
        this.type = 2;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    /**
     * Leaves fragments and titles unset, so the caller assigns them before the pager asks for a
     * count or a page.
     */
    public FragmentTabAdapter(FragmentManager fm, int behavior, int type) {
        super(fm, behavior);
        this.type = type;
    }
}
