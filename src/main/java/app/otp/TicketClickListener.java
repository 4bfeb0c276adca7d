/*
 * Click handler for a payment dialog, chosen by action code. 0 notifies the fragment's
 * CancelListener, if there is one, and dismisses the dialog. 1 shows an alert asking whether to
 * cancel the ticket, passing this listener into an ActionCallback with code 21. Any other action
 * copies the amount to the clipboard and shows a toast.
 */
package app.otp;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.m23.qitakomgrosir.utils.AppUtils;

import app.callbacks.ActionCallback;
import app.alert.AlertDialogHelper;

public final class TicketClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentFragment fragment;

    public TicketClickListener(PaymentFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                PaymentFragment ticketFragment = this.fragment;
                CancelListener cancelListener = ticketFragment.dataHelper;
                // A missing listener is skipped, but the dialog is still dismissed.
                if (cancelListener != null) {
                    cancelListener.onCancelled();
                }
                ticketFragment.dismiss();
                return;
            }
            case 1: {
                Context context = this.fragment.appContext;
                // This branch only shows the confirmation alert; the ActionCallback holding this
                // listener is what the alert gets for handling the answer.
                new AlertDialogHelper(context, context.getDrawable(2131231109), "Yakin ingin membatalkan tiket?", "Konfirmasi Pembatalan", new ActionCallback(21, this));
                break;
            }
            default: {
                PaymentFragment ticketFragment = this.fragment;
                AppUtils.copyToClipboard(ticketFragment.appContext, "Nominal", ticketFragment.amount);
                Toast.makeText(ticketFragment.appContext, "Nominal berhasil disalin ke clipboard", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
