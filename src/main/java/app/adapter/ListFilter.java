/*
 * Filters the lists of many unrelated adapters through one Android Filter, where filterType picks
 * both the adapter type that owner is cast to and the matching rule. performFiltering builds a
 * result list from the adapter's full list, either by case-insensitive substring search on the
 * query or, for ProductAdapter, by the checked category titles. publishResults then copies that
 * list into the adapter's displayed list and triggers a redraw. Under the Filter contract the
 * first method runs on a worker thread and the second on the UI thread, and both must take the
 * same branch because each branch touches different fields of the owner. In most query-based
 * branches an empty or null query yields the whole source list.
 */
package app.adapter;

import android.widget.Filter;

import norbebex.DropdownAdapter;
import sections.ListItem;

import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.UserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListFilter extends Filter {
    /**
     * Chooses the branch in both methods. Values 0 to 13 each expect one adapter class. 14, 15 and
     * any other value reach the dropdown branch in performFiltering, since 15 has no case of its
     * own there.
     */
    public final int filterType;
    /**
     * The adapter read from and written to. It is cast to the class the filterType expects, so a
     * mismatched pair throws ClassCastException at the first cast in either method.
     */
    public final Object owner;

    public ListFilter(int filterType, Object owner) {
        this.filterType = filterType;
        this.owner = owner;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        ArrayList arrayList;
        ArrayList arrayList2;
        String string;
        String string2;
        String string3;
        Filter.FilterResults filterResults = new Filter.FilterResults();
        switch (this.filterType) {
            case 0:
                ProductListAdapter productListAdapter = (ProductListAdapter) this.owner;
                arrayList = new ArrayList();
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList.addAll(((BaseShimmerAdapter)productListAdapter).items);
                } else {
                    // Headers (viewType 0) are kept when their title contains the query. Each
                    // later row is kept when its product name contains the query or it sits under
                    // the last header that matched. string2 tracks the current header and string
                    // the last matching one; both start empty, so rows before the first header
                    // always pass. Example: [Voucher, Voucher 5k, Data, Data 10GB] with query
                    // "voucher" keeps Voucher and Voucher 5k; with "10gb" it keeps only Data 10GB,
                    // without its Data header.
                    String trim = charSequence.toString().toLowerCase().trim();
                    string2 = "";
                    string = string2;

                    for(Object element : ((BaseShimmerAdapter)productListAdapter).items) {
                        ListItem item2 = (ListItem) element;
                        if (item2.viewType == 0) {
                            // Header titles are cast to String, so every viewType 0 item must
                            // carry a String title.
                            string2 = ((String)item2.title).toLowerCase().trim();
                            if (((String)item2.title).toLowerCase().trim().contains(trim)) {
                                string = ((String)item2.title).toLowerCase().trim();
                                arrayList.add(item2);
                                continue;
                            }
                        } else {
                           // Every non-header row's data must be a ProductModel, or this cast
                           // throws.
                           if (!((ProductModel)item2.data).getNamaproduk().toLowerCase().trim().contains(trim) && !string2.equals(string)) {
                                continue;
                            }

                            arrayList.add(item2);
                        }
                    }
                }

                filterResults.values = arrayList;
                break;
            case 1:
                ArrayList arrayList5 = new ArrayList();
                ProductAdapter productAdapter = (ProductAdapter) this.owner;
                // This branch ignores the query and filters by the adapter's filteredItems
                // checklist instead. With no checklist, or with no entry checked, the full items
                // list is shown.
                if (productAdapter.filteredItems != null && productAdapter.filteredItems.size() != 0) {
                    Iterator it = productAdapter.filteredItems.iterator();
                    String str6 = "";
                    String str7 = str6;
                    // Stays true while no checked filter was found; then everything is shown
                    boolean z2 = true;
                    while (it.hasNext()) {
                        ItemCheckModel itemCheckModel = (ItemCheckModel) it.next();
                        // Header tracking restarts for every checklist entry. Each checked entry
                        // therefore makes its own full pass over items and appends its matches
                        // after those of earlier entries, in checklist order.
                        str6 = str7 = "";
                        Iterator it2 = productAdapter.items.iterator();
                        while (it2.hasNext()) {
                            ListItem listItem4 = (ListItem) it2.next();
                            if (itemCheckModel.getChecked()) {
                                String trim6 = itemCheckModel.getTitle().toString().toLowerCase().trim();
                                // Same header rule as type 0, but matching the checked title, and
                                // a row is kept only under a matching header, never by its own
                                // text. Example: checked "data" over [Voucher, V5, Data, D10]
                                // gives [Data, D10].
                                if (listItem4.viewType == 0) {
                                    String trim7 = ((String)listItem4.title).toLowerCase().trim();
                                    str6 = trim7;
                                    if (((String)listItem4.title).toLowerCase().trim().contains(trim6)) {
                                        str7 = ((String)listItem4.title).toLowerCase().trim();
                                        arrayList5.add(listItem4);
                                    }
                                } else if (str6.equals(str7)) {
                                    arrayList5.add(listItem4);
                                }
                                z2 = false;
                            }
                        }
                    }
                    // z2 is cleared only inside the checked branch, so it survives when no entry
                    // is checked (or items is empty) and the whole list is used.
                    if (z2) {
                        arrayList5.clear();
                        arrayList5.addAll(productAdapter.items);
                    }
                    filterResults.values = arrayList5;
                } else {
                    arrayList5.addAll(productAdapter.items);
                    filterResults.values = arrayList5;
                }
                return filterResults;
            case 2:
                DownlineAdapter downlineAdapter = (DownlineAdapter) this.owner;
                arrayList = new ArrayList<>();
                if (charSequence == null || charSequence.length() == 0) {
                   arrayList.addAll(downlineAdapter.originalItems);
                } else {
                    // Keeps a user when the lowercased, trimmed name, e-mail or id contains the
                    // query.
                    String trim2 = charSequence.toString().toLowerCase().trim();
                    Iterator<UserModel> it3 = downlineAdapter.originalItems.iterator();
                    while (it3.hasNext()) {
                        UserModel userModel = it3.next();
                        if (userModel.getNama().toLowerCase().trim().contains(trim2) || userModel.getEmail().toLowerCase().trim().contains(trim2) || userModel.getId().toLowerCase().trim().contains(trim2)) {
                            arrayList.add(userModel);
                        }
                    }
                }
                filterResults.values = arrayList;
                break;
            case 3:
                ProductPriceAdapter productPriceAdapter = (ProductPriceAdapter) this.owner;
                ArrayList arrayList4 = new ArrayList();
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList4.addAll(productPriceAdapter.items);
                } else {
                    String trim5 = charSequence.toString().toLowerCase().trim();
                    Iterator<ProductModel> it6 = productPriceAdapter.items.iterator();
                    while (it6.hasNext()) {
                        ProductModel next3 = it6.next();
                        // Null products are skipped rather than matched.
                        if (next3 != null) {
                            String trim7 = next3.getNamaproduk().toLowerCase().trim();
                            String trim8 = next3.getDeskripsi().toLowerCase().trim();
                            // Name matching works both ways. When the name is at least as long as
                            // the query, it must contain the query; otherwise the query must
                            // contain the name. Example: query "voucher 10000 promo" (19 chars)
                            // against name "voucher 10000" (13 chars) matches, because the longer
                            // query contains the name.
                            if (trim7.length() >= trim5.length()) {
                                if (trim7.contains(trim5)) {
                                    arrayList4.add(next3);
                                }
                            } else if (trim5.contains(trim7)) {
                                arrayList4.add(next3);
                            }
                            // The description is tried only when the name did not already add the
                            // product, which keeps each product in the result once. An empty
                            // description is barred from the reverse test because every string
                            // contains the empty string.
                            if (!arrayList4.contains(next3)) {
                                if (trim8.length() >= trim5.length()) {
                                    if (trim8.contains(trim5)) {
                                        arrayList4.add(next3);
                                    }
                                } else if (trim5.contains(trim8) && !trim8.equals("")) {
                                    arrayList4.add(next3);
                                }
                            }
                        }
                    }
                }
                filterResults.values = arrayList4;
                break;
            case 4:
                // Matching is left to the adapter's own filterProducts, and the list it returns
                // becomes the result.
                ArrayList arrayList6 = ((MultiViewAdapter) this.owner).filterProducts(charSequence.toString());
                filterResults.values = arrayList6;
                break;
            case 5:
                MultiViewAdapter multiViewAdapter2 = (MultiViewAdapter) this.owner;
                arrayList2 = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase = charSequence.toString().toLowerCase().trim();

                  // Every entry of items must be a KolektifListModel. One is kept when its name
                  // contains the query.
                  for( Object element : ((MultiViewAdapter)multiViewAdapter2).items){
                      KolektifListModel kolektifListModel = (KolektifListModel) element;
                      if (kolektifListModel.getNama().toLowerCase().trim().contains(lowerCase)) {
                        arrayList2.add(kolektifListModel);
                    }
                  }

                } else {
                    arrayList2.addAll(multiViewAdapter2.items);
                }
                filterResults.values = arrayList2;
                break;
            case 6:
                MultiViewAdapter multiViewAdapter3 = (MultiViewAdapter) this.owner;
                arrayList = new ArrayList<>();
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList.addAll(multiViewAdapter3.items);
                } else {
                    String trim3 = charSequence.toString().toLowerCase().trim();
                    Iterator it4 = multiViewAdapter3.items.iterator();
                    while (it4.hasNext()) {
                        KolektifListNomorModel kolektifListNomorModel = (KolektifListNomorModel) it4.next();
                        // Keeps an entry when its name or number contains the query, so a partial
                        // number such as "0812" finds every number holding those digits.
                        if (kolektifListNomorModel.getNama().toLowerCase().trim().contains(trim3) || kolektifListNomorModel.getNomor().toLowerCase().trim().contains(trim3)) {
                            arrayList.add(kolektifListNomorModel);
                        }
                    }
                }
                filterResults.values = arrayList;
                break;
            case 7:
                ProductListAdapter2 productListAdapter2 = (ProductListAdapter2) this.owner;
                arrayList = new ArrayList<>();
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList.addAll(productListAdapter2.allProducts);
                } else {
                    String trim4 = charSequence.toString().toLowerCase().trim();
                    Iterator<ProductModel> it5 = productListAdapter2.allProducts.iterator();
                    while (it5.hasNext()) {
                        ProductModel next2 = it5.next();
                        if (next2 != null) {
                            String trim7 = next2.getNamaproduk().toLowerCase().trim();
                            String trim8 = next2.getDeskripsi().toLowerCase().trim();
                            // Same two-way name and description match as type 3, run over
                            // allProducts.
                            if (trim7.length() >= trim4.length()) {
                                if (trim7.contains(trim4)) {
                                    arrayList.add(next2);
                                }
                            } else if (trim4.contains(trim7)) {
                                arrayList.add(next2);
                            }
                            if (!arrayList.contains(next2)) {
                                if (trim8.length() >= trim4.length()) {
                                    if (trim8.contains(trim4)) {
                                        arrayList.add(next2);
                                    }
                                } else if (trim4.contains(trim8) && !trim8.equals("")) {
                                    arrayList.add(next2);
                                }
                            }
                        }
                    }
                }
                filterResults.values = arrayList;
                break;
            case 8:
                ArrayList arrayList3 = new ArrayList();
                OperatorPrefixAdapter productAdapter2 = (OperatorPrefixAdapter) this.owner;
                // The full items list is returned when there is no query or no operator data to
                // read prefixes from.
                if (charSequence == null || charSequence.length() == 0 || productAdapter2.allItems == null) {
                    arrayList3.addAll(productAdapter2.items);
                    filterResults.values = arrayList3;
                    return filterResults;
                }
                String trim9 = charSequence.toString().toLowerCase().trim();
                String str10 = "";
                String str11 = str10;
                Iterator it7 = productAdapter2.items.iterator();
                while (it7.hasNext()) {
                    ListItem listItem5 = (ListItem) it7.next();
                    // For each header, the OperatorModel with the same name supplies the prefixes.
                    // The header is kept once when any prefix agrees with the query over their
                    // shared length, and the rows below a kept header follow it. Example: prefix
                    // "0812" matches the query "08" (both cut to "08") and the query "081299" (cut
                    // to "0812"), but not "0813".
                    if (listItem5.viewType == 0) {
                        String trim10 = ((String)listItem5.title).toLowerCase().trim();
                        Iterator it8 = productAdapter2.allItems.iterator();
                        while (it8.hasNext()) {
                            OperatorModel operatorModel = (OperatorModel) it8.next();
                            // This compares the raw title, not the lowercased trim10, so the
                            // operator name must match the header's case and spacing exactly.
                            if (operatorModel.getOperatornama().equals(listItem5.title)) {
                                Iterator it9 = operatorModel.getPrefix().iterator();
                                while (it9.hasNext()) {
                                    String trim11 = (String) it9.next();
                                    String trim12;
                                    // Compare the prefix and the query over their common length
                                    if (trim11.length() > trim9.length()) {
                                        trim11 = trim11.substring(0, trim9.length());
                                        trim12 = trim9;
                                    } else {
                                        trim12 = trim9.substring(0, trim11.length());
                                    }
                                    // Only the prefix side is lowercased and trimmed after
                                    // cutting, since the query was normalised already. The
                                    // contains check stops a header with several matching prefixes
                                    // from being added more than once.
                                    if (trim11.toLowerCase().trim().equals(trim12) && !arrayList3.contains(listItem5)) {
                                        str11 = ((String)listItem5.title).toLowerCase().trim();
                                        arrayList3.add(listItem5);
                                    }
                                }
                            }
                        }
                        // str10 holds the current header and str11 the last header kept. Rows
                        // after a header pass only while these are equal, and rows before any
                        // header pass because both start empty.
                        str10 = trim10;
                    } else if (str10.equals(str11)) {
                        arrayList3.add(listItem5);
                    }
                }
                filterResults.values = arrayList3;
                break;
            case 9:
                ArrayList arrayList7 = new ArrayList();
                ProductAdapter productAdapter3 = (ProductAdapter) this.owner;
                // Types 9, 10 and 11 repeat the type 1 checklist filter unchanged, each on a
                // ProductAdapter owner.
                if (productAdapter3.filteredItems != null && productAdapter3.filteredItems.size() != 0) {
                    Iterator it10 = productAdapter3.filteredItems.iterator();
                    String str13 = "";
                    String str14 = str13;
                    boolean z3 = true;
                    while (it10.hasNext()) {
                        ItemCheckModel itemCheckModel2 = (ItemCheckModel) it10.next();
                        str13 = str14 = "";
                        Iterator it11 = productAdapter3.items.iterator();
                        while (it11.hasNext()) {
                            ListItem listItem6 = (ListItem) it11.next();
                            if (itemCheckModel2.getChecked()) {
                                String trim13 = itemCheckModel2.getTitle().toString().toLowerCase().trim();
                                if (listItem6.viewType == 0) {
                                    String trim14 = ((String)listItem6.title).toLowerCase().trim();
                                    str13 = trim14;
                                    if (((String)listItem6.title).toLowerCase().trim().contains(trim13)) {
                                        str14 = ((String)listItem6.title).toLowerCase().trim();
                                        arrayList7.add(listItem6);
                                    }
                                } else if (str13.equals(str14)) {
                                    arrayList7.add(listItem6);
                                }
                                z3 = false;
                            }
                        }
                    }
                    if (z3) {
                        arrayList7.clear();
                        arrayList7.addAll(productAdapter3.items);
                    }
                } else {
                    arrayList7.addAll(productAdapter3.items);
                }
                filterResults.values = arrayList7;
                break;
            case 10:
                ArrayList arrayList8 = new ArrayList();
                ProductAdapter productAdapter4 = (ProductAdapter) this.owner;
                // Identical to the type 1 checklist filter.
                if (productAdapter4.filteredItems != null && productAdapter4.filteredItems.size() != 0) {
                    Iterator it12 = productAdapter4.filteredItems.iterator();
                    String str15 = "";
                    String str16 = str15;
                    boolean z4 = true;
                    while (it12.hasNext()) {
                        ItemCheckModel itemCheckModel3 = (ItemCheckModel) it12.next();
                        str15 = str16 = "";
                        Iterator it13 = productAdapter4.items.iterator();
                        while (it13.hasNext()) {
                            ListItem listItem7 = (ListItem) it13.next();
                            if (itemCheckModel3.getChecked()) {
                                String trim15 = itemCheckModel3.getTitle().toString().toLowerCase().trim();
                                if (listItem7.viewType == 0) {
                                    String trim16 = ((String)listItem7.title).toLowerCase().trim();
                                    str15 = trim16;
                                    if (((String)listItem7.title).toLowerCase().trim().contains(trim15)) {
                                        str16 = ((String)listItem7.title).toLowerCase().trim();
                                        arrayList8.add(listItem7);
                                    }
                                } else if (str15.equals(str16)) {
                                    arrayList8.add(listItem7);
                                }
                                z4 = false;
                            }
                        }
                    }
                    if (z4) {
                        arrayList8.clear();
                        arrayList8.addAll(productAdapter4.items);
                    }
                } else {
                    arrayList8.addAll(productAdapter4.items);
                }
                filterResults.values = arrayList8;
                break;
            case 11:
                ArrayList arrayList9 = new ArrayList();
                ProductAdapter productAdapter5 = (ProductAdapter) this.owner;
                // Identical to the type 1 checklist filter.
                if (productAdapter5.filteredItems != null && productAdapter5.filteredItems.size() != 0) {
                    Iterator it14 = productAdapter5.filteredItems.iterator();
                    String str17 = "";
                    String str18 = str17;
                    boolean z5 = true;
                    while (it14.hasNext()) {
                        ItemCheckModel itemCheckModel4 = (ItemCheckModel) it14.next();
                        str17 = str18 = "";
                        Iterator it15 = productAdapter5.items.iterator();
                        while (it15.hasNext()) {
                            ListItem listItem8 = (ListItem) it15.next();
                            if (itemCheckModel4.getChecked()) {
                                String trim17 = itemCheckModel4.getTitle().toString().toLowerCase().trim();
                                if (listItem8.viewType == 0) {
                                    String trim18 = ((String)listItem8.title).toLowerCase().trim();
                                    str17 =trim18;
                                    if (((String)listItem8.title).toLowerCase().trim().contains(trim17)) {
                                        str18 = ((String)listItem8.title).toLowerCase().trim();
                                        arrayList9.add(listItem8);
                                    }
                                } else if (str17.equals(str18)) {
                                    arrayList9.add(listItem8);
                                }
                                z5 = false;
                            }
                        }
                    }
                    if (z5) {
                        arrayList9.clear();
                        arrayList9.addAll(productAdapter5.items);
                    }
                } else {
                    arrayList9.addAll(productAdapter5.items);
                }
                filterResults.values = arrayList9;
                break;
            case 12:
                KolektifTransaksiAdapter kolektifTransaksiAdapter = (KolektifTransaksiAdapter) this.owner;
                ArrayList arrayList11 = new ArrayList();
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList11.addAll(kolektifTransaksiAdapter.allItems);
                } else {
                    // A transaction is kept when the query occurs in getTujuan, getPesan or the
                    // status text worked out below.
                    String trim19 = charSequence.toString().toLowerCase().trim();
                    Iterator<KolektifTransaksiModel> it16 = kolektifTransaksiAdapter.allItems.iterator();
                    while (it16.hasNext()) {
                        KolektifTransaksiModel kolektifModel = it16.next();
                        String status = kolektifModel.getStatus();
                        try {
                            // The status code is mapped to its display text for matching. If the
                            // lookup throws or has no entry, the raw status is used instead.
                            string3 = (String) HistoryTransaksiModel.getStatusTransaksi().getOrDefault(String.valueOf(kolektifModel.getStatus()), status);
                        } catch (Exception unused) {
                            string3 = status;
                        }
                        // The status text matched here is the mapped display text when one exists,
                        // so a search can use the wording shown to the user.
                        if (kolektifModel.getTujuan().toLowerCase().trim().contains(trim19) || kolektifModel.getPesan().toLowerCase().trim().contains(trim19) || (string3).toLowerCase().trim().contains(trim19)) {
                            arrayList11.add(kolektifModel);
                        }
                    }
                }
                filterResults.values = arrayList11;
                break;
            case 13:
                MultiViewAdapter multiViewAdapter4 = (MultiViewAdapter) this.owner;
                arrayList = new ArrayList<>();
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList.addAll(multiViewAdapter4.items);
                } else {
                    // Same name-or-number match as type 6.
                    String trim21 = charSequence.toString().toLowerCase().trim();
                    Iterator it18 = multiViewAdapter4.items.iterator();
                    while (it18.hasNext()) {
                        KolektifListNomorModel kolektifListNomorModel2 = (KolektifListNomorModel) it18.next();
                        if (kolektifListNomorModel2.getNama().toLowerCase().trim().contains(trim21) || kolektifListNomorModel2.getNomor().toLowerCase().trim().contains(trim21)) {
                            arrayList.add(kolektifListNomorModel2);
                        }
                    }
                }
                filterResults.values = arrayList;
                break;

            case 14:
            default:
                // The dropdown branch ignores the query. It returns the adapter's whole items
                // array as the values, with the array length as the count.
                DropdownAdapter dropdownAdapter = (DropdownAdapter) this.owner;
                filterResults.values = dropdownAdapter.items;
                filterResults.count = dropdownAdapter.items.length;
                break;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        ProductListAdapter2 productListAdapter2;
        switch (this.filterType){
            case 0:
                ProductListAdapter productListAdapter = (ProductListAdapter) this.owner;
                // items2 is what type 0 shows, while items stays the unfiltered source for the
                // next search.
                productListAdapter.items2.clear();
                productListAdapter.items2.addAll((List) filterResults.values);
                productListAdapter.refresh();
                break;

            case 1:
                int newListSize = new ArrayList((List) filterResults.values).size();
                ProductAdapter productAdapter = (ProductAdapter) this.owner;
                ProductAdapter notifier = productAdapter;
                // The update is skipped only when both the result and the shown items3 have the
                // full items size, meaning nothing was or is filtered out. Otherwise the shared
                // range is marked changed and the tail is removed or inserted. Example: with 10
                // shown and 4 in the result, the calls are changed(0,4) and removed(4,6); with 4
                // shown and 10 in the result, they are changed(0,10) and insertRange(4,6).
                if (newListSize != productAdapter.items.size() || productAdapter.items3.size() != productAdapter.items.size()) {
                    // The old size is read before clear, because the removal or insertion counts
                    // are the difference between old and new sizes.
                    int itemCount = productAdapter.items3.size();
                    productAdapter.items3.clear();
                    productAdapter.items3.addAll((List) filterResults.values);
                    notifier.notifyItemRangeChanged(0, productAdapter.items3.size());
                    if (itemCount > productAdapter.items3.size()) {
                        notifier.notifyItemRangeRemoved(productAdapter.items3.size(), itemCount - productAdapter.items3.size());
                    } else if (itemCount < productAdapter.items3.size()) {
                        productAdapter.insertRange(itemCount, productAdapter.items3.size() - itemCount);
                    }
                }
                break;

            case 2:
                DownlineAdapter downlineAdapter = (DownlineAdapter) this.owner;
                // Type 2 reads originalItems when filtering and shows items, so originalItems
                // keeps every user.
                downlineAdapter.items.clear();
                downlineAdapter.items.addAll((List) filterResults.values);
                downlineAdapter.refresh();
                break;

            case 3:
                ProductPriceAdapter productPriceAdapter = (ProductPriceAdapter) this.owner;
                // products receives the result while items stays whole for the next query.
                productPriceAdapter.products.clear();
                productPriceAdapter.products.addAll((List) filterResults.values);
                productPriceAdapter.refresh();
                break;

            case 4:

                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.owner;
                // Type 4 replaces the contents of the adapter's items list with the result.
                ArrayList items = multiViewAdapter.items;
                items.clear();
                List arrayList6 = (List)filterResults.values;
                items.addAll(arrayList6);
                multiViewAdapter.refresh();
                break;

            case 5:
                MultiViewAdapter multiViewAdapter2 = (MultiViewAdapter) this.owner;
                // Types 5, 6 and 13 filter from items but publish into sourceItems. These casts
                // need sourceItems to be an ArrayList.
                ArrayList sourceItems = (ArrayList) multiViewAdapter2.sourceItems;
                sourceItems.clear();
                List arrayList7 = (List) filterResults.values;
                ArrayList sourceItems2 = (ArrayList) multiViewAdapter2.sourceItems;
                sourceItems2.addAll(arrayList7);
                multiViewAdapter2.refresh();
                break;

            case 6:
                MultiViewAdapter multiViewAdapter3 = (MultiViewAdapter) this.owner;
                ArrayList sourceItems3 = (ArrayList) multiViewAdapter3.sourceItems;
                sourceItems3.clear();
                List arrayList8 = (List) filterResults.values;
                ArrayList sourceItems4 = (ArrayList) multiViewAdapter3.sourceItems;
                sourceItems4.addAll(arrayList8);
                multiViewAdapter3.refresh();
                break;

            case 7:
                productListAdapter2 = (ProductListAdapter2) this.owner;
                // products is replaced while allProducts stays whole for the next query.
                productListAdapter2.products.clear();
                productListAdapter2.products.addAll((List) filterResults.values);
                productListAdapter2.refresh();
                break;

            case 8:
                OperatorPrefixAdapter operatorProductAdapter = (OperatorPrefixAdapter) this.owner;
                // shownItems receives the result, while items and allItems stay intact for the
                // next query.
                operatorProductAdapter.shownItems.clear();
                operatorProductAdapter.shownItems.addAll((List) filterResults.values);
                operatorProductAdapter.refresh();
                break;

            case 9:
                int size2 = new ArrayList((List) filterResults.values).size();
                ProductAdapter productAdapter2 = (ProductAdapter) this.owner;
                ProductAdapter notifier2 = productAdapter2;
                // Same range update as type 1, also used by types 10 and 11.
                if (size2 != productAdapter2.items.size() || productAdapter2.items3.size() != productAdapter2.items.size()) {
                    int size3 = productAdapter2.items3.size();
                    productAdapter2.items3.clear();
                    productAdapter2.items3.addAll((List)filterResults.values);
                    notifier2.notifyItemRangeChanged(0, productAdapter2.items3.size());
                    if (size3 > productAdapter2.items3.size()) {
                        notifier2.notifyItemRangeRemoved(productAdapter2.items3.size(), size3 - productAdapter2.items3.size());
                    } else if (size3 < productAdapter2.items3.size()) {
                        productAdapter2.insertRange(size3, productAdapter2.items3.size() - size3);
                    }
                }
                break;

            case 10:
                int size4 = new ArrayList((List) filterResults.values).size();
                ProductAdapter productAdapter3 = (ProductAdapter) this.owner;
                ProductAdapter notifier3 = productAdapter3;
                if (size4 != productAdapter3.items.size() || productAdapter3.items3.size() != productAdapter3.items.size()) {
                    int size5 = productAdapter3.items3.size();
                    productAdapter3.items3.clear();
                    productAdapter3.items3.addAll((List)filterResults.values);
                    notifier3.notifyItemRangeChanged(0, productAdapter3.items3.size());
                    if (size5 > productAdapter3.items3.size()) {
                        notifier3.notifyItemRangeRemoved(productAdapter3.items3.size(), size5 - productAdapter3.items3.size());
                    } else if (size5 < productAdapter3.items3.size()) {
                        productAdapter3.insertRange(size5, productAdapter3.items3.size() - size5);
                    }
                }
                break;
            case 11:
                int size6 = new ArrayList((List)filterResults.values).size();
                ProductAdapter productAdapter4 = (ProductAdapter) this.owner;
                ProductAdapter notifier4 = productAdapter4;
                if (size6 != productAdapter4.items.size() || productAdapter4.items3.size() != productAdapter4.items.size()) {
                    int size7 = productAdapter4.items3.size();
                    productAdapter4.items3.clear();
                    productAdapter4.items3.addAll((List)filterResults.values);
                    notifier4.notifyItemRangeChanged(0, productAdapter4.items3.size());
                    if (size7 > productAdapter4.items3.size()) {
                        notifier4.notifyItemRangeRemoved(productAdapter4.items3.size(), size7 - productAdapter4.items3.size());
                    } else if (size7 < productAdapter4.items3.size()) {
                        productAdapter4.insertRange(size7, productAdapter4.items3.size() - size7);
                    }
                }
                break;
            case 12:
                KolektifTransaksiAdapter kolektifTransaksiAdapter = (KolektifTransaksiAdapter) this.owner;
                // visibleItems is replaced while allItems stays whole for the next query.
                kolektifTransaksiAdapter.visibleItems.clear();
                kolektifTransaksiAdapter.visibleItems.addAll((List)filterResults.values);
                kolektifTransaksiAdapter.refresh();
                break;

            case 13:

                MultiViewAdapter multiViewAdapter4 = (MultiViewAdapter) this.owner;
                ArrayList sourceItems5 = (ArrayList) multiViewAdapter4.sourceItems;
                sourceItems5.clear();
                List arrayList11 = (List)filterResults.values;
                ArrayList sourceItems6 = (ArrayList) multiViewAdapter4.sourceItems;
                sourceItems6.addAll(arrayList11);
                multiViewAdapter4.refresh();
                break;

            // The dropdown types only redraw, because their result is the adapter's own array and
            // needs no copying.
            case 15:
                ((DropdownAdapter) this.owner).notifyDataSetChanged();
                break;
            case 14:
            default:
                ((DropdownAdapter) this.owner).notifyDataSetChanged();
                break;
        }
    }
}
