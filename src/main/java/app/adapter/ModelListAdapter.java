/*
 * An ArrayAdapter whose behaviour is fixed when it is built by an int mode: the array constructor
 * always sets mode 2, and the list constructor takes any mode the caller passes. In modes 0 and 1,
 * getView and getDropDownView both go to bindView, which inflates or reuses a row and writes one
 * field of the item's model into its text view. Mode 2 and any other value fall back to
 * ArrayAdapter's own rendering, and mode 2 also reports each row's position as its id and declares
 * the ids stable.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;

import java.util.List;

public final class ModelListAdapter extends ArrayAdapter {
    // 0: collective list items, 1: category items, 2: plain array items with stable ids
    public final int mode;

    public ModelListAdapter(Context context, int resource, int textViewResourceId, Object[] items) {
        super(context, resource, textViewResourceId, items);
        this.mode = 2;
    }

    public ModelListAdapter(Context context, int resource, List items, int mode) {
        super(context, resource, items);
        this.mode = mode;
    }

    /**
     * A non-null convertView is reused as is, so inflation happens only for new rows. Only modes 0
     * and 1 call this, and every mode other than 0 takes the default branch, which treats items as
     * PosKategoriModel.
     */
    public final View bindView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.getContext()).inflate(17367043, parent, false);
                }

                TextView collectiveText = (TextView) convertView.findViewById(16908308);
                KolektifListModel collective = (KolektifListModel) this.getItem(position);
                // A null item leaves the text view as it was.
                if (collective != null) {
                    collectiveText.setText(collective.getNama());
                }

                return convertView;
            default:
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.getContext()).inflate(17367043, parent, false);
                }

                TextView categoryText = (TextView) convertView.findViewById(16908308);
                PosKategoriModel category = (PosKategoriModel) this.getItem(position);
                if (category != null) {
                    categoryText.setText(category.getName());
                }

                return convertView;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                return this.bindView(position, convertView, parent);
            case 1:
                return this.bindView(position, convertView, parent);
            default:
                return super.getDropDownView(position, convertView, parent);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 2: {
                // Example: the third row of a five-item array gets id 2, so ids follow positions
                // as hasStableIds promises for this mode.
                return (long) position;
            }

            default: {
                return super.getItemId(position);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                return this.bindView(position, convertView, parent);
            case 1:
                return this.bindView(position, convertView, parent);
            default:
                // ArrayAdapter's default row shows each item's string form.
                return super.getView(position, convertView, parent);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (this.mode) {
            case 2: {
                return true;
            }

            default: {
                return super.hasStableIds();
            }
        }
    }
}
