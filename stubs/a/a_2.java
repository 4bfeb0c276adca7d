// Stand-in for the R8 static holder a.a_2 of the data-binding adapters (not served): B is the
// binding adapter of a TextView's text, androidx.databinding.adapters.TextViewBindingAdapter.setText.
package a;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class a_2 {
    private a_2() {
    }

    public static void B(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
