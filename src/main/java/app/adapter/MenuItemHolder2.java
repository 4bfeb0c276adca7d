/*
 * Cell holder for a category menu. KategoriMenuAdapter.onCreateViewHolder assigns its views and
 * the base URL that image addresses are built from.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public final class MenuItemHolder2 extends RecyclerView.ViewHolder {
    public String baseUrl;
    public TextView badge;
    public ImageView image;
    public MaterialTextView title;

    public MenuItemHolder2(View view) {
        super(view);
    }
}
