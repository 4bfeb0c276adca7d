// Stand-in for the data-binding adapters of TextView text (databinding-adapters, not served), under
// the name the app's bindings call them by: setText/setTextValue =
// TextViewBindingAdapter.setText, setCallback/setTextListener = TextViewBindingAdapter.setTextWatcher
// with only the two-way listener (InverseBindingListener) set.
package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setCallback(TextView view, InverseBindingListener listener) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener);
    }

    public static void setTextListener(TextView view, InverseBindingListener listener) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener);
    }
}
