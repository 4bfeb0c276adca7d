/*
 * Shows the report screen: a toolbar titled from R.string.report, above tabs linked to a ViewPager
 * whose pages come from ReportPagerAdapter.
 */
package app.otp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.adapter.ReportPagerAdapter;

public class TabsFragment extends Fragment {

    public Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public MaterialToolbar toolbar;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_fragment, container, false);

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.vp);
        toolbar = rootView.findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.report);
        // Initialize ViewPagerAdapter
        ReportPagerAdapter adapter = new ReportPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewPager.setOffscreenPageLimit(0);
        // The adapter uses the child fragment manager because its pages are nested in this
        // fragment. BEHAVIOR_SET_USER_VISIBLE_HINT makes pages receive setUserVisibleHint calls
        // instead of having their lifecycle capped at STARTED. The adapter must be set before
        // setupWithViewPager so the tabs are built from its pages.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Styling errors are swallowed, so the screen still appears, with default styling, if
        // theming fails.
        try {
            AppUtils.styleToolbar(context, toolbar);
            AppUtils.styleTabLayout(context, tabLayout);
        } catch (Exception ignored) {}

        return rootView;
    }

}
