package app.callback2;

import java.util.ArrayList;

/**
 * Implemented by the host activity to receive the transactions chosen for payment.
 */
public interface TransaksiSelectionListener {
    void onSelectionChanged(ArrayList items);
}
