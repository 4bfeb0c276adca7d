package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The transaction history filter, kept by the activity so it survives the tabs: date range,
 * destination number, status ("Semua Status" means any) and product code. Empty text means the
 * field does not filter.
 *
 * The filter sheet's submit (TaskDispatcher.submitFilter) stores the three text filters as
 * type / sortBy / search and then calls publish(), which copies them to the names the readers
 * use: the sheet reads nomorText / operatorName / amountText, the history tab reads type / status /
 * query.
 */
public class TransactionFilter extends ViewModel {
    public String startDate = "";
    public String endDate = "";

    /** Destination number. */
    public String type = "";
    public String nomorText = "";

    /** Status name. */
    public String sortBy = "Semua Status";
    /**
     * sortBy, status and operatorName start equal, so all readers agree before the first
     * publish().
     */
    public String status = "Semua Status";
    public String operatorName = "Semua Status";

    /** Product code. */
    public String search = "";
    public String query = "";
    public String amountText = "";
    /** The destination and product filters under the names the history page request reads. */
    public String tujuan = "";
    public String produk = "";

    /** Copies type, sortBy and search to the other names of the same three filters. */
    public void publish() {
        // Readers see a change only after publish(). Setting type, sortBy or search alone leaves
        // the other names holding the old values.
        nomorText = type;
        status = sortBy;
        operatorName = sortBy;
        query = search;
        amountText = search;
        tujuan = type;
        produk = search;
    }
}
