package app.adapter;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;

import java.io.File;
import java.util.Comparator;

/**
 * One Comparator whose order depends on kind: 0 puts promo products first, 1 orders byte arrays by
 * length and then by signed bytes, 2 orders Crashlytics attributes by key, 3 orders files by name
 * in descending order, and any other kind orders files by their leading name prefix. The type is
 * raw, so each call casts both arguments, and the wrong element type throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // promo products first
                RitaProdukModel itemA = (RitaProdukModel) obj;
                RitaProdukModel itemB = (RitaProdukModel) obj2;
                // The arguments are swapped, so true sorts before false: for a promo a and a plain
                // b, compare(false, true) returns -1 and a comes first.
                return Boolean.compare(itemB.isPromo(), itemA.isPromo());
            case 1:
                byte[] a = (byte[]) obj;
                byte[] b = (byte[]) obj2;
                // The lengths are compared first, so [1, 2] against [0, 0, 0] returns 2 - 3 = -1
                // without reading any bytes; with equal lengths the bytes are compared signed, so
                // -128 sorts before 1.
                if (a.length == b.length) {
                    for (int i = 0; i < a.length; i++) {
                        byte first = a[i];
                        byte second = b[i];
                        if (first != second) {
                            return first - second;
                        }
                    }
                    return 0;
                }
                return a.length - b.length;
            case 2:
                return (((CrashlyticsReport.CustomAttribute) obj).getKey()).compareTo(((CrashlyticsReport.CustomAttribute) obj2).getKey());
            case 3:
                // obj2 comes first, so the names sort in descending order and "b.txt" comes before
                // "a.txt".
                return (((File) obj2).getName()).compareTo(((File) obj).getName());
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                // Only the first EVENT_COUNTER_WIDTH characters of each name are compared; a shorter name
                // throws StringIndexOutOfBoundsException.
                return file.getName().substring(0, CrashlyticsReportPersistence.EVENT_COUNTER_WIDTH).compareTo(file2.getName().substring(0, CrashlyticsReportPersistence.EVENT_COUNTER_WIDTH));
        }
    }
}
