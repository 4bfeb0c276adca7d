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

    private EditTextHelper() {
    }

    /** A request parameter map of one pair. */
    public static <K, V> HashMap<K, V> mapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** A request parameter map of two pairs. */
    public static <K, V> HashMap<K, V> mapOf(K key, V value, K key2, V value2) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        map.put(key2, value2);
        return map;
    }

    /** The text of the layout's field ("" when it has none). */
    public static String textOf(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString();
    }

    /** The length of the layout's field text. */
    public static int textLength(TextInputLayout layout) {
        return textOf(layout).length();
    }

    /** Puts the field's trimmed text under the key. */
    public static void putText(EditText input, Map<String, String> data, String key) {
        data.put(key, input.getText() == null ? "" : input.getText().toString().trim());
    }

    public static String buildMessage(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Prepares a dialog window before it is shown. Style 0, the only one used, is a full-width
     * window with a transparent background, so the layout draws its own card.
     */
    public static void applyWindowStyle(int style, Window window) {
        if (window == null) {
            return;
        }
        if (style == 0) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Gives the list a linear layout manager: orientation 1 vertical, 0 horizontal. */
    public static void setupRecyclerView(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
