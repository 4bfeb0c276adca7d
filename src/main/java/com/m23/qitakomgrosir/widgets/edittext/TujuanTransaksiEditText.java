package com.m23.qitakomgrosir.widgets.edittext;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;

import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.HomeSectionAdapter;
import api.CommandRequest;
import app.crash.CrashReporter;
import app.transaction.DestinationFieldHolder;
import app.ui.dialog.UiTaskRunnable;
import callbacks.ResponseListener;
import core.AppContainer;
import helpers.EditTextHelper;
import toast.ToastTask;

/**
 * The destination-number field of the purchase screens. Besides the typed number it keeps the
 * reseller's saved destination numbers (tujuanList) and, once setup() has run, shows them in a
 * suggestion list under the field: tapping one puts its number into the field. The saved-number
 * button beside the field (clearButton) is shown only while there are saved numbers.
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
     * (name and number per row). The reseller's saved numbers of the menu are asked for
     * (getResellerNomorTujuan); once they are in, the button beside the field (clearButton, the
     * saved-number button) shows and opens them in a sheet (UiTaskRunnable 27), where a tapped
     * number fills the field.
     */
    public void setup(KategoriMenuModel menu, ImageButton clearButton, RecyclerView suggestionList, Context context) {
        this.menu = menu;
        this.clearButton = clearButton;
        this.suggestionList = suggestionList;
        HomeSectionAdapter suggestions = new HomeSectionAdapter(8);
        // The adapter shares the tujuanList instance, so the suggestions start empty and show
        // nothing until a reply replaces the list.
        suggestions.items = this.tujuanList;
        suggestions.loading = Boolean.FALSE;
        // The holder gets this field so that a tapped suggestion row can write its number into it.
        suggestions.extras = new DestinationFieldHolder(this);
        this.adapter = suggestions;
        // With no suggestion list, the saved numbers are reachable only through the sheet behind
        // the saved-number button.
        if (suggestionList != null) {
            suggestionList.setLayoutManager(new LinearLayoutManager(context));
            suggestionList.setAdapter(suggestions);
        }
        // The request is skipped without a button to show, a menu id to ask by, an Activity to run
        // UI work on, or a logged-in user; the cast to App means the application class must be
        // App.
        if (clearButton == null || menu == null || !(context instanceof Activity)
                || ((App) context.getApplicationContext()).user == null) {
            return;
        }
        ToastTask refs = new ToastTask(0, false);
        refs.context = context;
        refs.input = this;
        refs.actionButton = clearButton;
        refs.kategoriMenu = menu;
        new CommandRequest(context).sendCommand("getResellerNomorTujuan", EditTextHelper.paramsOf("menuid", String.valueOf(menu.getId())),
                AppContainer.getInstance(context).session, new ResponseListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            ListDataResponse saved = new ListDataResponse(response, context, 19);
                            // A failed or empty reply changes nothing, so the button stays as it
                            // was.
                            if (saved.success && !saved.items.isEmpty()) {
                                ((Activity) context).runOnUiThread(() -> {
                                    // tujuanList is replaced rather than filled, so adapter.items
                                    // must be pointed at the new list too, or the two would
                                    // diverge.
                                    tujuanList = saved.items;
                                    adapter.items = saved.items;
                                    adapter.notifyDataSetChanged();
                                    new UiTaskRunnable(27, refs).run();
                                });
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed is only recorded, and the field keeps
                            // working as a plain input.
                            CrashReporter.getInstance().record(e);
                        }
                    }

                    @Override
                    public Boolean onError(VolleyError error) {
                        return Boolean.TRUE;
                    }
                });
    }
}
