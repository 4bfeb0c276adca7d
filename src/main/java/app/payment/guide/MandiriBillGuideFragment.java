/*
 * Shows the full-screen Mandiri Bill payment guide dialog. It inflates the shared guide layout,
 * titles and styles the toolbar, and loads the bank logo via Glide. It then adds a single ATM
 * section whose steps come from the guide_mandiri_atm string array.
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

public class MandiriBillGuideFragment extends BaseGuideFragment {
    public LinearLayout container;
    public ImageView logo;
    public MaterialToolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558535, viewGroup, false);
        this.toolbar = (MaterialToolbar) inflate.findViewById(2131362900);
        this.toolbar.setTitle("Panduan Pembayaran Mandiri Bill");
        this.toolbar.setNavigationOnClickListener(new OnClickDispatcher(24, this));
        AppUtils.styleToolbar(this.context, this.toolbar);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362389);
        this.container = (LinearLayout) inflate.findViewById(2131362390);
        this.logo = (ImageView) inflate.findViewById(2131362554);
        // The request is asynchronous, so the image can show up after onCreateView returns.
        Glide.with(inflate).load(2131231027).into(this.logo);
        // A single entry adds two children to container: the ATM title card and its step list.
        addGuideSections(this.container, new String[][]{new String[]{"ATM", "guide_mandiri_atm"}});
        return inflate;
    }
}
