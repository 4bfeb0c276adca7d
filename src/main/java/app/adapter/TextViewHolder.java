package app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a single text view that the caller assigns after construction; the field stays null until
 * then.
 */
public final class TextViewHolder extends n0.X {
    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
