/*
 * Shows the full-screen BRI payment guide dialog. It inflates the shared guide layout, sets and
 * styles the toolbar, and loads the bank logo through Glide. It then builds four sections for ATM,
 * mobile, internet and other-bank payments from string-array resources named after each channel.
 */
package app.payment.guide;

import app.adapter.OnClickDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;

import com.m23.qitakomgrosir.utils.AppUtils;

public class BriGuideFragment extends BaseGuideFragment {
    public LinearLayout container;
    public ImageView logo;
    public MaterialToolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558535, viewGroup, false);
        this.toolbar = (MaterialToolbar) inflate.findViewById(2131362900);
        this.toolbar.setTitle("Panduan Pembayaran BRI");
        this.toolbar.setNavigationOnClickListener(new OnClickDispatcher(22, this));
        AppUtils.styleToolbar(this.context, this.toolbar);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362389);
        this.container = (LinearLayout) inflate.findViewById(2131362390);
        this.logo = (ImageView) inflate.findViewById(2131362554);
        // The load runs asynchronously, so the logo may appear after the view has been returned
        // and attached.
        Glide.with(inflate).load(2131230874).into(this.logo);
        // Four entries give container eight children, one card and one step list per entry, in
        // array order.
        addGuideSections(this.container, new String[][]{new String[]{"ATM", "guide_bri_atm"}, new String[]{"Mobile Banking", "guide_bri_mobile"}, new String[]{"Internet Banking", "guide_bri_internet"}, new String[]{"Bank Lain", "guide_bri_banklain"}});
        return inflate;
    }
}
