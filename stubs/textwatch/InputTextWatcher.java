// Stand-in for androidx.emoji2's EmojiTextWatcher (emoji2 is not served), under the name the code
// merged into app.ui.dialog.ImageViewHolder (kind 19) imports.
package textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an edit field for inserted text. Without emoji2 there are no emoji spans to add; it keeps
 * the range of the last insertion, which is where they would go.
 */
public final class InputTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public int lastStart;
    public int lastCount;

    public InputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (enabled && !editText.isInEditMode() && before <= count) {
            lastStart = start;
            lastCount = count;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
