/*
 * Shows the full-screen BNI payment guide dialog. It inflates the shared guide layout, sets and
 * styles the toolbar, and loads the bank logo with Glide. It then lists five sections, one each
 * for ATM, mobile, SMS, internet and other-bank transfer, each read from its own string-array
 * resource.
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

public class BniGuideFragment extends BaseGuideFragment {
    public LinearLayout container;
    public ImageView logo;
    public MaterialToolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558535, viewGroup, false);
        this.toolbar = (MaterialToolbar) inflate.findViewById(2131362900);
        this.toolbar.setTitle("Panduan Pembayaran BNI");
        this.toolbar.setNavigationOnClickListener(new OnClickDispatcher(21, this));
        AppUtils.styleToolbar(this.context, this.toolbar);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362389);
        this.container = (LinearLayout) inflate.findViewById(2131362390);
        this.logo = (ImageView) inflate.findViewById(2131362554);
        // Glide loads the image asynchronously, so the logo can appear after this method has
        // already returned the view.
        Glide.with(inflate).load(2131230868).into(this.logo);
        // Adds ten children to container, a title card and then a step list for each of the five
        // entries, in the order listed.
        addGuideSections(this.container, new String[][]{new String[]{"ATM", "guide_bni_atm"}, new String[]{"Mobile Banking", "guide_bni_mobile"}, new String[]{"SMS Banking", "guide_bni_sms"}, new String[]{"Internet Banking", "guide_bni_internet"}, new String[]{"Bank Lain", "guide_bni_banklain"}});
        return inflate;
    }
}
