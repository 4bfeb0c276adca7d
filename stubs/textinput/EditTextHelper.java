// Stand-in for androidx.emoji2's EmojiEditTextHelper (emoji2 is not served), under the name the code
// merged into app.ui.dialog.ImageViewHolder (kinds 19 and 22) imports.
package textinput;

import android.text.TextWatcher;
import android.widget.EditText;

/** Ties an edit field to its emoji text watcher. */
public final class EditTextHelper {
    public EditText editText;
    public TextWatcher textWatcher;
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (textWatcher instanceof textwatch.InputTextWatcher) {
            ((textwatch.InputTextWatcher) textWatcher).enabled = enabled;
        }
    }
}
