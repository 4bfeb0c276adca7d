/*
 * Shows the full-screen payment link guide dialog. It inflates the shared guide layout, sets and
 * styles the toolbar, and wires navigation to an OnClickDispatcher. It then adds one section,
 * titled by the literal given here, whose steps come from the guide_payment_link string array.
 */
package app.payment.guide;

import app.adapter.OnClickDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

import com.m23.qitakomgrosir.utils.AppUtils;

public class PaymentLinkGuideFragment extends BaseGuideFragment {
    public LinearLayout container;
    public MaterialToolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558535, viewGroup, false);
        this.toolbar = (MaterialToolbar) inflate.findViewById(2131362900);
        this.toolbar.setTitle("Panduan Pembayaran Payment Link");
        this.toolbar.setNavigationOnClickListener(new OnClickDispatcher(25, this));
        AppUtils.styleToolbar(this.context, this.toolbar);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362389);
        this.container = (LinearLayout) inflate.findViewById(2131362390);
        ImageView imageView = (ImageView) inflate.findViewById(2131362554);
        // The array name must match a string-array resource, or the lookup in addGuideSections
        // fails with Resources.NotFoundException.
        addGuideSections(this.container, new String[][]{new String[]{"Pembayaran", "guide_payment_link"}});
        return inflate;
    }
}
