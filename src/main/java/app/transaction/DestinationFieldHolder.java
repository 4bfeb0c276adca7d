package app.transaction;

import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

public final class DestinationFieldHolder {
    public final TujuanTransaksiEditText destinationField;

    public DestinationFieldHolder(TujuanTransaksiEditText destinationField) {
        this.destinationField = destinationField;
    }
}
