// Stand-in for "V_2", an R8 outline class (not a library class) whose static methods hold code R8
// pulled out of many app methods: h = LayoutInflater.from(parent.getContext()).inflate(...),
// l = string concatenation, m = append two strings to a builder and return its text.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class V_2 {
    private V_2() {
    }

    /** Inflates layoutId with parent's context into root (attached when attachToRoot). */
    public static View h(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** a + b. */
    public static String l(String a, String b) {
        return a + b;
    }

    /** Appends s and t to the builder and returns its whole text. */
    public static String m(StringBuilder sb, String s, String t) {
        sb.append(s);
        sb.append(t);
        return sb.toString();
    }
}
