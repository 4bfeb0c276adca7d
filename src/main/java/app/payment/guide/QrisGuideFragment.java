/*
 * Shows the full-screen QRIS payment guide dialog. It inflates the shared guide layout, titles and
 * styles the toolbar, and loads the logo through Glide. It then adds one E-Wallet section whose
 * steps are read from the guide_qris_ewallet string array.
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

public class QrisGuideFragment extends BaseGuideFragment {
    public LinearLayout container;
    public ImageView logo;
    public MaterialToolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558535, viewGroup, false);
        this.toolbar = (MaterialToolbar) inflate.findViewById(2131362900);
        this.toolbar.setTitle("Panduan Pembayaran QRIS");
        this.toolbar.setNavigationOnClickListener(new OnClickDispatcher(27, this));
        AppUtils.styleToolbar(this.context, this.toolbar);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362389);
        this.container = (LinearLayout) inflate.findViewById(2131362390);
        this.logo = (ImageView) inflate.findViewById(2131362554);
        // Glide fills the logo asynchronously, so it can appear after this method returns the
        // inflated view.
        Glide.with(inflate).load(2131231093).into(this.logo);
        // One entry means container receives two views: the E-Wallet title card followed by its
        // step list.
        addGuideSections(this.container, new String[][]{new String[]{"E-Wallet", "guide_qris_ewallet"}});
        return inflate;
    }
}
