/*
 * Builds a one-section menu of three entries (backup, restore and EDC registration, with ids "1"
 * to "3") and shows it in a vertical RecyclerView. The entries go into one untitled category.
 * PreferenceMenuModel.getSection flattens that category into list rows, and PreferenceMenuAdapter
 * displays them. Taps are passed to an ActionDispatcher rather than handled here, and the
 * toolbar's navigation click goes to ActivityFinishClickListener.
 */
package com.m23.qitakomgrosir.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PreferenceMenuAdapter;
import app.callback.ActionDispatcher;
import app.listeners.ActivityFinishClickListener;
import app.listeners.ItemList;

import sections.ListItem;

import core.AppContainer;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuKategoriModel;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Screen listing the tool menu: price setting, the cashier and the EDC registration, whose actions
 * are left to the dispatcher.
 */
public class AlatBantuActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Created in the constructor and filled only in onCreate, so it holds a single category once
     * the screen is built.
     */
    public final ArrayList<PreferenceMenuKategoriModel> models;

    public AlatBantuActivity(){
        this.models = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alat_bantu);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler);

        AppContainer.get(this);

        toolbar.setTitle(getString(R.string.btn_alat_bantu));
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 0));

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);

        ItemList items = new ItemList();
        // Every entry passes null as its third argument, so the entries differ only by id, title
        // and description.
        items.add(new PreferenceMenuModel(
                "1",
                getString(R.string.title_backup_backup),
                null,
                getString(R.string.instruction_backup_backup)
        ));
        items.add(new PreferenceMenuModel(
                "2",
                getString(R.string.title_backuprestore_restore),
                null,
                getString(R.string.title_backuprestore_restore_description)
        ));
        items.add(new PreferenceMenuModel(
                "3",
                getString(R.string.lmn_activity_edc_register),
                null,
                getString(R.string.edc_register_description)
        ));

        // The empty title gives the single category no visible heading text.
        PreferenceMenuKategoriModel pack = new PreferenceMenuKategoriModel("", items);
        models.add(pack);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The rows are built from the whole models list, so every entry added above must already
        // be in its category before this call.
        ArrayList<ListItem> arrayAdapter = PreferenceMenuModel.getSection(this.models);
        // The same dispatcher instance goes to the adapter, which routes each row's action through
        // it.
        ActionDispatcher dispatcher = new ActionDispatcher(6, this);
        PreferenceMenuAdapter adapter = new PreferenceMenuAdapter(arrayAdapter, this, dispatcher);
        recyclerView.setAdapter(adapter);
    }
}
