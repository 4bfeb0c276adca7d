/*
 * Shows the child entries of one KategoriMenuModel, passed in the "menu" extra, as a grid under a
 * toolbar titled with the menu's name. onCreate runs a fixed sequence: find the views, read the
 * extras, then build the toolbar, styling, adapter and system-bar handling. Each of those later
 * steps reads menu, so they must come after it is loaded. A MultiTypeAdapter takes the whole menu
 * model as its data, with a MultiCallbackHandler attached as its extra. On API 36 and above, a
 * window insets listener and light system-bar appearance are also set up.
 */
package com.m23.qitakomgrosir.activity;

import app.adapter.MultiTypeAdapter;
import app.listeners.ActivityFinishClickListener;
import app.listeners.MultiCallbackHandler;
import app.listeners.WindowInsetsHandler;

import base.BaseActivity;

import decor.DecorViewController;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;
import insets.ViewInsets;
import insets.ViewRegistry;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.WeakHashMap;

/**
 * Halaman daftar submenu.
 */
public class SubMenuActivity extends BaseActivity {

    public static final int DEFAULT_MENU_TYPE = 0;
    /**
     * Stays 0 unless the intent carries a "menuType" int, which the_loadIntentExtras reads.
     */
    public int menuType = DEFAULT_MENU_TYPE;
    public KategoriMenuModel menu;

    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submenu);

        the_initializeActivityViews();
        the_loadIntentExtras();
        // When finish() was called, menu is null and every later step reads it, so returning here
        // avoids a NullPointerException.
        if (isFinishing()) return;

        the_initializeTopAppBar();
        the_setUpGeneralView();
        the_setUpSubmenuAdapter();
        the_setUpSystemBars();
    }

    private void the_initializeActivityViews() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * Only a missing "menu" key triggers finish(), and onCreate then stops.
     */
    private void the_loadIntentExtras() {
        if (getIntent().hasExtra("menu"))
            menu = getIntent().getExtras().getParcelable("menu");
        else
            finish();

        if (getIntent().hasExtra("menuType"))
            menuType = getIntent().getIntExtra("menuType", DEFAULT_MENU_TYPE);
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(menu.getNama());
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 9));
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
    }

    private void the_setUpSubmenuAdapter() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(3);
        adapter.data = menu;
        // When isShow_deskripsi() is true the span count is 1, one item per row; when it is false,
        // three items share each row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, menu.isShow_deskripsi() ? 1 : 3);
        adapter.extra = new MultiCallbackHandler(17, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    // Pengaturan insets dan tampilan bar sistem khusus API 36 ke atas
    private void the_setUpSystemBars() {
        if (Build.VERSION.SDK_INT >= 36) {
            View decorView = getWindow().getDecorView();
            // Color.parseColor throws IllegalArgumentException if the theme hex string is not a
            // valid color.
            int statusBarColor = Color.parseColor(AppUtils.getThemeColorHex(this));
            WindowInsetsHandler insetsHandler = new WindowInsetsHandler(statusBarColor, 0, this);
            WeakHashMap viewMap = ViewRegistry.views;
            ViewInsets.setInsetsListener(decorView, insetsHandler);
            Window window = getWindow();
            View windowDecorView = window.getDecorView();
            DecorViewController controller = new DecorViewController(windowDecorView);
            // The enclosing check requires API 36, so sdk >= 35 holds here and
            // InsetsControllerApi35 is the controller that gets light appearance set.
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new InsetsControllerApi35(window, controller)
                    : sdk >= 30 ? new InsetsControllerApi30(window, controller)
                    : sdk >= 26 ? new InsetsControllerApi26(window, controller)
                    : new InsetsControllerLegacy(window, controller)).setLightAppearance(true);
        }
    }
}
