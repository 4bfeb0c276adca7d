package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The transaction history filter, kept by the activity so it survives the tabs: date range,
 * destination number, status ("Semua Status" means any) and product code. Empty text means the
 * field does not filter.
 */
public class TransactionFilter extends ViewModel {
    public String startDate = "";
    public String endDate = "";
    public String tujuan = "";
    public String status = "Semua Status";
    public String produk = "";
}
