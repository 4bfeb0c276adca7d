/*
 * Holds the button of one HomeSectionAdapter row and sends its clicks to a ClickDispatcher in mode
 * 18 that receives this holder, through which the adapter field is reachable.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.callbacks.ClickDispatcher;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;

public final class ButtonHolder extends RecyclerView.ViewHolder {
    public final HomeSectionAdapter adapter;
    public final MaterialButton button;

    public ButtonHolder(HomeSectionAdapter buttonListAdapter, View view) {
        super(view);
        this.adapter = buttonListAdapter;
        this.button = (MaterialButton) view.findViewById(R.id.button);
        this.button.setOnClickListener(new ClickDispatcher(18, this));
    }
}
