package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.m23.qitakomgrosir.activity.SubMenuActivity;
import com.m23.qitakomgrosir.activity.WebviewActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPrefixInput;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiDigiposActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiOmniActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPlnActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiRitaActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSidompulActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSimpleActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;

import java.util.ArrayList;

/**
 * Opens the screen of a menu item from the home grid, a category page or a sub-menu grid. Every
 * screen gets the item under "menu".
 * <p>
 * An item with children opens the sub-menu grid; an item with a web address opens the web screen;
 * any other item opens the transaction screen of its type:
 * <pre>
 *  1 TransaksiElektrikActivity            (operator found from the number's prefix)
 *  2 TransaksiElektrikFilterOperatorActivity
 *  3 TransaksiElektrikFilterProdukActivity
 *  4 TransaksiElektrikInqueryActivity     (inquiry, then buy)
 *  5 TransaksiElektrikNominalActivity     (collective destinations)
 *  6 TransaksiElektrikPilihOperatorActivity
 *  7 TransaksiElektrikPilihProdukActivity
 *  8 TransaksiOmniActivity
 *  9 TransaksiPlnActivity
 * 10 TransaksiPpobActivity
 * 11 TransaksiPpobCariProdukActivity
 * 12 TransaksiPpobPilihOperatorActivity
 * 13 TransaksiDigiposActivity
 * 20 NewTransaksiSingleProduk     21 NewTransaksiPrefixFilter   22 NewTransaksiPrefixInput
 * 23 NewTransaksiPilihOperator    24 NewTransaksiNominalActivity 25 NewTransaksiKolektif
 * 80, 81   TransaksiVoucherActivity  (80 = first operator's products, 81 = operator search)
 * 443, 444 TransaksiSidompulActivity (443 buys under the menu's own product code)
 * 553, 555 TransaksiSimpleActivity   (553 likewise)
 * 663, 666 TransaksiRitaActivity     (663 likewise)
 * 99       WebviewActivity
 * </pre>
 * Any other type shows "Menu belum tersedia".
 */
public final class MenuNavigator {
    /**
     * Type 99 opens the web screen even when the item's web address is empty.
     */
    public static final int TYPE_WEB = 99;

    private MenuNavigator() {
    }

    /**
     * Entry from the home grid and the category page: an item with children opens its sub-menu,
     * any other item its own screen.
     */
    public static void open(Context context, KategoriMenuModel menu) {
        // Checked first, so an item with children opens its grid even if it also has a web address
        // or type 99. A null or empty children list counts as a leaf.
        if (hasSubs(menu)) {
            openSubMenu(context, menu);
        } else {
            openMenu(context, menu);
        }
    }

    /**
     * Opens the sub-menu grid of an item. Its children are opened as menus (menuType 0) when none
     * of them has children of its own, else through openSubMenu (menuType 1). A leaf item opens
     * its own screen.
     */
    public static void openSubMenu(Context context, KategoriMenuModel menu) {
        // Guard for direct callers: a leaf sent here opens its own screen instead of an empty
        // grid.
        if (!hasSubs(menu)) {
            openMenu(context, menu);
            return;
        }
        // Stays 0 when every child is a leaf. One nested child is enough for 1: children A (leaf)
        // and B (with children) give 1.
        int menuType = 0;
        for (KategoriMenuModel sub : menu.getSubs()) {
            if (hasSubs(sub)) {
                menuType = 1;
                break;
            }
        }
        Intent intent = new Intent(context, SubMenuActivity.class);
        // The item travels as an intent extra, so KategoriMenuModel and its children must remain
        // Parcelable or Serializable.
        intent.putExtra("menu", menu);
        intent.putExtra("menuType", menuType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for one menu item: the web screen for a web item, else the transaction
     * screen of its type.
     */
    public static void openMenu(Context context, KategoriMenuModel menu) {
        Class<?> screen;
        // A non-empty web address wins over the type: an item of type 1 with a web address still
        // opens the web screen.
        String weburl = menu.getWeburl();
        if (menu.getType() == TYPE_WEB || (weburl != null && !weburl.isEmpty())) {
            screen = WebviewActivity.class;
        } else {
            screen = screenFor(menu.getType());
        }
        // Unknown types stop here with a toast and start no screen.
        if (screen == null) {
            Toast.makeText(context, "Menu belum tersedia", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("menu", menu);
        context.startActivity(intent);
    }

    /** The transaction screen of a menu type, or null for a type no screen handles. */
    public static Class<?> screenFor(int type) {
        // Paired types such as 80 and 81 share one screen. That screen receives the item, so it
        // can still tell the two apart by type.
        switch (type) {
            case 1:
                return TransaksiElektrikActivity.class;
            case 2:
                return TransaksiElektrikFilterOperatorActivity.class;
            case 3:
                return TransaksiElektrikFilterProdukActivity.class;
            case 4:
                return TransaksiElektrikInqueryActivity.class;
            case 5:
                return TransaksiElektrikNominalActivity.class;
            case 6:
                return TransaksiElektrikPilihOperatorActivity.class;
            case 7:
                return TransaksiElektrikPilihProdukActivity.class;
            case 8:
                return TransaksiOmniActivity.class;
            case 9:
                return TransaksiPlnActivity.class;
            case 10:
                return TransaksiPpobActivity.class;
            case 11:
                return TransaksiPpobCariProdukActivity.class;
            case 12:
                return TransaksiPpobPilihOperatorActivity.class;
            case 13:
                return TransaksiDigiposActivity.class;
            case 20:
                return NewTransaksiSingleProduk.class;
            case 21:
                return NewTransaksiPrefixFilter.class;
            case 22:
                return NewTransaksiPrefixInput.class;
            case 23:
                return NewTransaksiPilihOperator.class;
            case 24:
                return NewTransaksiNominalActivity.class;
            case 25:
                return NewTransaksiKolektif.class;
            case 80:
            case 81:
                return TransaksiVoucherActivity.class;
            case 443:
            case 444:
                return TransaksiSidompulActivity.class;
            case 553:
            case 555:
                return TransaksiSimpleActivity.class;
            case 663:
            case 666:
                return TransaksiRitaActivity.class;
            // Gaps such as 14 to 19 and 26 to 79 return null, and so does 99. Only openMenu turns
            // 99 into the web screen before calling here.
            default:
                return null;
        }
    }

    private static boolean hasSubs(KategoriMenuModel menu) {
        ArrayList<KategoriMenuModel> subs = menu.getSubs();
        return subs != null && !subs.isEmpty();
    }
}
