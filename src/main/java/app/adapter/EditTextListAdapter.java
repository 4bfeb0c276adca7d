package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.dispatch.TaskDispatcher;
import app.history.ActionDispatcher;

import com.m23.qitakomgrosir.R;

import java.util.ArrayList;

/**
 * Shows each string in items inside its own text input row.
 */
public final class EditTextListAdapter
        extends n0.z_2
{
    public ArrayList items;
    public ArrayList extraItems;
    public ActionDispatcher listener;
    public TaskDispatcher callback;
    public int viewType;

    @Override
    public final int a()
    {
        // The row count follows items only; extraItems plays no part in it.
        return this.items.size();
    }

    @Override
    public final void f(n0.X viewHolder, int position)
    {
        // Every element of items must be a CharSequence, or this cast throws.
        CharSequence s = (CharSequence) this.items.get(position);
        TextInputViewHolder holder = (TextInputViewHolder) viewHolder;
        holder.inputLayout.getEditText().setText(s);
    }

    @Override
    public final n0.X g(ViewGroup parent, int viewType)
    {
        // Every position uses the same text edit layout, whatever viewType is passed.
        View itemView = androidx.fragment.app.V_2.h(parent, R.layout.item_text_edit, parent, false);
        return new TextInputViewHolder(this, itemView);
    }
}
