/*
 * Stand-in for the app's backend server: the state of the bill screens and the special product
 * screens (BillCommands, PaketCommands): the open bills, meters and reserved Omni packages
 * (data.json "pelanggan"), and the special catalogues (data.json "paket").
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Billing {
    /** Bills, meters and Omni reservations, in the order they were opened. */
    public final List<Bill> bills = new ArrayList<>();
    /** The Omni, Rita, Sidompul and Simple packages. */
    public final List<Paket> paket = new ArrayList<>();
}
