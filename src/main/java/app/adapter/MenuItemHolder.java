/*
 * Holds a menu row's title, stock, price, description and icon views plus a code string. The
 * constructor fills none of them, so the creator must assign each one before binding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public MaterialTextView title;
    public TextView stock;
    public MaterialTextView price;
    public MaterialTextView description;
    public ImageView icon;
    public String code;

    public MenuItemHolder(View view) {
        super(view);
    }
}
