/*
 * Drives the deposit top-up through the real screens with taps, then checks both what the screens
 * show and what the server's store holds: tickets, balance, mutations and counts of calls by name.
 * Each test logs in and opens TopupActivity with openFromHome or openFromTheAccountTab, then
 * enters an amount. payThrough carries a ticket on through the method picker and the summary
 * dialog to PaymentDetailActivity. The helpers picker, ticketPage, guide and account find
 * fragments by tag or type and give null while they are absent, so waitFor conditions can poll
 * them. Call counts are read before an action and compared after it, to tell that a fresh request
 * was made.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.PaymentDetailActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.otp.PaymentFragment;
import payment.ui.QrisFragment;
import payment.ui.StandardBankFragment;
import standin.Mutation;
import standin.Ticket;

/**
 * The deposit top-up as a user goes through it, against the stand-in server: the open tickets, a
 * ticket by bank transfer with its unique amount, a ticket through a payment method and its
 * payment detail, and the money coming in.
 */
public class TopupTest extends AppTest {

    @Test
    public void aManualTicketShowsTheUniqueAmountAndTheAccounts() throws Exception {
        TopupActivity topup = openFromHome(login(NUMBER));
        EditText amount = topup.amountInput.getEditText();
        // The field regroups the digits as they are typed, so the raw 150000 reads back as
        // 150,000.
        amount.setText("150000");
        assertEquals("150,000", amount.getText().toString());
        tap(topup.submitButton);
        // The picker's methods come from the server, so the wallet card is only tapped once
        // getPaymentMethods has been called and the dialog exists.
        waitFor("the payment methods", () -> server.count("getPaymentMethods") > 0 && picker(topup) != null);
        tap(picker(topup).getView().findViewById(R.id.card_wallet));

        waitFor("the ticket", () -> ticketPage(topup) != null && server.count("getRekenings") > 0);
        PaymentFragment page = ticketPage(topup);
        // loading is a boxed Boolean, and FALSE.equals treats null as still loading, so the check
        // passes only once the accounts have arrived.
        waitFor("the accounts", () -> Boolean.FALSE.equals(page.rekeningAdapter.loading));
        Ticket ticket = server.store().deposits.openTickets(NUMBER).get(0);
        // The ticket keeps the amount asked for as nominal, while amount adds a unique part under
        // 1000 (for example 150123), which is what the page shows, as 150.123.
        assertEquals(150000, ticket.nominal);
        assertTrue(ticket.amount > 150000 && ticket.amount < 151000);
        assertEquals(dots(ticket.amount), page.amountText.getText().toString());
        String shown = texts(page.getView());
        assertTrue(shown, shown.contains("Transfer tepat Rp " + dots(ticket.amount)));
        // Both account numbers from the server's account list must be on the page.
        assertTrue(shown, shown.contains("1234567890") && shown.contains("0987654321"));
        screenshot(topup, "topup-ticket");
    }

    @Test
    public void anEmptyAmountOrOneUnderTheLeastIsRefused() throws Exception {
        TopupActivity topup = openFromHome(login(NUMBER));
        // Taken before the attempts, so the test can show that no ticket was made and that exactly
        // one tiketDeposit request was sent.
        int tickets = server.store().deposits.tickets.size();
        int asked = server.count("tiketDeposit");
        // An empty field is refused on the client: the field gets an error and the method picker
        // never opens.
        tap(topup.submitButton);
        assertEquals("Nominal tidak boleh kosong", String.valueOf(topup.amountInput.getError()));
        assertTrue(picker(topup) == null);

        // 5000 passes the client's check, so the picker opens and the request is sent; only the
        // server's reply refuses it, with the 10.000 minimum shown in a dialog.
        topup.amountInput.getEditText().setText("5000");
        tap(topup.submitButton);
        waitFor("the payment methods", () -> picker(topup) != null && picker(topup).getView() != null);
        tap(picker(topup).getView().findViewById(R.id.card_wallet));
        waitFor("the refusal", () -> server.count("tiketDeposit") == asked + 1 && ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Minimal topup Rp 10.000"));
        assertEquals(tickets, server.store().deposits.tickets.size());
        assertTrue(ticketPage(topup) == null);
    }

    @Test
    public void anOpenTicketOpensAgainAndIsCancelled() throws Exception {
        // The list check below expects this number to have exactly one open ticket, so its child
        // count is compared with 1.
        String number = "085711112222";
        TopupActivity topup = openFromTheAccountTab(login(number));
        // The first nominal card fills in 50,000.
        tap(topup.nominalCard1);
        assertEquals("50,000", topup.amountInput.getEditText().getText().toString());
        tap(topup.submitButton);
        waitFor("the payment methods", () -> picker(topup) != null && picker(topup).getView() != null);
        tap(picker(topup).getView().findViewById(R.id.card_wallet));
        waitFor("the ticket", () -> ticketPage(topup) != null);
        Ticket ticket = server.store().deposits.openTickets(number).get(0);
        // Read before going back, because leaving the ticket page reloads the list with getTikets.
        int lists = server.count("getTikets");
        navigate(ticketPage(topup).toolbar);

        RecyclerView list = topup.recyclerView;
        waitFor("the ticket in the list", () -> server.count("getTikets") > lists && ticketPage(topup) == null
                && list.getChildCount() == 1 && texts(list).contains(dots(ticket.amount)));
        tap(list.getChildAt(0));
        // Tapping the row fetches that one ticket (getTiket, singular) and reopens its page; the
        // condition expects exactly one such call.
        waitFor("the ticket again", () -> server.count("getTiket") == 1 && ticketPage(topup) != null);
        PaymentFragment page = ticketPage(topup);
        assertEquals(dots(ticket.amount), page.amountText.getText().toString());

        // On an open ticket this button asks whether to cancel the ticket rather than pay it.
        tap(page.payButton);
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Yakin ingin membatalkan tiket?"));
        int before = server.count("getTikets");
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        // In the store, status "2" is the cancelled state, and the ticket page closes.
        waitFor("the cancel", () -> "2".equals(ticket.status) && ticketPage(topup) == null);
        waitFor("the list without it", () -> server.count("getTikets") > before && list.getChildCount() == 0);
        // The latest dialog is now the notice that names the cancelled ticket's id.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Tiket " + ticket.id + " dibatalkan"));
        assertTrue(server.store().deposits.openTickets(number).isEmpty());
    }

    @Test
    public void aTicketThroughAMethodShowsItsPaymentDetailUntilPaid() throws Exception {
        TopupActivity topup = openFromHome(login(NUMBER));
        // The balance before payment, so that only the 100000 nominal can be checked as credited,
        // not the 104.000 total that includes the fee.
        long saldo = server.balance(NUMBER);
        topup.amountInput.getEditText().setText("100000");
        PaymentDetailActivity detail = payThrough(topup, "BCA Virtual Account");
        Ticket ticket = ticketOf(NUMBER, "BCA Virtual Account");
        waitFor("the payment", () -> detail.detailFragment instanceof StandardBankFragment && detail.detailFragment.getView() != null);
        String shown = texts(detail.binding.getRoot());
        // The detail shows the nominal 100.000 plus a 4.000 fee, making a 104.000 total.
        assertTrue(shown, shown.contains("Topup") && shown.contains("100.000") && shown.contains("4.000") && shown.contains("104.000"));
        // The virtual account is 39358 followed by the number without its leading 0; for example
        // 081234 would give 3935881234.
        String va = "39358" + NUMBER.substring(1);
        assertTrue(shown, shown.contains(va) && shown.contains("Total Pembayaran Rp 104.000"));
        screenshot(detail, "payment-detail-va");

        tap(((StandardBankFragment) detail.detailFragment).copyVaButton);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(va, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Nomor Rekening Berhasil Di Salin", ShadowToast.getTextOfLatestToast());

        tap(detail.binding.actionButton);
        waitFor("the guide", () -> guide(detail) != null && guide(detail).getView() != null);
        assertTrue(texts(guide(detail).getView()).contains("ATM"));
        navigate(((app.payment.guide.BriGuideFragment) guide(detail)).toolbar);
        waitFor("the guide to close", () -> guide(detail) == null);

        // Pays the ticket on the server side; the assertions after it expect the balance to rise
        // by the nominal and a credit mutation to name the ticket.
        assertTrue(server.payTicket(ticket.id));
        assertEquals(saldo + 100000, server.balance(NUMBER));
        Mutation credit = server.store().mutations.get(server.store().mutations.size() - 1);
        assertTrue(credit.keterangan, credit.amount == 100000 && credit.keterangan.contains(ticket.id));
        // A refresh must make a new getPaymentDetail call before the paid state can show.
        int loads = server.count("getPaymentDetail");
        tap(detail.toolbar.findViewById(R.id.refresh));
        waitFor("the paid payment", () -> server.count("getPaymentDetail") > loads
                && texts(detail.binding.getRoot()).contains("Pembayaran Berhasil"));
        screenshot(detail, "payment-detail-paid");
        navigate(detail.toolbar);
        // Back from the detail's toolbar finishes the activity.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theQrisCodeIsSavedToTheGallery() throws Exception {
        TopupActivity topup = openFromHome(login(NUMBER));
        topup.amountInput.getEditText().setText("20000");
        PaymentDetailActivity detail = payThrough(topup, "QRIS");
        waitFor("the QR code", () -> detail.detailFragment instanceof QrisFragment && detail.detailFragment.getView() != null);
        QrisFragment qris = (QrisFragment) detail.detailFragment;
        // 20.000 plus a 140 fee gives the 20.140 shown.
        assertTrue(texts(detail.binding.getRoot()).contains("20.140"));
        assertNotNull(((android.graphics.drawable.BitmapDrawable) qris.qrImageView.getDrawable()).getBitmap());
        screenshot(detail, "payment-detail-qris");

        tap(qris.payButton);
        // Saving the QR image starts a VIEW intent on the saved MediaStore image; peek leaves it
        // queued so that getNextStartedActivity can take it.
        waitFor("the saved image", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertEquals("Berhasil Menyimpan Screenshot ke Gallery", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits until the home shows its top-up button, then returns the TopupActivity only once its
     * ticket list has finished loading, so each test starts from a settled screen.
     */
    static TopupActivity openFromHome(MainActivity main) throws InterruptedException {
        waitFor("the home's top-up button", () -> main.findViewById(R.id.topup) != null);
        tap(main.findViewById(R.id.topup));
        TopupActivity topup = next(main, TopupActivity.class);
        waitFor("the tickets", () -> !topup.ticketAdapter.loading);
        return topup;
    }

    /** Submit, the method's row in the picker, the summary's OK: the payment detail it opens. */
    static PaymentDetailActivity payThrough(TopupActivity topup, String method) throws Exception {
        tap(topup.submitButton);
        // The method list comes from the server, so the test waits until the method's name appears
        // before clicking its row.
        waitFor("the payment methods", () -> picker(topup) != null && picker(topup).getView() != null
                && texts(picker(topup).getView()).contains(method));
        // clickRow gives false when no row shows the name, which fails here.
        assertTrue(clickRow(picker(topup).getView(), method));
        waitFor("the summary", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_OK) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_OK));
        return next(topup, PaymentDetailActivity.class);
    }

    /**
     * Returns the first open ticket of the number whose bank field equals the method name; with
     * none, it fails the test.
     */
    static Ticket ticketOf(String number, String bank) {
        for (Ticket ticket : server.store().deposits.openTickets(number)) {
            if (ticket.bank.equals(bank)) {
                return ticket;
            }
        }
        throw new AssertionError("no open ticket through " + bank);
    }

    static Fragment guide(FragmentActivity activity) {
        // Null while the guide is closed, which is what the close check waits for.
        return activity.getSupportFragmentManager().findFragmentByTag("guide");
    }

    /** Clicks the nearest clickable parent of the view that shows the text (a list row). */
    static boolean clickRow(android.view.View root, String text) {
        // Matches only a TextView whose whole text equals the given one. It then walks up to the
        // first ancestor with a click listener, the row, and taps it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            // getParent gives a ViewParent, so the loop ends at the top, where the parent is no
            // longer a View.
            for (Object view = root; view instanceof android.view.View; view = ((android.view.View) view).getParent()) {
                if (((android.view.View) view).hasOnClickListeners()) {
                    return tap(((android.view.View) view));
                }
            }
        }
        // Depth first in child order, so the first matching row on screen is the one clicked. A
        // match with no clickable ancestor falls through and the search goes on.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickRow(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The account tab's top-up card. */
    static TopupActivity openFromTheAccountTab(MainActivity main) throws InterruptedException {
        // The bottom navigation's account item; its fragment is then looked for until it has a
        // view.
        tap(main.findViewById(R.id.navigation_akun));
        waitFor("the account tab", () -> account(main) != null);
        tap(account(main).getView().findViewById(R.id.topup));
        TopupActivity topup = next(main, TopupActivity.class);
        waitFor("the tickets", () -> !topup.ticketAdapter.loading);
        return topup;
    }

    static Fragment account(FragmentActivity main) {
        // Returns the first HomeFragment that has a view, and the top-up card is looked up in that
        // fragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.otp.HomeFragment && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** Taps a toolbar's navigation (back) button. */
    static void navigate(android.view.ViewGroup toolbar) {
        // The toolbar's navigation button is taken to be its first ImageButton child. A toolbar
        // without one fails the test.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                tap(toolbar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** An amount as the screens write it, e.g. 150.001. */
    static String dots(long amount) {
        // Locale.US fixes the separator to a comma whatever the default locale is, and the replace
        // turns it into a dot: 150123 becomes 150,123 and then 150.123.
        return String.format(java.util.Locale.US, "%,d", amount).replace(',', '.');
    }

    static Fragment picker(FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("payment_method_dialog_fragment");
        // Null until the picker dialog is added. Otherwise it gives the dialog's content fragment,
        // whose view holds the wallet card and the method rows.
        return dialog == null ? null : ((app.ui.dialog.PaymentMethodPickerDialog) dialog).contentFragment;
    }

    static PaymentFragment ticketPage(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so after going back this gives null even if
            // the fragment is still known to the manager.
            if (fragment instanceof PaymentFragment && fragment.getView() != null) {
                return (PaymentFragment) fragment;
            }
        }
        return null;
    }
}
