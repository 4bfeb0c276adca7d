/*
 * Static helpers shared by forms and screens: request parameter maps of one or two pairs, a
 * TextInputLayout's text read without null checks, a field's trimmed text copied into a map,
 * dialog window styling and a linear layout manager for a RecyclerView. The class is never
 * instantiated. Every later method under another name only forwards to one of these core helpers,
 * so changing a core helper changes all its names at once.
 */
package helpers;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Small shared helpers for forms, request parameters, dialog windows and lists.
 */
public final class EditTextHelper {

    /**
     * Private, so the class only serves its static methods.
     */
    private EditTextHelper() {
    }

    /** A request parameter map of one pair. */
    public static <K, V> HashMap<K, V> mapOf(K key, V value) {
        // A fresh map on each call, so a caller may add more parameters without touching any other
        // request's map.
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** A request parameter map of two pairs. */
    public static <K, V> HashMap<K, V> mapOf(K key, V value, K key2, V value2) {
        HashMap<K, V> map = new HashMap<>();
        // Equal keys leave one entry holding value2, because the second put overwrites the first.
        map.put(key, value);
        map.put(key2, value2);
        return map;
    }

    /** The text of the layout's field ("" when it has none). */
    public static String textOf(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        // getEditText() is null when the layout holds no field; returning "" lets textLength and
        // other callers use the result without a null check.
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString();
    }

    /** The length of the layout's field text. */
    public static int textLength(TextInputLayout layout) {
        // Counts the untrimmed text: a field holding " 12 " gives 4.
        return textOf(layout).length();
    }

    /** Puts the field's trimmed text under the key. */
    public static void putText(EditText input, Map<String, String> data, String key) {
        // A null text is stored as ""; an existing entry under key is overwritten. Example: "
        // 0812 " is stored as "0812".
        data.put(key, input.getText() == null ? "" : input.getText().toString().trim());
    }

    public static String buildMessage(String prefix, String value, String suffix) {
        // Plain concatenation, e.g. ("Total ", "5000", "") gives "Total 5000"; a null part appears
        // as "null".
        return prefix + value + suffix;
    }

    /**
     * Prepares a dialog window before it is shown. Style 0, the only one used, is a full-width
     * window with a transparent background, so the layout draws its own card.
     */
    public static void applyWindowStyle(int style, Window window) {
        // Returns quietly on a null window, so callers can pass getWindow() directly.
        if (window == null) {
            return;
        }
        // Any style other than 0 leaves the window unchanged.
        if (style == 0) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Gives the list a linear layout manager: orientation 1 vertical, 0 horizontal. */
    public static void setupRecyclerView(int orientation, RecyclerView recyclerView) {
        // The int goes straight to LinearLayoutManager, whose VERTICAL is 1 and HORIZONTAL is 0;
        // reverseLayout false keeps the first item at the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    // The code calls the same helpers by several names; each second name hands on to the one above.

    public static <K, V> HashMap<K, V> paramsOf(K key, V value) {
        return mapOf(key, value);
    }

    public static <K, V> HashMap<K, V> paramsOf(K key, V value, K key2, V value2) {
        return mapOf(key, value, key2, value2);
    }

    public static <K, V> HashMap<K, V> createParams(K key, V value) {
        return mapOf(key, value);
    }

    public static <K, V> HashMap<K, V> createParams(K key, V value, K key2, V value2) {
        return mapOf(key, value, key2, value2);
    }

    public static <K, V> HashMap<K, V> params(K key, V value) {
        return mapOf(key, value);
    }

    public static <K, V> HashMap<K, V> buildParams(K key, V value, K key2, V value2) {
        return mapOf(key, value, key2, value2);
    }

    public static <K, V> HashMap<K, V> newHashMap(K key, V value) {
        return mapOf(key, value);
    }

    public static <K, V> HashMap<K, V> mapOfPairs(K key, V value, K key2, V value2) {
        return mapOf(key, value, key2, value2);
    }

    public static <K, V> HashMap<K, V> buildTwoEntryMap(K key, V value, K key2, V value2) {
        return mapOf(key, value, key2, value2);
    }

    public static <K, V> HashMap<K, V> buildMap(K key, V value) {
        return mapOf(key, value);
    }

    public static String getText(TextInputLayout layout) {
        // Gives the same "" on a missing field as textOf.
        return textOf(layout);
    }

    public static String text(TextInputLayout layout) {
        return textOf(layout);
    }

    public static String getTextValue(TextInputLayout layout) {
        return textOf(layout);
    }

    public static int lengthOf(TextInputLayout layout) {
        return textLength(layout);
    }

    public static int getLength(TextInputLayout layout) {
        return textLength(layout);
    }

    /**
     * Counts every character, not only digits: "08 12" gives 5.
     */
    public static int digitCount(TextInputLayout layout) {
        return textLength(layout);
    }

    public static void putTrimmedText(EditText input, Map<String, String> data, String key) {
        putText(input, data, key);
    }

    public static void prepareWindow(int style, Window window) {
        applyWindowStyle(style, window);
    }

    public static void applyWindowFlags(int style, Window window) {
        applyWindowStyle(style, window);
    }

    public static void applyLayout(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void setupLayoutManager(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void configure(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void setupList(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void applyLinearLayout(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void applyLayoutManager(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void setupRecycler(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void initRecyclerView(int orientation, RecyclerView recyclerView) {
        // Like every alias here, it adds nothing beyond setupRecyclerView, so the orientation
        // values above apply.
        setupRecyclerView(orientation, recyclerView);
    }
}
