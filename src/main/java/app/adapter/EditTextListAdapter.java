/*
 * Shows each entry of items as the text of an editable field, one item_text_edit row per entry.
 * Rows are TextInputViewHolder instances created with this adapter as owner. Binding writes the
 * entry at that position into the holder's EditText.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dispatch.TaskDispatcher;
import app.history.ActionDispatcher;

import com.m23.qitakomgrosir.R;

import java.util.ArrayList;

public final class EditTextListAdapter
        extends RecyclerView.Adapter
{
    public ArrayList items;
    public ArrayList extraItems;
    public ActionDispatcher listener;
    public TaskDispatcher callback;
    public int viewType;

    @Override
    public final int getItemCount()
    {
        // items must be set before the RecyclerView asks for a count.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Entries must be CharSequence values, or this cast throws when the row is bound.
        CharSequence s = (CharSequence) this.items.get(position);
        TextInputViewHolder holder = (TextInputViewHolder) viewHolder;
        holder.inputLayout.getEditText().setText(s);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_edit, parent, false);
        return new TextInputViewHolder(this, itemView);
    }
}
