/*
 * Shows a menu category screen as tabs over a pager, with a styled action button. onAttach keeps
 * the context and, when it is a MenuHost, the host. onCreate reads the menu model from the
 * arguments. View creation inflates the bound layout, resets the host's flag, posts a UI task,
 * links the tabs to the pager and gives the tabs a state-dependent background and text colours.
 * The host must be a TransaksiVoucherActivity, because view creation casts it to that type.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.binding.MenuCategoryBinding;
import app.tasks.UiActionTask;
import core.AppContainer;
import androidx.lifecycle.ViewModelProvider;
import tabs.TabSelectedListener;
import viewmodel.TransactionViewModel;

public class MenuCategoryFragment extends t_2 {
    public MenuCategoryBinding binding;
    public Context context;
    public MenuHost host;
    public KategoriMenuModel menu;
    public MaterialButton actionButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onAttach(Context context) {
        // The context is stored before the super call and the host check, so it is already set for
        // anything that reads it from here on.
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof MenuHost) {
            host = (MenuHost) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The menu stays null when no argument bundle was set.
        Bundle arguments = this.o;
        if (arguments != null) {
            menu = arguments.getParcelable("menu");
        }
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = (MenuCategoryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.menu_category, viewGroup, false);
        View view = binding.g;
        binding.O(S());
        TransactionViewModel viewModel = (TransactionViewModel) new ViewModelProvider(requireActivity())
                .get(TransactionViewModel.class);
        binding.getClass();
        ((TransaksiVoucherActivity) host).flag = 0;
        AppContainer.getInstance(context).getClass();
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.pager);
        actionButton = view.findViewById(R.id.actionButton);
        AppUtils.styleButton(context, actionButton);

        ((Activity) context).runOnUiThread(new UiActionTask(8, this));

        // The tabs are linked to the pager before the selection listener is added, so the listener
        // only sees selections made after the link is in place.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(2, this));

        // Index 0 holds the unselected colour and index 1 the selected (primary) colour, matching
        // the order of the states array below.
        int[] colors = new int[2];
        colors[0] = context.getColor(R.color.lightGrey);
        colors[1] = Color.parseColor(AppUtils.getPrimaryColorHex(context));

        // Selected tab: the layer drawable is tinted white with SRC_ATOP, and its first layer gets
        // a zero-width stroke.
        Drawable selectedDrawable = context.getDrawable(R.drawable.tablayout);
        selectedDrawable.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        GradientDrawable gd = (GradientDrawable) ((LayerDrawable) selectedDrawable).getDrawable(0);
        gd.setStroke(0, context.getColor(R.color.white));

        // A second drawable loaded from the same resource serves the unselected state, with a
        // 2-pixel stroke in the primary colour.
        LayerDrawable ld = (LayerDrawable) context.getDrawable(R.drawable.tablayout);
        gd = (GradientDrawable) ld.getDrawable(0);
        gd.setStroke(2, colors[1]);
        StateListDrawable st = new StateListDrawable();
        // The selected state is added before the wildcard because a StateListDrawable uses the
        // first matching entry, and the wildcard matches every state.
        st.addState(new int[] { android.R.attr.state_selected }, selectedDrawable);
        st.addState(StateSet.WILD_CARD, ld);
        tabLayout.setBackground(st);

        // The minus sign means "not selected", so the first row takes colors[0] (light grey) and
        // the second row takes colors[1] (primary).
        int[][] states = new int[][] {
                new int[] { - android.R.attr.state_selected },
                new int[] {   android.R.attr.state_selected }
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        tabLayout.setTabTextColors(colorStateList);

        actionButton.setOnClickListener(new TransaksiClickListener(4, this));

        return view;
    }

    @Override
    public final void L() {
        this.L = true;
    }
}
