/*
 * Dialog fragment that hosts a PaymentMethodFragment in its container and reports to a
 * PaymentMethodSelectListener. The embedded fragment gets three things: an ImageViewHolder tied to
 * this dialog as its presenter, the user, and label as its operatorId. context must be set before
 * the dialog is created, for the status bar colour. Both the H override and onDismiss call
 * listener.onCancel before passing on to the superclass.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.ui2.PaymentMethodFragment;
import app.ui.AppDialogFragment;

public final class PaymentMethodPickerDialog extends AppDialogFragment {
    public Context context;
    public UserModel user;
    public PaymentMethodSelectListener listener;
    public FrameLayout container;
    public String label;
    public PaymentMethodFragment contentFragment;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, 2132017443);
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(2131558514, container, false);
        this.container = inflate.findViewById(R.id.container);
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        fragment.presenter = new ImageViewHolder(3, this);
        fragment.state = user != null ? 1 : 0;
        fragment.user = user;
        fragment.operatorId = label;
        contentFragment = fragment;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace rather than add, so each rebuild of the view swaps in the new fragment instead
        // of stacking another one in the container.
        transaction.replace(this.container.getId(), contentFragment);
        transaction.commit();
        return inflate;
    }

    @Override
    public final void H() {
        PaymentMethodSelectListener selectListener = listener;
        // The listener is optional; when it is null the notice is skipped, but the superclass call
        // still runs.
        if (selectListener != null) {
            selectListener.onCancel();
        }
        super.H();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PaymentMethodSelectListener selectListener = listener;
        if (selectListener != null) {
            selectListener.onCancel();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        AppUtils.applyWindowStatusBarColor(dialog.getWindow(), context);
        return dialog;
    }
}
