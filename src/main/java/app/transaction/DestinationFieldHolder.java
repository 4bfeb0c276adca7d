package app.transaction;

import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

public final class DestinationFieldHolder {
    public final TujuanTransaksiEditText destinationField;
    /** The field under the name the saved-number rows (ClickDispatcher default) read. */
    public final TujuanTransaksiEditText editText;

    public DestinationFieldHolder(TujuanTransaksiEditText destinationField) {
        this.destinationField = destinationField;
        this.editText = destinationField;
    }
}
