// Stand-in for appcompat's AppCompatTextHelper (package-private): the text view whose compat text
// attributes it applies.
package text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
