/*
 * Binds an EditTextListAdapter input row and wires its text changes and end icon to dispatchers
 * that receive this holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;

import app.listeners.FilterTextWatcher;

/**
 * Holder for a text input row. Each new holder registers its input layout in the adapter's
 * extraItems.
 */
public final class TextInputViewHolder extends RecyclerView.ViewHolder {
    public final TextInputLayout inputLayout;
    public final EditTextListAdapter parentAdapter;


    public TextInputViewHolder(EditTextListAdapter multiInputAdapter, View view) {
        super(view);
        this.parentAdapter = multiInputAdapter;
        this.inputLayout = view.findViewById(R.id.text_input_layout_id);
        multiInputAdapter.extraItems.add(this.inputLayout);
        // Both listeners need the inner EditText. A layout without one is still added to
        // extraItems but gets no listeners.
        if (this.inputLayout.getEditText() != null) {
            this.inputLayout.getEditText().addTextChangedListener(new FilterTextWatcher(4, this));
            this.inputLayout.setEndIconOnClickListener(new OnClickDispatcher(7, this));
        }
    }
}
