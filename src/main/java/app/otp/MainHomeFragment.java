/*
 * Home screen fragment that inflates and themes its layout, wires views to HomeResponseHandler,
 * HomeSettingsHandler and HomeClickListener instances, and sends the requests that fill the banner
 * pager, category list, popup, running text and app settings. Those handlers write results back
 * into this fragment's public fields, which form the state they share. The settings reply leads to
 * checkAppUpdate, which picks an update path using the billing client created here, falling back
 * to the configured update link without one. onAttach must run first, since every step reads the
 * stored context.
 */
package app.otp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.responses.AppConfigResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.BottombarFragment;
import app.adapter.HomeSectionAdapter;
import api.ApiRequest;
import api.CommandRequest;
import app.billing.BillingClient;
import app.billing.BillingClientProvider;
import app.binder.SaldoItemBinder;
import app.binding.AbstractUserBinding;
import app.callbacks.TaskDispatcher;
import app.compat.InsetsCompat;
import app.compat.ViewCompatState;
import app.component.ComponentHolder;
import core.AppContainer;
import app.crash.CrashReporter;
import app.alert.AlertDialogHelper;
import app.factory.BillingClientFactory;
import app.layout.IncludedLayouts;
import app.list.ItemAdapter;
import app.module.AppContextModule;
import app.popup.PopupDialog;
import app.scan.ImagePickContract;
import app.tabs.PageChangeCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.activity.result.ActivityResultLauncher;
import app.update.UpdateManager;
import app.tabs.TabMediator;
import app.tabs.TabSelectedListener;
import app.tasks.TaskExecutor;
import app.tasks.TaskExecutors;
import app.tasks.TaskInstance;
import app.ui.dialog.UiTaskRunnable;
import app.viewmodel.RefreshTask;
import viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.WeakHashMap;

public class MainHomeFragment extends Fragment {
    /**
     * Registered in onCreateView with an ImagePickContract and also held as fragmentManager; it is
     * created only together with the billing client.
     */
    public ActivityResultLauncher resultLauncher;
    public UpdateManager updateManager;
    public UpdateHolder updateHolder;
    public ActivityResultLauncher fragmentManager;
    /**
     * Created once in onCreateView while still null and also held as updateManager; when it is
     * null, the update paths in checkAppUpdate and queryBilling fall back to the update link.
     */
    public BillingClient billingClient;
    /**
     * Registered with the billing client in queryBilling and removed again in onDestroy; it is
     * also held as updateHolder.
     */
    public UpdateHolder purchaseListener;
    /**
     * Set by checkAppUpdate from the settings reply; while it is null, notifyUpdateNeeded returns
     * early and openUpdatePage takes its no-link branch.
     */
    public AppConfigResponse settings;
    public RecyclerView recyclerView;
    /**
     * Null until the category reply arrives; onCreateView hands its current value to each new
     * categoryAdapter.
     */
    public ArrayList categories;
    public HomeSectionAdapter categoryAdapter;
    /**
     * Set in onAttach; every request, dialog and handler on this screen uses it, and several cast
     * it to Activity.
     */
    public Context context;
    /**
     * The shared RequestQueue from AppContainer's session, passed to every request this fragment
     * sends and set before the first one goes out.
     */
    public RequestQueue progressDialog;
    public AbstractUserBinding binding;
    public TabLayout tabLayout;
    /**
     * The banner pager's adapter: null until HomeResponseHandler's default branch builds it, then
     * reused and refilled.
     */
    public HomeSectionAdapter bannerAdapter;
    public ViewPager2 viewPager;
    /**
     * Replaced on each setupTabLayout call once the old mediator has been detached.
     */
    public TabMediator tabMediator;
    public HomeResponseHandler categoryHandler;
    public MaterialCardView loginCard;
    public MaterialCardView userCard;
    public SwipeRefreshLayout refreshLayout;
    public MaterialButton topupButton;
    public MaterialButton loginButton;
    public MaterialCardView infoCard;
    public TextView runningTextView;
    public MaterialToolbar toolbar;
    public AppBarLayout appBar;
    public UserViewModel viewModel;
    public int pageIndex = 0;
    /** The category list adapter and the pull-to-refresh view under the names the deferred refresh tasks use. */
    public HomeSectionAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    /** The pull-to-refresh callback. */
    public HomeRefreshCallback refreshCallback = new HomeSettingsHandler(this, 4);

    // Reacts to the update mode sent in the app settings.
    public static void checkAppUpdate(MainHomeFragment mainHomeFragment, AppConfigResponse appConfigResponse) {
        try {
            mainHomeFragment.settings = appConfigResponse;
            String jenisUpdate = appConfigResponse.jenisUpdate;
            char updateType = 65535;
            // The hash only narrows the candidate and equals confirms it; any unknown value keeps
            // updateType at 65535 and falls to the default case, and a null mode throws into the
            // outer catch.
            switch (jenisUpdate.hashCode()) {
                case -1859039699:
                    if (jenisUpdate.equals("playstore")) {
                        updateType = 0;
                    }
                    break;
                case -1349088399:
                    if (jenisUpdate.equals("custom")) {
                        updateType = 1;
                    }
                    break;
                case 534997080:
                    if (jenisUpdate.equals("tidak_ada")) {
                        updateType = 2;
                    }
                    break;
                case 727111194:
                    if (jenisUpdate.equals("custom_paksa")) {
                        updateType = 3;
                    }
                    break;
                case 1131125718:
                    if (jenisUpdate.equals("playstore_paksa")) {
                        updateType = 4;
                    }
                    break;
            }
            // "playstore" goes through queryBilling, "custom" compares versions and offers a
            // popup, "tidak_ada" does nothing, "custom_paksa" shows an alert, and
            // "playstore_paksa" requests update info with separate success and failure listeners.
            switch (updateType) {
                case 0:
                    mainHomeFragment.queryBilling();
                    return;
                case 1:
                    // versiUpdate is compared as a float with the installed versionCode, not with
                    // versionName. For example, "12" against versionCode 11 gives 12.0 > 11.0 and
                    // offers the popup, while "11" does nothing. A value that isn't a number
                    // throws into the outer catch.
                    float parseFloat = Float.parseFloat(appConfigResponse.versiUpdate);
                    Context context = mainHomeFragment.context;
                    long versionCode = 0;
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        String versionName = packageInfo.versionName;
                        if (Build.VERSION.SDK_INT >= 28) {
                            versionCode = packageInfo.getLongVersionCode();
                        } else {
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // If the package lookup fails, versionCode stays 0, so any positive
                        // versiUpdate offers the popup.
                        e.printStackTrace();
                    }
                    if (parseFloat > ((float) versionCode)) {
                        PopupDialog popupDialog = new PopupDialog(mainHomeFragment.context, new TaskDispatcher(mainHomeFragment, 28, appConfigResponse));
                        Context context2 = mainHomeFragment.context;
                        // The popup is posted only while the context is a live Activity, so a
                        // reply that arrives after the screen is destroyed is dropped.
                        if (context2 != null && !((Activity) context2).isDestroyed()) {
                            ((Activity) context2).runOnUiThread(new UiTaskRunnable(23, popupDialog));
                            return;
                        }
                        return;
                    }
                    return;
                case 2:
                    return;
                case 3:
                    new AlertDialogHelper(mainHomeFragment.context, 2131231005, 2131952216, 2131952218);
                    return;
                case 4:
                    BillingClient billingClient = mainHomeFragment.billingClient;
                    // Without a billing client, the forced path goes straight to openUpdatePage,
                    // which uses the update link or its no-link branch.
                    if (billingClient == null) {
                        mainHomeFragment.openUpdatePage();
                        return;
                    }
                    UpdateListener listener = new UpdateListener(mainHomeFragment, 2);
                    TaskInstance task = billingClient.requestInfo();
                    TaskExecutor executor = TaskExecutors.mainExecutor;
                    task.addOnSuccessListener(executor, listener);
                    task.addOnFailureListener(executor, new UpdateListener(mainHomeFragment, 3));
                    return;
                default:
                    return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            CrashReporter.getInstance().record(e2);
            Log.d("kambing", e2.toString());
        }
    }

    /**
     * Rebuilds the tab strip for the banner pager. It is called by HomeRunnable kind 1 after a new
     * banner adapter is built, and by the page observer when the pager has no adapter yet; both
     * callers ensure bannerAdapter is set first.
     */
    public static void setupTabLayout(MainHomeFragment mainHomeFragment) {
        // Detach the previous mediator before attaching a new one.
        TabMediator oldMediator = mainHomeFragment.tabMediator;
        if (oldMediator != null) {
            TabLayout oldTabLayout = oldMediator.tabLayout;
            TabSelectedListener oldTabListener = oldMediator.tabListener;
            oldTabLayout.removeOnTabSelectedListener(oldTabListener);
            ViewPager2 oldPager = oldMediator.viewPager;
            PageChangeCallback oldPageCallback = oldMediator.pageCallback;
            oldPager.unregisterOnPageChangeCallback(oldPageCallback);
            oldMediator.tabListener = null;
            oldMediator.pageCallback = null;
            oldMediator.adapter = null;
            oldMediator.attached = false;
        }
        ViewPager2 viewPager = mainHomeFragment.viewPager;
        mainHomeFragment.tabMediator = new TabMediator(mainHomeFragment.tabLayout, viewPager, new SaldoItemBinder(4));
        // The pager must hold the adapter before the mediator is attached, because the check below
        // throws when ItemAdapter.of finds no adapter on the pager.
        viewPager.setAdapter(mainHomeFragment.bannerAdapter);
        TabMediator mediator = mainHomeFragment.tabMediator;
        TabLayout tabLayout = mediator.tabLayout;
        ViewPager2 pager = mediator.viewPager;
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = ItemAdapter.of(pager.getAdapter())) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        PageChangeCallback pageCallback = mediator.pageCallback = new PageChangeCallback(tabLayout);
        pager.registerOnPageChangeCallback(pageCallback);
        tabLayout.addOnTabSelectedListener(mediator.tabListener = new TabSelectedListener(1, pager));
        TabLayout mediatorTabs = mediator.tabLayout;
        // Tabs are rebuilt from scratch: one tab per adapter item, each added unselected, then the
        // tab for the pager's page is selected, clamped to the last tab. For example, a pager on
        // page 5 with three items gives lastIndex 2, so tab 2 is selected.
        mediatorTabs.removeAllTabs();
        ItemAdapter adapter = mediator.adapter;
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = mediatorTabs.newTab();
                mediatorTabs.addTab(tab, false);
            }
            if (count > 0) {
                int lastIndex = mediatorTabs.getTabCount() - 1;
                int min = Math.min(mediator.viewPager.getCurrentItem(), lastIndex);
                if (min != mediatorTabs.getSelectedTabPosition()) {
                    mediatorTabs.selectTab(mediatorTabs.getTabAt(min), true);
                }
            }
        }
        tabLayout.setScrollPosition(pager.getCurrentItem(), 0.0F, true, true);
    }

    @Override
    public final void onAttach(Context context) {
        // The context is stored before super.onAttach so it is in place for anything that runs
        // during attach and for every later step.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        // The layout is inflated through data binding with the host activity as its lifecycle
        // owner, and the view model comes from IncludedLayouts built on that activity.
        AbstractUserBinding abstractUserBinding = (AbstractUserBinding) DataBindingUtil.inflate(layoutInflater, 2131558625, viewGroup, false);
        this.binding = abstractUserBinding;
        View view = abstractUserBinding.root;
        abstractUserBinding.setLifecycleOwner(requireActivity());
        UserViewModel userViewModel = (UserViewModel) new IncludedLayouts(requireActivity()).get(UserViewModel.class);
        this.viewModel = userViewModel;
        this.binding.setViewModel(userViewModel);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.category);
        this.tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        this.viewPager = (ViewPager2) view.findViewById(R.id.banner);
        this.topupButton = (MaterialButton) view.findViewById(R.id.topup);
        this.loginButton = (MaterialButton) view.findViewById(R.id.login);
        this.toolbar = (MaterialToolbar) view.findViewById(R.id.toolbar);
        this.appBar = (AppBarLayout) view.findViewById(R.id.appbar);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        this.swipeRefresh = this.refreshLayout;
        this.loginCard = (MaterialCardView) view.findViewById(R.id.loginCard);
        this.userCard = (MaterialCardView) view.findViewById(R.id.userCard);
        this.runningTextView = (TextView) view.findViewById(R.id.running_text);
        this.infoCard = (MaterialCardView) view.findViewById(R.id.infoCard);
        if (Build.VERSION.SDK_INT >= 36) {
            AppBarLayout appBarLayout = this.appBar;
            BottombarFragment bottombarFragment = new BottombarFragment(2);
            WeakHashMap weakHashMap = ViewCompatState.viewMap;
            InsetsCompat.setOnApplyInsets(appBarLayout, bottombarFragment);
        }
        this.viewModel.user.observe(getViewLifecycleOwner(), new HomeResponseHandler(this, 3));
        UserViewModel userViewModel2 = this.viewModel;
        // The timer lives on the view model and is created only if missing, so recreating the view
        // does not start a second schedule. RefreshTask first runs after 2 s and then every 3.5 s:
        // at 2.0 s, 5.5 s, 9.0 s and so on.
        if (userViewModel2.timer == null) {
            userViewModel2.timer = new Timer();
            RefreshTask refreshTask = new RefreshTask(userViewModel2);
            userViewModel2.timer.schedule(refreshTask, 2000L, 3500L);
        }
        MutableLiveData<Integer> itemCount = userViewModel2.itemCount;
        LifecycleOwner viewOwner = getViewLifecycleOwner();
        if (viewOwner != null) {
            itemCount.observe(viewOwner, new HomeSettingsHandler(this, 3));
            // The request queue is fetched before any request below, since each request is given
            // it.
            this.progressDialog = AppContainer.getInstance(this.context).session;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            this.categoryAdapter = new HomeSectionAdapter(this.categories, this.context);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(this.categoryAdapter);
            this.adapter = this.categoryAdapter;
            // The kind 2 handler stored in extras receives category and menu selections.
            this.categoryAdapter.extras = new HomeSettingsHandler(this, 2);
            // This code 18 request, handled by kind 5, is the one whose reply can build the banner
            // adapter; the code 18 request in loadHomeData only refills an existing one.
            new CommandRequest(this.context, this.progressDialog, new HomeResponseHandler(this, 5), 18);
            // Colors are applied before the requests, so the screen first shows saved or default
            // colors and picks up new ones on a later refresh.
            refreshSettings2();
            this.categoryHandler = new HomeResponseHandler(this, 4);
            loadHomeData();
            this.topupButton.setOnClickListener(new HomeClickListener(this, 0));
            this.loginButton.setOnClickListener(new HomeClickListener(this, 1));
            // Pull-to-refresh uses a kind 4 handler, whose reload reapplies colors and repeats
            // every home request.
            this.refreshLayout.setOnRefreshListener(new HomeSettingsHandler(this, 4));
            // Billing setup runs only while billingClient is null, so a recreated view keeps the
            // existing client and listeners.
            if (this.billingClient == null) {
                Context context = this.context;
                ComponentHolder componentHolder;
                // The shared holder is created once for the whole app.
                synchronized (BillingClientProvider.class) {
                    if (BillingClientProvider.instance == null) {
                        Context applicationContext = context.getApplicationContext();
                        // The application context is used when one is returned, and the fragment's
                        // context otherwise.
                        AppContextModule appContextModule = new AppContextModule(applicationContext != null ? applicationContext : context, (byte) 0);
                        BillingClientProvider.instance = new ComponentHolder(appContextModule);
                    }
                    componentHolder = BillingClientProvider.instance;
                }
                this.billingClient = (BillingClient) ((BillingClientFactory) componentHolder.factory).create();
                this.updateManager = this.billingClient;
                this.purchaseListener = new UpdateHolder(this);
                this.updateHolder = this.purchaseListener;
                ImagePickContract imagePickContract = new ImagePickContract(4);
                this.resultLauncher = registerForActivityResult(imagePickContract, new UpdateListener(this, 1));
                this.fragmentManager = this.resultLauncher;
            }
            return view;
        }
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the purchase listener only when both it and the client exist, matching the
        // registration made in queryBilling.
        BillingClient billingClient = this.billingClient;
        if (billingClient != null && this.purchaseListener != null) {
            billingClient.unregisterListener(this.purchaseListener);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume asks the billing client for update info again, with only a success listener;
        // without a client nothing happens.
        if (this.billingClient != null) {
            UpdateListener listener = new UpdateListener(this, 0);
            TaskInstance task = this.billingClient.requestInfo();
            task.addOnSuccessListener(TaskExecutors.mainExecutor, listener);
        }
    }

    /**
     * Posts UpdateRunnable kind 3 only when settings carries a non-empty update link; otherwise it
     * returns silently.
     */
    public final void notifyUpdateNeeded() {
        AppConfigResponse appConfigResponse = this.settings;
        if (appConfigResponse == null || appConfigResponse.linkUpdate == null || appConfigResponse.linkUpdate.isEmpty()) {
            return;
        }
        ((Activity) this.context).runOnUiThread(new UpdateRunnable(this, 3));
    }

    /**
     * Posts UpdateRunnable kind 0 when an update link exists and kind 1 when it is missing, so
     * unlike notifyUpdateNeeded it always posts something.
     */
    public final void openUpdatePage() {
        AppConfigResponse appConfigResponse = this.settings;
        if (appConfigResponse != null && appConfigResponse.linkUpdate != null && !appConfigResponse.linkUpdate.isEmpty()) {
            ((Activity) this.context).runOnUiThread(new UpdateRunnable(this, 0));
        } else {
            ((Activity) this.context).runOnUiThread(new UpdateRunnable(this, 1));
        }
    }

    /** The custom update path of the flexible Play update (UpdateListener's name for it). */
    public final void resetUpdate() {
        notifyUpdateNeeded();
    }

    /** The forced custom update path (UpdateListener's name for it). */
    public final void startCustomUpdate() {
        openUpdatePage();
    }

    /**
     * Serves the "playstore" mode. Without a billing client it falls back to notifyUpdateNeeded;
     * otherwise it registers purchaseListener under the client's lock and requests update info
     * with success and failure listeners on the main executor.
     */
    public final void queryBilling() {
        if (this.billingClient == null) {
            notifyUpdateNeeded();
            return;
        }
        UpdateHolder updateHolder = this.purchaseListener;
        synchronized (this.billingClient) {
            this.billingClient.listenerRegistry.register(updateHolder);
        }
        UpdateListener listener = new UpdateListener(this, 4);
        TaskInstance task = this.billingClient.requestInfo();
        TaskExecutor executor = TaskExecutors.mainExecutor;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, new UpdateListener(this, 5));
    }

    /**
     * The primary color comes from AppUtils and the secondary from preferences, defaulting to
     * white. The app bar and login button take the primary, the topup button the secondary, and
     * the refresh spinner cycles through both. An unparsable color throws before any styling, so
     * the catch leaves the previous look in place.
     */
    public final void refreshSettings2() {
        try {
            int[] colors = {Color.parseColor(AppUtils.getPrimaryColorHex(this.context)), Color.parseColor(AppUtils.getAppPreferences(this.context).getString(AppUtils.buildPrefKey(this.context, 2131952134), "#FFFFFF"))};
            AppUtils.styleToolbar(this.context, this.toolbar);
            this.appBar.setBackgroundColor(colors[0]);
            this.topupButton.setBackgroundColor(colors[1]);
            this.loginButton.setBackgroundColor(colors[0]);
            this.refreshLayout.setColorSchemeColors(colors);
        } catch (Exception e) {
            CrashReporter.getInstance().record(e);
            AppUtils.reportErrorLog(this.context, "MainHomeFragment refreshSettings()", e);
        }
    }

    /**
     * Sends every home request at once, each with an empty parameter map, the shared queue and its
     * own handler: code 25 for the category list, code 18 for banners, then settings, popup and
     * running text, plus a view model refresh.
     */
    public final void loadHomeData() {
        new CommandRequest(this.context, this.progressDialog, new HomeSettingsHandler(this, 5), 25);
        this.viewModel.refresh();
        new CommandRequest(this.context, this.progressDialog, new HomeResponseHandler(this, 0), 18);
        new ApiRequest(this.context).send("getSettings", new HashMap<>(), this.progressDialog, new HomeSettingsHandler(this, 0));
        new ApiRequest(this.context).send("getPopup", new HashMap<>(), this.progressDialog, new HomeResponseHandler(this, 1));
        new ApiRequest(this.context).send("getRunningText", new HashMap<>(), this.progressDialog, new HomeSettingsHandler(this, 1));
    }
}
