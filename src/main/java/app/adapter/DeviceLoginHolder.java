/*
 * Holds the views of one device-login row: name, phone and login-time texts, a shimmer wrapper and
 * an action button. HomeSectionAdapter inflates the row, creates this holder and fills these views
 * when it binds a row.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.callbacks.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

public final class DeviceLoginHolder extends RecyclerView.ViewHolder
{
    public final MaterialTextView nameText;
    public final MaterialTextView phoneText;
    public final MaterialTextView createdText;
    public final MaterialButton actionButton;
    public final ShimmerFrameLayout shimmer;
    /**
     * The adapter that created this holder, so code that has only the holder can reach the list it
     * belongs to.
     */
    public final HomeSectionAdapter adapter;

    public DeviceLoginHolder(HomeSectionAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer);
        MaterialCardView layBanner = itemView.findViewById(R.id.imgBanner);
        nameText = itemView.findViewById(R.id.txtName);
        phoneText = itemView.findViewById(R.id.txtPhone);
        createdText = itemView.findViewById(R.id.txtData);
        actionButton = itemView.findViewById(R.id.btnAction);

        // Each holder gets its own ClickDispatcher, built with the code 4 and a reference to this
        // holder.
        actionButton.setOnClickListener(new ClickDispatcher(4, this));
    }
}
