package app.filter;

/**
 * The transaction-history filter sheet (built by UiActionTask 20): the date range, destination,
 * status and product fields, and the filter view model they start from. callback receives the
 * chosen filter (TaskDispatcher.submitFilter); the date field opens the range picker, whose result
 * lands in startDate/endDate.
 */
public final class TransactionFilterDialog {
    public final int kind;
    public Object context;
    public Object dialog;
    public Object dateLayout;
    public Object nomorLayout;
    public Object sourceSpinner;
    public Object amountLayout;
    public Object saveButton;
    public Object cancelButton;
    public Object filter;
    public Object callback;
    /**
     * Starts empty rather than null, so reads before a range is picked need no null check.
     */
    public String startDate = "";
    public String endDate = "";

    public TransactionFilterDialog(int kind) {
        this.kind = kind;
    }
}
