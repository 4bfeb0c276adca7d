package com.m23.qitakomgrosir.widgets.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;

import java.util.ArrayList;

import app.adapter.HomeSectionAdapter;
import app.transaction.DestinationFieldHolder;

/**
 * The destination-number field of the purchase screens. Besides the typed number it keeps the
 * reseller's saved destination numbers (tujuanList) and, once setup() has run, shows them in a
 * suggestion list under the field: tapping one puts its number into the field. The clear button
 * empties the field and is shown only while there are saved numbers.
 */
public class TujuanTransaksiEditText extends TextInputEditText {
    public ArrayList tujuanList = new ArrayList();
    public HomeSectionAdapter adapter;
    public KategoriMenuModel menu;
    public ImageButton clearButton;
    public RecyclerView suggestionList;

    public TujuanTransaksiEditText(Context context) {
        super(context);
    }

    public TujuanTransaksiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TujuanTransaksiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wires the saved-number suggestions of the menu's purchase screen: the list shows tujuanList
     * (name and number per row) and the clear button empties the field.
     */
    public void setup(KategoriMenuModel menu, ImageButton clearButton, RecyclerView suggestionList, Context context) {
        this.menu = menu;
        this.clearButton = clearButton;
        this.suggestionList = suggestionList;
        HomeSectionAdapter suggestions = new HomeSectionAdapter(8);
        suggestions.items = this.tujuanList;
        suggestions.loading = Boolean.FALSE;
        suggestions.extras = new DestinationFieldHolder(this);
        this.adapter = suggestions;
        if (suggestionList != null) {
            suggestionList.setLayoutManager(new LinearLayoutManager(context));
            suggestionList.setAdapter(suggestions);
        }
        if (clearButton != null) {
            clearButton.setVisibility(this.tujuanList.isEmpty() ? View.GONE : View.VISIBLE);
            clearButton.setOnClickListener(v -> setText(""));
        }
    }
}
