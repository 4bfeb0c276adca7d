/*
 * Drives the report tabs, the inbox, the transaction detail, the complaint form and the receipt
 * screen of the seed user against the test server that every test shares. Most helpers note
 * server.count of a command before a tap, so that a later increase proves a new request was made.
 * shows then waits for the list rows to contain a text. Because purchases from other tests stay on
 * the server, bought and spent work out the expected totals from the server's store instead of
 * fixed figures. detail and receipt open the next screens and wait until the server has filled
 * them.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.KomplainActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.PaymentDetailActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;

import app.history.CommissionHistoryFragment;
import app.history.HistoryBaseFragment;
import app.history.HistoryTransferFragment;
import app.history.PaymentHistoryFragment;
import app.history.RedeemHistoryFragment;
import app.history.RecapHistoryFragment;
import app.history.SaldoHistoryFragment;

/**
 * The Laporan tab's lists and the Inbox tab of the seed user (081234567890), over its seeded
 * history (data.json "history": purchases one to forty days back, transfers, commission, a
 * deposit) and what it does here.
 */
@Config(qualifiers = "w400dp-h960dp")
public class HistoryTest extends AppTest {

    /** Buys Telkomsel 5.000 for 081298765432 from the Pulsa tile, as PurchaseTest does. */
    static void buyPulsa(MainActivity main) throws Exception {
        // Uses the default number and product of the other overload.
        buyPulsa(main, "081298765432", "Telkomsel 5.000");
    }

    static void buyPulsa(MainActivity main, String number, String product) throws Exception {
        // Opens the pulsa tile, types the number, submits and buys through PurchaseTest with the
        // product and "1234". It then leaves the success dialog with Batal and waits for the
        // screen to finish.
        TransaksiElektrikActivity screen = PurchaseTest.openTile(main, "Pulsa", TransaksiElektrikActivity.class);
        PurchaseTest.typeNumber(screen, number);
        tap(screen.findViewById(R.id.submit_pembayaran_btn));
        PurchaseTest.buy(screen, product, "1234");
        assertTrue(click(PurchaseTest.dialogWith("Transaksi Berhasil"), "Batal"));
        waitFor("the screen to close", screen::isFinishing);
    }

    /** Opens the Laporan tab of the bottom navigation on its first list, Transaksi. */
    static View reports(MainActivity main) throws InterruptedException {
        // Counts the history requests before the tap, so the wait ends only on a request that the
        // tap caused.
        int asked = server.count("getHistoryTransaksi");
        tap(main.findViewById(R.id.navigation_history));
        waitFor("the transactions", () -> server.count("getHistoryTransaksi") > asked && main.tabsFragment.getView() != null);
        return main.tabsFragment.getView();
    }

    /** Taps a card of the visible list and waits for the rows that show the text. */
    static View shows(View page, int card, String command, String text) throws InterruptedException {
        int asked = server.count(command);
        // Card 0 means the list that is already selected, so no card is tapped and the request
        // wait passes at once.
        if (card != 0) {
            tap(page.findViewById(card));
        }
        waitFor(text, () -> server.count(command) > asked || card == 0);
        RecyclerView rows = page.findViewById(R.id.rvHistory);
        // The text check is a separate wait because rows can come in after the request count has
        // risen.
        waitFor(text, () -> texts(rows).contains(text));
        return rows;
    }

    /** Selects a tab of the Laporan page and returns its list's screen once it asked the server. */
    static View tab(MainActivity main, int index, Class<? extends HistoryBaseFragment> list, String command) throws InterruptedException {
        tap(((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).view);
        // The count is only required to be above zero, not above its value before the tap, so a
        // request from an earlier visit also satisfies it.
        waitFor(command, () -> server.count(command) > 0 && fragment(main, list) != null);
        return fragment(main, list).getView();
    }

    static HistoryBaseFragment fragment(MainActivity main, Class<? extends HistoryBaseFragment> list) {
        // Returns the first child fragment of the required class that has a view, or null when
        // none is attached yet.
        for (androidx.fragment.app.Fragment page : main.tabsFragment.getChildFragmentManager().getFragments()) {
            if (list.isInstance(page) && page.getView() != null) {
                return (HistoryBaseFragment) page;
            }
        }
        return null;
    }

    static MaterialDatePicker<?> picker(MainActivity main) {
        // The range picker is a dialog fragment of the activity itself, not of the tabs fragment.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MaterialDatePicker) {
                return (MaterialDatePicker<?>) fragment;
            }
        }
        return null;
    }

    static String text(View page, int id) {
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }

    /** The start of the day so many days back. */
    static long dayStart(int daysBack) {
        // Uses the default time zone. For example, 0 gives midnight today and 7 gives midnight
        // seven days earlier.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -daysBack);
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The seed user's successful purchases since so many days back (of one product, or all for ""). */
    static java.util.List<standin.Transaction> bought(int daysBack, String kode) {
        java.util.List<standin.Transaction> bought = new java.util.ArrayList<>();
        for (standin.Transaction trx : server.store().transactions) {
            // Keeps only this user's transactions with status 1 made since that midnight. An empty
            // code keeps every product.
            if (trx.nomor.equals(NUMBER) && trx.status == 1 && trx.time >= dayStart(daysBack) && (kode.isEmpty() || trx.kodeproduk.equals(kode))) {
                bought.add(trx);
            }
        }
        return bought;
    }

    static String spent(java.util.List<standin.Transaction> bought) {
        long sum = 0;
        for (standin.Transaction trx : bought) {
            // Adds up the prices and formats the sum with TopupTest.dots, the same form the page's
            // total shows.
            sum += trx.harga;
        }
        return TopupTest.dots(sum);
    }

    static String total(View page) {
        return ((android.widget.TextView) page.findViewById(R.id.tvRangeTotal)).getText().toString();
    }

    @Test
    public void theTransactionsShowTodaysPurchaseAndTheChipsAndPagesReachEarlierDays() throws Exception {
        MainActivity main = login(NUMBER);
        buyPulsa(main);
        View page = reports(main);
        // The first list is today's, so card 0 reads it without a tap.
        String today = texts(shows(page, 0, "getHistoryTransaksi", "081298765432"));
        assertTrue(today, today.contains("Telkomsel 5.000") && today.contains("Sukses") && today.contains("5.850"));
        // every test of the class shares the server: the purchases of today so far
        assertEquals(spent(bought(0, "")), total(page));

        // Today tapped again and Yesterday before its rows came: only the last card's rows show
        tap(page.findViewById(R.id.cardToday));
        String yesterday = texts(shows(page, R.id.cardYesterday, "getHistoryTransaksi", "XL 25.000"));
        assertTrue(yesterday, yesterday.contains("Gagal") && yesterday.contains("Telkomsel 10.000") && !yesterday.contains("081298765432"));
        // Yesterday's request starts one day back, in the format that
        // HistoryBaseFragment.formatDateDaysAgo gives.
        assertEquals(HistoryBaseFragment.formatDateDaysAgo(1), server.lastCall("getHistoryTransaksi").str("startdate"));
        // the failed purchase was refunded: only the successful one counts
        assertEquals("10.850", total(page));

        RecyclerView week = (RecyclerView) shows(page, R.id.cardWeek, "getHistoryTransaksi", "081298765432");
        // The first request of a range asks for page 1; scrolling to the last row makes the list
        // ask for page 2.
        assertEquals("1", server.lastCall("getHistoryTransaksi").str("page"));
        // twelve purchases in the last seven days: ten on the first page, the rest when scrolled to
        week.scrollToPosition(week.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> "2".equals(server.lastCall("getHistoryTransaksi").str("page")));
        waitFor("its rows", () -> {
            // Scrolls again on every poll, because rows appended by page 2 move the end further
            // down.
            week.scrollToPosition(week.getAdapter().getItemCount() - 1);
            return texts(week).contains("Free Fire 70 Diamond");
        });
        assertEquals(spent(bought(7, "")), total(page));
    }

    @Test
    public void theFilterSheetNarrowsTheTransactionsAndItsCardShowsItIsOn() throws Exception {
        MainActivity main = login(NUMBER);
        View page = reports(main);
        MaterialCardView filter = page.findViewById(R.id.cardFilter);
        // The filter card is white while no filter is on and turns #1565C0 once one is applied.
        assertEquals(Color.WHITE, filter.getCardBackgroundColor().getDefaultColor());

        tap(page.findViewById(R.id.cardMonth));
        View sheet = PurchaseTest.dialogWith("Filter");
        ((TextInputLayout) sheet.findViewById(R.id.layout_filter_tujuan)).getEditText().setText("081311112222");
        ((Spinner) sheet.findViewById(R.id.spinner_filter_status)).setSelection(1);
        tap(sheet.findViewById(R.id.button_OK));
        String shown = texts(shows(page, 0, "getHistoryTransaksi", "Telkomsel 100.000"));
        assertTrue(shown, shown.contains("Telkomsel 10.000") && shown.contains("Telkomsel Data 1GB") && !shown.contains("XL"));
        assertEquals("Sukses", server.lastCall("getHistoryTransaksi").str("status"));
        assertEquals(HistoryBaseFragment.formatDateDaysAgo(30), server.lastCall("getHistoryTransaksi").str("startdate"));
        assertEquals(Color.parseColor("#1565C0"), filter.getCardBackgroundColor().getDefaultColor());

        int asked = server.count("getHistoryTransaksi");
        // The month card opens the filter sheet again. The destination entered before is kept, so
        // both filters go out together.
        tap(page.findViewById(R.id.cardMonth));
        sheet = PurchaseTest.dialogWith("Filter");
        ((TextInputLayout) sheet.findViewById(R.id.layout_filter_produk)).getEditText().setText("PLN");
        tap(sheet.findViewById(R.id.button_OK));
        // No purchase matches both filters, so the request returns nothing and the empty layout
        // shows.
        waitFor("the empty list", () -> server.count("getHistoryTransaksi") > asked && page.findViewById(R.id.layoutEmpty).isShown());
        assertEquals("PLN", server.lastCall("getHistoryTransaksi").str("produk"));
        assertEquals("081311112222", server.lastCall("getHistoryTransaksi").str("tujuan"));
    }

    @Test
    public void theRecapSumsThePurchasesByProductAndTheMutationsShowEveryBalanceChange() throws Exception {
        MainActivity main = login(NUMBER);
        // two products more than the ten the seed bought in the week: more than ten rows
        buyPulsa(main, "089612345678", "Tri 5.000");
        buyPulsa(main, "081912345678", "XL 5.000");
        buyPulsa(main);
        reports(main);
        View recap = tab(main, 1, RecapHistoryFragment.class, "getHistoryRekapTransaksi");
        // the selected tab's label stands out on the strip
        com.google.android.material.tabs.TabLayout strip = main.findViewById(R.id.tabLayout);
        android.widget.TextView label = (android.widget.TextView) PurchaseTest.find(strip.getTabAt(1).view, "Rekap");
        // The selected tab's label must be marked selected and drawn in a color that differs from
        // the strip's fill.
        assertTrue(label.isSelected() && label.getCurrentTextColor() != ((com.google.android.material.shape.MaterialShapeDrawable) strip.getBackground()).getFillColor().getDefaultColor());
        shows(recap, 0, "getHistoryRekapTransaksi", "Telkomsel 5.000");
        // The mark is handed to waitForReplies below, so the totals are read only after the
        // replies to requests made since then.
        int mark = requestMark(main);
        RecyclerView rows = (RecyclerView) shows(recap, R.id.cardWeek, "getHistoryRekapTransaksi", "Telkomsel 10.000");
        String week = texts(rows);
        // the successful purchases of seven days, by product: Telkomsel 5.000 twice
        int s5 = bought(7, "S5").size();
        assertTrue(week, week.contains("S5") && week.contains("Total: " + s5) && week.contains(spent(bought(7, "S5"))) && !week.contains("XL 25.000"));
        // scrolled to the end, the oldest product shows and the list asks past the range's rows: the totals stay the range's
        waitFor("the oldest product", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return texts(rows).contains("FF70") && "2".equals(server.lastCall("getHistoryRekapTransaksi").str("page"));
        });
        waitForReplies(main, mark);
        assertEquals(spent(bought(7, "")), total(recap));
        assertEquals("Total: " + bought(7, "").size(), text(recap, R.id.tvRangeSubtotal));
        RecapHistoryFragment fragment = (RecapHistoryFragment) fragment(main, RecapHistoryFragment.class);
        // profit, sales at the list prices, purchases: no product is on promotion
        assertEquals("0 " + spent(bought(7, "")) + " " + spent(bought(7, "")), fragment.firstValue.getText() + " " + fragment.secondValue.getText() + " " + fragment.thirdValue.getText());
        // its card opens the product settings
        tap(fragment.selectTime);
        // Tapping the card starts the product settings screen.
        assertEquals(com.m23.qitakomgrosir.activity.EditProdukActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View mutations = tab(main, 3, SaldoHistoryFragment.class, "getHistorySaldo");
        // Today's rows contain the current balance.
        String today = texts(shows(mutations, 0, "getHistorySaldo", TopupTest.dots(server.balance(NUMBER))));
        assertTrue(today, today.contains("Transaksi S5 ke 081298765432 #" + PurchaseTest.lastTransaction().id) && today.contains("-5.850"));
        long change = 0;
        for (standin.Mutation mutation : server.store().mutations) {
            // Adds up the amounts of today's balance changes for this user, the figure the page's
            // total must show.
            change += mutation.nomor.equals(NUMBER) && mutation.time >= dayStart(0) ? mutation.amount : 0;
        }
        assertEquals(TopupTest.dots(change), total(mutations));
        String yesterday = texts(shows(mutations, R.id.cardYesterday, "getHistorySaldo", "Refund transaksi"));
        // Yesterday's rows hold the failed purchase, its refund and the deposit.
        assertTrue(yesterday, yesterday.contains("25.150") && yesterday.contains("-10.850") && yesterday.contains("250.000"));

        // the date card's range picker: ten to eight days back
        int asked = server.count("getHistorySaldo");
        tap(mutations.findViewById(R.id.cardMonth));
        waitFor("the range picker", () -> picker(main) != null && picker(main).getView() != null);
        MaterialDatePicker<?> picker = picker(main);
        // The range runs from ten to eight days back. The picker takes UTC midnight milliseconds,
        // so both ends are set that way through the selector stored in its arguments.
        java.time.LocalDate from = java.time.LocalDate.now().minusDays(10);
        java.time.LocalDate to = java.time.LocalDate.now().minusDays(8);
        ((com.google.android.material.datepicker.RangeDateSelector) picker.getArguments().getParcelable("DATE_SELECTOR_KEY")).setSelection(
                new androidx.core.util.Pair<>(from.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(), to.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()));
        tap(picker.getView().findViewById(com.google.android.material.R.id.confirm_button));
        String range = texts(shows(mutations, 0, "getHistorySaldo", "Transaksi S100 ke 081311112222"));
        java.time.format.DateTimeFormatter days = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // The server receives both ends as dd/MM/yyyy.
        assertEquals(from.format(days) + " " + to.format(days), server.lastCall("getHistorySaldo").str("startdate") + " " + server.lastCall("getHistorySaldo").str("enddate"));
        assertTrue(server.count("getHistorySaldo") > asked);
        // The only change in that range is the purchase of -98.500, so it is also the range's
        // total.
        assertTrue(range, range.contains("-98.500") && !range.contains("Refund"));
        assertEquals("-98.500", total(mutations));
    }

    @Test
    public void theRedeemsTransfersAndCommissionShowWhatTheUserDidAndATransferOpensItsReceipt() throws Exception {
        MainActivity main = login(NUMBER);
        // Redeeming a prize and moving the commission to the balance each add a row that the lists
        // below must show.
        tap(RewardTest.accountTab(main).findViewById(R.id.hadiah));
        HadiahActivity prizes = next(main, HadiahActivity.class);
        waitFor("the prizes", () -> !prizes.rewardsAdapter.loading && ((RecyclerView) prizes.findViewById(R.id.hadihamu_recycler)).getChildCount() == 2);
        RewardTest.redeem(prizes, 0, "Tukar 100 poin");
        DownlineTest.closeNotice("berhasil ditukar");
        tap(main.homeTab.getView().findViewById(R.id.menu2));
        RewardTest.confirm("Komisi anda sebesar 15000");
        DownlineTest.closeNotice("telah dipindahkan ke saldo");

        reports(main);
        View redeems = tab(main, 4, RedeemHistoryFragment.class, "getRedeems");
        String prize = texts(shows(redeems, 0, "getRedeems", "Voucher Pulsa 10.000"));
        assertTrue(prize, prize.contains("100 Poin") && prize.contains("Berhasil"));
        // The redeem total counts the 100 points spent.
        assertEquals("100", total(redeems));

        View commission = tab(main, 6, CommissionHistoryFragment.class, "getHistoryKomisi");
        shows(commission, 0, "getHistoryKomisi", "Komisi dipindahkan ke saldo");
        // Today only the move to the balance shows, -15.000; the week's range totals -10.000.
        assertEquals("-15.000", total(commission));
        RecyclerView earned = (RecyclerView) shows(commission, R.id.cardWeek, "getHistoryKomisi", "Komisi transaksi downline QG0002 Berkah Cell");
        // the commission earned two days ago is marked as taken
        assertTrue(texts(earned), PurchaseTest.find(earned, "Sudah diambil") != null);
        assertEquals("-10.000", total(commission));

        View transfers = tab(main, 5, HistoryTransferFragment.class, "getHistoryTransfer");
        // No transfer was made today, so the first list is empty until the week card is tapped.
        waitFor("no transfer today", () -> transfers.findViewById(R.id.layoutEmpty).isShown());
        RecyclerView week = (RecyclerView) shows(transfers, R.id.cardWeek, "getHistoryTransfer", "Berkah Cell");
        assertTrue(texts(week), texts(week).contains("QG0002") && texts(week).contains("25.000"));
        // Tapping a transfer row opens its receipt screen.
        PurchaseTest.tap(week, "Berkah Cell");
        CetakActivity receipt = next(main, CetakActivity.class);
        String shown = texts(receipt.findViewById(R.id.strukCard));
        assertTrue(shown, shown.contains("Berkah Cell") && shown.contains("QG0002") && shown.contains("25.000"));
    }

    static String clipboard() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Opens the detail of the transaction row that shows the text, as a tap on it does. */
    static TransaksiDetailActivity detail(MainActivity main, RecyclerView rows, String text) throws InterruptedException {
        // Waits for a new detail request and for the transaction's date, which the prefilled
        // complaint text needs.
        int asked = server.count("getTransaksiDetail");
        PurchaseTest.tap(rows, text);
        TransaksiDetailActivity detail = next(main, TransaksiDetailActivity.class);
        waitFor("the detail", () -> server.count("getTransaksiDetail") > asked && detail.transaction != null && detail.transaction.getTanggal() != null);
        return detail;
    }

    @Test
    public void theInboxShowsTodaysMessagesAndOneOpensItsTransaction() throws Exception {
        MainActivity main = login(NUMBER);
        buyPulsa(main);
        tap(main.findViewById(R.id.navigation_inbox));
        waitFor("the inbox", () -> main.productListFragment != null && main.productListFragment.getView() != null);
        RecyclerView messages = main.productListFragment.recyclerView;
        String trx = PurchaseTest.lastTransaction().id;
        waitFor("today's message", () -> texts(messages).contains("Telkomsel 5.000 ke 081298765432 SUKSES"));
        assertTrue(texts(messages), texts(messages).contains(trx) && !texts(messages).contains("081311112222"));
        // The inbox asks for a single day: its start and end dates are the same.
        assertEquals(server.lastCall("getHistoryInbox").str("startdate"), server.lastCall("getHistoryInbox").str("enddate"));

        TransaksiDetailActivity detail = detail(main, messages, trx);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("081298765432") && shown.contains(PurchaseTest.lastTransaction().sn) && shown.contains(TopupTest.dots(PurchaseTest.lastTransaction().saldoakhir)));
    }

    @Test
    public void theDetailCopiesItsSnAndDestinationAndSendsAComplaint() throws Exception {
        MainActivity main = login(NUMBER);
        View page = reports(main);
        RecyclerView rows = (RecyclerView) shows(page, R.id.cardYesterday, "getHistoryTransaksi", "Telkomsel 10.000");
        TransaksiDetailActivity detail = detail(main, rows, "Telkomsel 10.000");
        // The store's transaction ids start at 1000001, so id 1000002 is index 1 of the list.
        standin.Transaction trx = server.store().transactions.get(Integer.parseInt(detail.transactionId) - 1000001);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(trx.sn) && shown.contains("081311112222") && shown.contains("Sukses") && shown.contains("10.850"));
        tap(detail.imageViewFirst);
        assertEquals(trx.sn, clipboard());
        tap(detail.imageViewSecond);
        assertEquals("081311112222", clipboard());

        tap(detail.buttonSecond);
        KomplainActivity complaint = next(detail, KomplainActivity.class);
        android.widget.EditText message = complaint.messageInput.getEditText();
        // The complaint form starts with the destination, id and date of the transaction, then an
        // empty message.
        String prefilled = "Tujuan: 081311112222, Id Transaksi: " + trx.id + ", Tanggal: " + detail.transaction.getTanggal() + ", Pesan: ";
        assertEquals(prefilled, message.getText().toString());
        int complaints = server.count("komplain");
        // Three characters are refused with an error, and no complaint request reaches the server.
        message.setText("abc");
        tap(complaint.sendButton);
        assertEquals("Pesan Minimal 4 Karakter", complaint.messageInput.getError());
        assertEquals(complaints, server.count("komplain"));

        message.setText(prefilled + "pulsa belum masuk");
        tap(complaint.sendButton);
        DownlineTest.closeNotice("Komplain anda telah kami terima");
        waitFor("the form to close", complaint::isFinishing);
        standin.History.Complaint sent = server.store().history.complaints.get(server.store().history.complaints.size() - 1);
        // The last complaint kept by the server carries this user's number and the full message.
        assertEquals(NUMBER + " " + prefilled + "pulsa belum masuk", sent.nomor + " " + sent.pesan);
    }

    /** Opens the receipt of a transaction from its detail's print button, once the server filled it. */
    static CetakActivity receipt(TransaksiDetailActivity detail) throws InterruptedException {
        tap(detail.buttonFirst);
        CetakActivity receipt = next(detail, CetakActivity.class);
        // Waits until the server's receipt has come and its title is shown on the card.
        waitFor("the receipt", () -> receipt.struk != null && texts(receipt.strukCard).contains(receipt.struk.getTitle()));
        return receipt;
    }

    @Test
    public void theReceiptAddsTheFeeOfTheSettingsPrintsOnThePairedPrinterAndSharesItsImage() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // A fee of 1000 in the settings is added to the receipt: 10.850 + 1.000 = 11.850.
        AppUtils.getAppPreferences(app).edit().putString(app.getString(R.string.key_pref_discount), "1000").apply();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is turned on with one paired device, whose name the device dialog is later
        // found by.
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("RPP02N");
        shadowOf(bluetooth).setBondedDevices(java.util.Collections.singleton(printer));
        MainActivity main = login(NUMBER);
        RecyclerView rows = (RecyclerView) shows(reports(main), R.id.cardYesterday, "getHistoryTransaksi", "Telkomsel 10.000");
        TransaksiDetailActivity detail = detail(main, rows, "Telkomsel 10.000");
        String sn = detail.transaction.getSn();
        CetakActivity receipt = receipt(detail);
        assertEquals(detail.transactionId, server.lastCall("getStruk").str("idtransaksi"));
        String card = texts(receipt.strukCard);
        assertTrue(card, card.contains("STRUK PEMBELIAN TELKOMSEL 10.000") && card.contains(sn) && card.contains("081311112222"));
        // the price, the fee of the settings, and the total with the fee
        assertTrue(card, card.contains("Rp 10.850") && card.contains("Rp 1.000") && card.contains("Rp 11.850"));

        tap(receipt.primaryButton);
        // The print tap must ask for the connect permission. The test grants it and reports the
        // result back as granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(receipt).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains("android.permission.BLUETOOTH_CONNECT"));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        receipt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        View devices = PurchaseTest.dialogWith("RPP02N");
        // what the printer's socket receives
        java.io.PipedInputStream paper = new java.io.PipedInputStream(1 << 16);
        // The shadow socket for this device and service id gets the pipe as its output stream.
        shadowOf(printer.createRfcommSocketToServiceRecord(java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new java.io.PipedOutputStream(paper));
        tapItem(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView(), 0);
        byte[] sent = new byte[paper.available()];
        paper.read(sent);
        // ISO-8859-1 turns each byte into exactly one character, so the printed bytes can be
        // searched as text.
        String printed = new String(sent, java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(printed, printed.contains("STRUK PEMBELIAN TELKOMSEL 10.000") && printed.contains(sn) && printed.contains("Rp 11.850"));
        assertTrue(printed, printed.contains(detail.transactionId) && printed.startsWith("\u001b@"));

        android.content.Intent share = share(receipt);
        assertEquals("image/jpeg", share.getType());
        assertEquals("\u00ff\u00d8", start(receipt, share, 2));
    }

    /** Taps Bagikan and returns the intent the chooser offers. */
    static android.content.Intent share(CetakActivity receipt) {
        // Skips any other started activity until the chooser and returns the intent wrapped inside
        // it.
        tap(receipt.secondaryButton);
        android.content.Intent chooser = shadowOf(receipt).getNextStartedActivity();
        while (!android.content.Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(receipt).getNextStartedActivity();
        }
        return chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
    }

    /** The first bytes of the shared file, one character each. */
    static String start(CetakActivity receipt, android.content.Intent share, int length) throws Exception {
        byte[] start = new byte[length];
        // A single read must return all the requested bytes from the shared stream.
        try (java.io.InputStream in = receipt.getContentResolver().openInputStream(share.getParcelableExtra(android.content.Intent.EXTRA_STREAM))) {
            assertEquals(length, in.read(start));
        }
        return new String(start, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void theReceiptOfAnEMoneyPurchaseIsSharedAsAPdf() throws Exception {
        MainActivity main = login(NUMBER);
        RecyclerView rows = (RecyclerView) shows(reports(main), R.id.cardWeek, "getHistoryTransaksi", "Telkomsel 10.000");
        waitFor("the purchase of three days back", () -> {
            // Scrolls 200 pixels on every poll until the row from three days back has been laid
            // out.
            rows.scrollBy(0, 200);
            return texts(rows).contains("DANA 20.000");
        });
        CetakActivity receipt = receipt(detail(main, rows, "DANA 20.000"));
        assertEquals("DANA20", server.lastCall("getStruk").str("kodeproduk"));
        android.content.Intent share = share(receipt);
        assertEquals("application/pdf", share.getType());
        android.net.Uri pdf = share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        // The PDF is shared through the app's provider from its Documents path.
        assertTrue(pdf.toString(), pdf.toString().startsWith("content://com.m23.qitakomgrosir.provider/external_files/Documents/"));
        assertEquals("%PDF", start(receipt, share, 4));
    }

    @Test
    public void thePaymentsShowATopUpThroughAMethodAndARowOpensItsPaymentDetail() throws Exception {
        MainActivity main = login(NUMBER);
        TopupActivity topup = TopupTest.openFromHome(main);
        // The top-up of 100000 is paid through a method, and then both screens are closed.
        topup.amountInput.getEditText().setText("100000");
        TopupTest.payThrough(topup, "BCA Virtual Account").finish();
        topup.finish();

        reports(main);
        View payments = tab(main, 2, PaymentHistoryFragment.class, "getHistoryPayment");
        RecyclerView rows = (RecyclerView) shows(payments, 0, "getHistoryPayment", "Topup");
        // The still unpaid top-up shows as waiting, pending, at 104.000.
        assertTrue(texts(rows), texts(rows).contains("Menunggu pembayaran") && texts(rows).contains("Pending") && texts(rows).contains("104.000"));

        // Once the ticket is paid on the server, today's list reloaded by the card shows the
        // payment as successful.
        assertTrue(server.payTicket(TopupTest.ticketOf(NUMBER, "BCA Virtual Account").id));
        shows(payments, R.id.cardToday, "getHistoryPayment", "Sukses");
        PurchaseTest.tap(rows, "Topup");
        PaymentDetailActivity detail = next(main, PaymentDetailActivity.class);
        waitFor("the payment", () -> texts(detail.binding.getRoot()).contains("Pembayaran Berhasil"));
        // The detail screen asks for the id of the first payment the server holds.
        assertEquals(String.valueOf(server.store().deposits.payments.keySet().iterator().next()), server.lastCall("getPaymentDetail").str("id"));
    }
}
