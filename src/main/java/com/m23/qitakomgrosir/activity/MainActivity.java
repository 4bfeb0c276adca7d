package com.m23.qitakomgrosir.activity;

import app.bridge.DelegatingAdapter;
import app.listeners.ActivityFinishClickListener;
import app.listeners.MultiCallbackHandler;
import app.otp.HomeFragment;
import app.otp.MainHomeFragment;
import app.otp.ProductListFragment;
import app.otp.TabsFragment;
import app.ui.DeferredTask;

import viewmodel.UserViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * The main screen: a bottom navigation over four tabs in one container, Home (MainHomeFragment),
 * Laporan (TabsFragment), Inbox (ProductListFragment) and Akun (HomeFragment, signed-in users
 * only), plus the cashier button. The signed-in user lives in the activity-scoped UserViewModel
 * that the tabs share; a guest has none until the login screen hands one back (result 3).
 */
public class MainActivity extends AppCompatActivity {

    public UserViewModel viewModel;
    public BottomNavigationView bottomNavigation;
    public FloatingActionButton kasirButton;
    /** The Home tab, made once; the other tabs are made when first chosen. */
    public MainHomeFragment homeFragment;
    /** The Akun tab. */
    public HomeFragment homeTab;
    public TabsFragment tabsFragment;
    public ProductListFragment productListFragment;
    /** Set by the first Back press; a second one within two seconds leaves the app. */
    public boolean backPressedOnce = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        the_initializeActivityViews();
        the_loadIntentExtras();
        the_setUpGeneralView();
        the_setUpBottomNavigation(savedInstanceState);
    }

    private void the_initializeActivityViews() {
        bottomNavigation = findViewById(R.id.bottom_navigation);
        kasirButton = findViewById(R.id.fab_kasir);
        // Scoped to this activity, so the same instance survives rotation and is the one the tabs
        // read.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The push service shows its in-app popups over this activity.
        ((App) getApplication()).activity = this;
    }

    /** A user handed over by the splash or the login screen is the signed-in user. */
    private void the_loadIntentExtras() {
        // The intent's user wins; otherwise the one already kept on the App, for example after
        // recreation.
        UserModel user = getIntent().getParcelableExtra("user");
        if (user == null) {
            user = ((App) getApplication()).user;
        }
        // A guest leaves the view model empty.
        if (user != null) {
            ((App) getApplication()).user = user;
            viewModel.user.setValue(user);
        }
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        // Mode 7 opens the cashier, or the login screen for a guest.
        kasirButton.setOnClickListener(new ActivityFinishClickListener(this, 7));
    }

    /**
     * Tab choices go through the navigation callback, which swaps the fragment in the container;
     * the screen opens on Home.
     */
    private void the_setUpBottomNavigation(Bundle savedInstanceState) {
        homeFragment = new MainHomeFragment();
        DelegatingAdapter navigationCallback = new DelegatingAdapter(new MultiCallbackHandler(30, this));
        // Returning true marks the item as selected, so a tab counts as shown only when the
        // callback returns false.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> !navigationCallback.onMenuItemSelected(null, item));
        // setSelectedItemId fires the listener, which puts Home in the container. After recreation
        // the restored tab is kept instead.
        if (savedInstanceState == null) {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    /**
     * The login screen returns result 3 with the user; it becomes the signed-in user and is
     * reloaded from the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login screen uses 3 both as its request code and as its result code.
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.REQUEST_CODE && data != null) {
            UserModel user = data.getParcelableExtra("user");
            ((App) getApplication()).user = user;
            viewModel.user.setValue(user);
            // Called after setValue, so the reload starts from the new user.
            viewModel.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        // Task 17 clears the flag again after two seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(17, this), 2000L);
    }

    @Override
    protected void onDestroy() {
        App app = (App) getApplication();
        // Cleared only while it still points here, so an instance created later keeps its
        // registration.
        if (app.activity == this) {
            app.activity = null;
        }
        super.onDestroy();
    }
}
