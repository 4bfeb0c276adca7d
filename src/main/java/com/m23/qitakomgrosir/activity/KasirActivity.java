/*
 * Cashier screen with a vertical product list, a horizontal sales list, search, and checkout, cash
 * and card buttons, backed by a Room database opened once per process. onCreate builds the
 * database singleton, stores its DAO in a CallbackDispatcher kept in databaseHolder, and wires
 * each click to KasirClickListener, told apart by an int. It then starts a background load on a
 * new thread and a category request. onResume repeats both, so on first start each one runs twice.
 * Back presses pop fragments before the activity itself is left.
 */
package com.m23.qitakomgrosir.activity;

import app.scan.ImagePickContract;

import app.ui.DeferredTask;

import results.ActivityResultHandler;

import app.listeners.KasirClickListener;
import app.listeners.FilterTextWatcher;
import app.listeners.KategoriResponseListener;


import app.adapter.KasirListModel;
import app.adapter.MultiItemAdapter;

import app.data.CallbackDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.controllers.DatabaseController;

import api.ApiRequest;

import core.AppContainer;

import app.binder.RedeemItemBinder;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public class KasirActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ArrayList pendingItems = new ArrayList();
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public RecyclerView productList;
    public KasirListModel productAdapter;
    public ArrayList cartItems;
    public MaterialButton checkoutButton;
    public MaterialButton cashButton;
    public MaterialButton cardButton;
    public TextView amountText;
    public TextInputLayout searchInput;
    public ImageButton searchButton;
    public MaterialTextView taxText;
    public RecyclerView salesList;
    public MultiItemAdapter salesAdapter;
    public MaterialTextView changeText;
    public CallbackDispatcher databaseHolder;
    
    /**
     * Registered during field initialisation, before the activity is started, as
     * registerForActivityResult requires; the result handler gets int 1 and this activity.
     */
    public final ActivityResultLauncher resultLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ImagePickContract(0), new ActivityResultHandler(1, this));

    @Override
    public final void onBackPressed() {
        // kembali ke fragment sebelumnya jika back stack tidak kosong
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        boolean hasFragments = fragmentManager.getBackStackEntryCount() > 0;
        
        // Pops one back-stack entry per press; only when the stack is empty does the default back
        // handling run.
        if (hasFragments) {
            fragmentManager.popBackStack();
            return;
        }
    
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kasir);
        
        toolbar = findViewById(R.id.toolbar);
        productList = findViewById(R.id.product_list);
        checkoutButton = findViewById(R.id.button_checkout);
        cashButton = findViewById(R.id.button_cash);
        amountText = findViewById(R.id.text_amount);
        cardButton = findViewById(R.id.button_card);
        salesList = findViewById(R.id.sales_list);
        Context application = getApplication();
        CallbackDispatcher dispatcher = new CallbackDispatcher(20);
        DatabaseController database;
        // buat database sekali saja
        synchronized (DatabaseController.class) {
            // Checked and built while holding the DatabaseController class lock, so concurrent
            // callers cannot build two instances; every later call just reads INSTANCE.
            if (DatabaseController.INSTANCE == null) {
                Context applicationContext = application.getApplicationContext();
                // For example, an app name of "Kasir" gives the database file name "Kasir_db".
                String databaseName = application.getString(R.string.app_name) + "_db";
                if (databaseName == null || StringsKt.isBlank(databaseName)) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                RoomDatabase.Builder<DatabaseController> builder = androidx.room.Room.databaseBuilder(applicationContext, DatabaseController.class, databaseName);
                // With both settings, Room drops and recreates all tables whenever the stored
                // schema version differs from the code's, upward or downward, and no migration is
                // supplied, so local data is lost instead of the open failing.
                builder.fallbackToDestructiveMigration();
                builder.fallbackToDestructiveMigrationOnDowngrade();
                DatabaseController.INSTANCE = builder.build();
            }
            database = DatabaseController.INSTANCE;
        }
        // The dispatcher gets its DAO before it is published in databaseHolder, so anything that
        // reads the field finds a target already set.
        dispatcher.target = database.dao();
        databaseHolder = dispatcher;
        taxText = findViewById(R.id.text_tax);
        changeText = findViewById(R.id.text_change);
        searchButton = findViewById(R.id.button_search);
        searchInput = findViewById(R.id.input_search);
        
        AppContainer root = AppContainer.getInstance(this);
        session = root.dialogHelper;

        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationOnClickListener(new KasirClickListener(this, 0));
        checkoutButton.setOnClickListener(new KasirClickListener(this, 1));
        productList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productAdapter = new KasirListModel(this, new RedeemItemBinder(1));
        productList.setAdapter(productAdapter);
        
        productAdapter.itemListener = new AppContainer(26, this);
        // The ApiRequest object is not kept, so only its construction has any effect; the reply
        // handler is a KategoriResponseListener for this activity.
        new ApiRequest(this, session, new KategoriResponseListener(this));
        
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        salesList.setLayoutManager(linearLayoutManager);
        
        KategoriResponseListener salesListener = new KategoriResponseListener(this);
        MultiItemAdapter newListAdapter = new MultiItemAdapter(1);
        newListAdapter.items = new ArrayList<>();
        newListAdapter.context = this;
        // The sales adapter begins with an empty list in the loading state; its listener is a
        // second KategoriResponseListener, separate from the one given to the request.
        newListAdapter.loading = Boolean.TRUE;
        newListAdapter.listener = salesListener;
        
        salesAdapter = newListAdapter;
        salesList.setAdapter(newListAdapter);
        // Called only after salesAdapter is assigned, since the background task is built around
        // this activity.
        loadInBackground();
        amountText.setOnClickListener(new KasirClickListener(this, 2));
        cashButton.setOnClickListener(new KasirClickListener(this, 3));
        cardButton.setOnClickListener(new KasirClickListener(this, 4));
        
        // Search text goes to FilterTextWatcher with int 2; getEditText() returns null if the
        // layout has no EditText child, which would throw here.
        searchInput.getEditText().addTextChangedListener(new FilterTextWatcher(2, this));
        // Only the click-listener assignment is inside the try; a failure is logged under the tag
        // "kambing" and onCreate carries on.
        try {
            searchButton.setOnClickListener(new KasirClickListener(this, 5));
        } catch (Exception e) {
            Log.d("kambing", e.toString());
            e.printStackTrace();
        }
    }

    public final void loadInBackground() {
        // Each call starts a new thread running DeferredTask 12; calls are not serialised, so two
        // loads can overlap.
        Thread thread = new Thread(new DeferredTask(12, this));
        thread.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats the background load and the category request every time the activity comes back
        // to the foreground.
        loadInBackground();
        new ApiRequest(this, session, new KategoriResponseListener(this));
    }
}
