package com.m23.qitakomgrosir.activity;

import app.adapter.KategoriMenuAdapter;
import app.listeners.ActionDispatcher;
import app.listeners.ActivityFinishClickListener;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriModel;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Every menu of one home category ("Lainnya" on the home grid), four to a row; a chosen menu is
 * opened and this page closes.
 */
public class KategoriMenuActivity extends AppCompatActivity {

    public KategoriModel kategori;
    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    public KategoriMenuAdapter adapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_menu);

        the_initializeActivityViews();
        the_loadIntentExtras();
        // finish() only schedules the close and onCreate carries on after it. Returning here stops
        // the steps below, which all read kategori, from running on null.
        if (kategori == null) {
            return;
        }
        the_initializeTopAppBar();
        the_setUpGeneralView();
        the_setUpMenuAdapter();
    }

    private void the_initializeActivityViews() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /** Without a "kategori" there is nothing to show, and the page closes. */
    private void the_loadIntentExtras() {
        kategori = getIntent().getParcelableExtra("kategori");
        if (kategori == null) {
            finish();
        }
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(kategori.getTitle());
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 6));
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
    }

    /** All menus are shown, so the "Lainnya" cell of the home grid does not appear here. */
    private void the_setUpMenuAdapter() {
        // The adapter takes its menus from this category. showLimit is cleared before the adapter
        // is attached, so the first layout already shows every menu.
        adapter = new KategoriMenuAdapter(kategori);
        adapter.showLimit = false;
        adapter.listener = new ActionDispatcher(0, this);
        // Four columns, matching the four-to-a-row grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }
}
