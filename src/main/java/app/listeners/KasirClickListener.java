/*
 * Routes the cashier screen's button clicks by action code. Codes 0 to 4 close the screen, show a
 * toast, query the database, open a price keypad or open the payment dialog. Any other code starts
 * a barcode scan. UI work is posted with runOnUiThread only while the activity is not destroyed,
 * and the database query runs on a new thread.
 */
package app.listeners;

import android.view.View;

import com.m23.qitakomgrosir.activity.KasirActivity;

import java.util.ArrayList;

import toast.ToastTask;
import app.data.CallbackDispatcher;
import core.AppContainer;
import app.callback.ActionDispatcher;
import app.scan.BarcodeScanOptions;
import database.DatabaseTask;
import app.tasks.UiActionTask;
import app.ui.dialog.PaymentDialogState;
import app.ui.dialog.PriceKeypad;
import app.ui.dialog.UiTaskRunnable;

public final class KasirClickListener implements View.OnClickListener {
    private final int action;
    public final KasirActivity activity;

    public KasirClickListener(KasirActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                break;
            case 1:{
                ToastTask toastTask = new ToastTask(8,false);
                toastTask.items = new ArrayList<>();
                toastTask.context = activity;
                // Work is not posted to a destroyed activity, since its views would no longer be
                // valid.
                if (!activity.isDestroyed()) {
                    activity.runOnUiThread(new UiActionTask(28, toastTask));
                }
                break;
            }
            case 2:{
                CallbackDispatcher dispatcher = activity.databaseHolder;
                ActionDispatcher callback = new ActionDispatcher(25, this);
                // The query runs off the main thread. Its result comes back through the
                // ActionDispatcher tagged 25, which holds this listener.
                new Thread(new DatabaseTask(dispatcher, null, callback, 4)).start();
            }
            break;

            case 3:{
                ActionDispatcher inputListener = new ActionDispatcher(26, this);
                PriceKeypad keypad = new PriceKeypad();
                // The keypad starts with empty input and printing off. Its result is delivered to
                // the dispatcher tagged 26.
                keypad.input = "";
                keypad.printing = false;
                keypad.context = activity;
                keypad.callback = inputListener;
                if (!activity.isDestroyed()) {
                    activity.runOnUiThread(new UiActionTask(25, keypad));
                }
            }
            break;
            case 4: {
                KasirActivity _this = activity;
                ArrayList items = _this.pendingItems;
                AppContainer holder = new AppContainer(28, this);
                PaymentDialogState task = new PaymentDialogState();
                task.kasirHolder = null;
                task.methods = new ArrayList<>();
                new ArrayList<>();
                // The payment state starts with a zero total and an empty methods list. cartItems
                // refers to the activity's own pendingItems list.
                task.total = 0.0;
                task.context = _this;
                task.kasirHolder = holder;
                task.cartItems = items;
                if (!_this.isDestroyed()) {
                    _this.runOnUiThread(new UiTaskRunnable(0, task));
                }
            }
            break;
            default:
                // Any code other than 0 to 4 starts a scan. The extra is passed to the launcher
                // registered as resultLauncher.
                BarcodeScanOptions options = new BarcodeScanOptions();
                options.addExtra("Scan barcode","PROMPT_MESSAGE");
                activity.resultLauncher.launch(options);
                break;
        }
    }
}
