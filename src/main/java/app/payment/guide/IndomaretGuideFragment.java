/*
 * Shows the full-screen Indomaret payment guide dialog. It inflates the shared guide layout, sets
 * and styles the toolbar title, and wires navigation to an OnClickDispatcher. It then fills the
 * container with a single Indomaret section built from the guide_estore_indomaret string array.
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

public class IndomaretGuideFragment extends BaseGuideFragment {
    public LinearLayout container;
    public MaterialToolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558535, viewGroup, false);
        this.toolbar = (MaterialToolbar) inflate.findViewById(2131362900);
        this.toolbar.setTitle("Panduan Pembayaran Indomaret");
        this.toolbar.setNavigationOnClickListener(new OnClickDispatcher(23, this));
        AppUtils.styleToolbar(this.context, this.toolbar);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362389);
        this.container = (LinearLayout) inflate.findViewById(2131362390);
        ImageView imageView = (ImageView) inflate.findViewById(2131362554);
        // A single entry adds exactly two views to container: the Indomaret title card and its
        // list of steps.
        addGuideSections(this.container, new String[][]{new String[]{"Indomaret", "guide_estore_indomaret"}});
        return inflate;
    }
}
