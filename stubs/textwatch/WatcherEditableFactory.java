// Stand-in for androidx.emoji2's EmojiEditableFactory (emoji2 is not served), under the name the
// code merged into app.ui.dialog.ImageViewHolder (kind 19) imports.
package textwatch;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * The editable factory of emoji-aware fields: one shared instance, made under lock. watcherClass is
 * the platform's DynamicLayout$ChangeWatcher when it can be found.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // Ignores watcherClass; emoji2 builds its own SpannableBuilder when that class is found.
        return new SpannableStringBuilder(source);
    }
}
