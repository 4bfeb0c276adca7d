package app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * The text view is assigned by the caller after construction and is null until then.
 */
public final class SimpleTextHolder extends n0.X {
    public TextView textView;

    public SimpleTextHolder(View view) {
        super(view);
    }
}
