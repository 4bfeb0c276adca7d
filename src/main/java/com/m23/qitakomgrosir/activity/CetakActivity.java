/*
 * Shows one sales receipt (struk) on screen and lets the user print it to a paired Bluetooth
 * printer or share it as a JPEG image or a one-page PDF. The receipt comes either from a
 * "getStruk" POST keyed by product code and a client or transaction id, whose response goes to
 * ReceiptActionHandler, or ready-made as a parcelable intent extra, in which case refreshView runs
 * at once. refreshView builds the visible rows from the receipt columns. On first load it also
 * applies the stored discount preference through recalculateTotal. The fields total, discount and
 * appliedDiscount are shared by refreshView, recalculateTotal, buildPrintText and shareStruk, so
 * the screen, the printed text and the shared files all show the same amounts. Permission results
 * lead to the printer chooser for request code 20 and to shareStruk for code 21.
 */
package com.m23.qitakomgrosir.activity;

import helpers.EditTextHelper;

import permissions.DialogCallback;
import permissions.PermissionCallback;
import permissions.PurchaseTask;

import app.listeners.BluetoothPrinterChooser;
import app.listeners.CetakClickListener;
import app.listeners.ReceiptActionHandler;

import app.alert.AlertDialogHelper;

import app.binding.ReceiptBinding;

import api.BaseRequest;
import api.ApiClient;

import core.AppContainer;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.StrukColModel;
import com.m23.qitakomgrosir.models.objects.StrukModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import ir.beigirad.zigzagview.ZigzagView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import app.crash.CrashReporter;

import app.bridge.DelegatingAdapter;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;

/**
 * The permission helpers report back through the two interfaces: onPermissionGranted or
 * onPermissionDenied when a request ends, and onDialogConfirm or onDialogCancel from the
 * explanation dialog.
 */
public class CetakActivity extends AppCompatActivity implements PermissionCallback, DialogCallback {
    /**
     * Used two ways: as the jenis value for image receipts in shareStruk, and as the mode handed
     * to the print button's CetakClickListener. The share button gets 1 and the navigation icon
     * gets 2.
     */
    public static final int DEFAULT_TIPE = 0;
    public LinearLayout itemContainer, headerContainer;
    public MaterialCardView strukCard;
    public MaterialButton primaryButton, secondaryButton;
    public MaterialToolbar toolbar;
    public ReceiptBinding binding;
    public AppBarLayout appBar;
    /**
     * Null until the request handler or the transfer extra sets it; shareStruk does nothing while
     * it is null.
     */
    public StrukModel struk;
    /**
     * Reloaded from preferences each time the receipt is rendered, printed or shared, so a stale
     * value is overwritten before use.
     */
    public String storeName, storeAddress, footerText;
    public String transactionId;
    /**
     * Holds the session RequestQueue from AppContainer, set in onCreate and passed to every
     * getStruk post.
     */
    public RequestQueue dialogHelper;
    /**
     * total stays null until the first tipe 1 column seeds it. discount is the current discount
     * string. appliedDiscount is the part of discount already folded into total, so
     * recalculateTotal can take it out before adding the new one.
     */
    public String total = null, discount = "0", appliedDiscount = "0";
    /**
     * initialLoad stays true until refreshView has applied the stored discount once; clearing it
     * stops refreshView from applying the discount again when it calls itself.
     */
    public boolean initialLoad = true, done = false;
    /** Set when the cashier types the total in by hand (receipt total dialog); not read back. */
    public boolean unusedFlag;

    // Receipt text in printer markup
    /** buildPrintText under the name the printer chooser calls. */
    public static String buildStrukText(CetakActivity activity) {
        return buildPrintText(activity);
    }

    /**
     * Builds the receipt as printer markup: a [C] or [L] prefix sets the line's alignment, and
     * font and bold tags set the style. The text runs: store header, title, one entry per column,
     * footer, and an optional QR code. The struk field and its columns must already be loaded.
     * Amounts are taken from the activity's total and discount fields, not from the column values,
     * so they match what refreshView shows after any discount.
     */
    public static String buildPrintText(CetakActivity activity) {
        StringBuilder builder = new StringBuilder();
        // Stores name and address back into the activity fields as a side effect, so later screen
        // or share code sees the same values.
        activity.storeName = AppUtils.getStoredAppName(activity);
        activity.storeAddress = AppUtils.readPlainPref(activity);
        builder.append("[C]<b><font size='big'>" + activity.storeName + "</font></b>\n");
        builder.append("[C]<font size='normal'>" + activity.storeAddress + "</font>\n");
        builder.append("[L]\n");
        builder.append("[C]<font size='normal'>" + activity.struk.getTitle() + "</font>\n");
        builder.append("[C]================================\n\n");
        for (StrukColModel col : activity.struk.getColumns()) {
            // tipe 1 is the total row: it prints the activity's total, formatted as a price, under
            // a rule.
            if (col.getTipe() == 1) {
                builder.append("\n[C]--------------------------------\n");
                builder.append("[L]<font size='normal'><b>" + col.getNama() + "</b></font>   [L]<font size='normal'>"
                        + AppUtils.formatPriceString(activity, activity.total) + "</font>\n");
            } else if (col.getTipe() == 2) {
                builder.append("\n[C]--------------------------------\n");
                builder.append("[C]<font size='normal'><b>" + col.getNama() + "</b></font> \n");
                // A boolean preference, true by default, picks the big font for the value of a
                // special (tipe 2) column; false prints it at normal size.
                if (AppUtils.getAppPreferences(activity).getBoolean(activity.getString(2131952181), true)) {
                    builder.append("[C]<font size='big'>" + col.getValue() + "</font>\n");
                } else {
                    builder.append("[C]<font size='normal'>" + col.getValue() + "</font>\n");
                }
            } else if (col.getTipe() == 3) {
                // tipe 3 is a price column: its own value is formatted as a price.
                builder.append("[L]<font size='normal'><b>" + col.getNama() + "</b></font>   [L]<font size='normal'>"
                        + AppUtils.formatPriceString(activity, col.getValue()) + "</font>\n");
            } else if (col.getTipe() == 4) {
                // tipe 4 is the discount row; the value comes from the activity's discount field,
                // not from the column.
                builder.append("[L]<font size='normal'><b>" + col.getNama() + "</b></font>  [L]<font size='normal'>"
                        + AppUtils.formatPriceString(activity, activity.discount) + "</font>\n");
            } else if (col.getTipe() == 7) {
                // tipe 7 is a divider: a blank line and a dashed rule, with neither name nor value
                // printed.
                builder.append("[L]\n[C]--------------------------------\n");
            } else {
                // Every other tipe prints its name and raw value without price formatting.
                builder.append("[L]<font size='normal'><b>" + col.getNama() + "</b></font>  [L]<font size='normal'>"
                        + col.getValue() + "</font>\n");
            }
        }
        builder.append("[L]\n[C]================================\n\n");
        builder.append("[C]<font size='normal'>" + activity.struk.getFooter() + "</font>\n\n");
        builder.append("[C]<font size='normal'>" + activity.footerText + "</font>\n\n");
        // A second boolean preference, also true by default, adds a QR code of the transaction id
        // after the footer.
        if (AppUtils.getAppPreferences(activity).getBoolean(activity.getString(2131952105), true)) {
            builder.append("\n\n");
            builder.append("[C]<qrcode size='20'>" + activity.struk.getIdtransaksi() + "</qrcode>");
        }
        return builder.toString();
    }

    /**
     * Builds the request parameters: kodeproduk always, plus idclient when type is 0 or
     * idtransaksi when type is 1; any other type sends only the product code. The post shows a
     * loading indicator and uses a timeout of 10000. The response goes to a ReceiptActionHandler
     * bound to this activity.
     */
    public final void getStruk(String transactionId, String productCode, int type) {
        RequestQueue loadingDialog = dialogHelper;
        ReceiptActionHandler handler = new ReceiptActionHandler(this);
        BaseRequest request = new ApiClient(this);
        HashMap params = EditTextHelper.mapOf("kodeproduk", productCode);
        if (type == 0) {
            params.put("idclient", transactionId);
        } else if (type == 1) {
            params.put("idtransaksi", transactionId);
        }
        request.showLoading = Boolean.TRUE;
        request.timeout = 10000;
        request.post("getStruk", params, loadingDialog, handler);
    }

    /**
     * The receipt's jenis picks the format: 0 makes an image of the on-screen card, 1 draws a PDF
     * page, and any other value shares nothing. It is reached from onPermissionGranted with
     * request code 21.
     */
    public final void shareStruk() {
        if (struk != null) {
            switch (struk.getJenis()) {
                case DEFAULT_TIPE -> {
                    // image struk
                    try {
                        // The bitmap takes the card's current laid-out size, so the card must be
                        // measured first. A zero width or height makes createBitmap throw
                        // IllegalArgumentException, which the outer catch reports.
                        Bitmap bitmap = Bitmap.createBitmap(strukCard.getWidth(), strukCard.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        strukCard.draw(canvas);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        storeName = AppUtils.getStoredAppName(this);
                        String appName = storeName;
                        Uri fileUri;
                        // The name joins the store name, the receipt id and the current
                        // milliseconds with no separator between the last two, so each share
                        // writes a new file rather than reusing one.
                        String filename = appName + "_" + struk.getId() + String.valueOf(System.currentTimeMillis()) + "_struk.jpg";
                        // On Android 10 and later the image is inserted through MediaStore into
                        // the shared Pictures collection. Older versions write straight into the
                        // public Pictures directory and expose the file through FileProvider.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds,
                            // which is why only the first is divided by 1000.
                            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                            ContentResolver resolver = getContentResolver();
                            Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                            fileUri = resolver.insert(collection, values);
                            // try-with-resources closes the stream after the JPEG is written at
                            // quality 100.
                            try (OutputStream outputStream = resolver.openOutputStream(fileUri)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            } catch (IOException e) {
                                CrashReporter.getInstance().recordException(e);
                                AppUtils.reportErrorLog(this, "CetakActivity >Q shareStandard()", e);
                                new AlertDialogHelper(this, 2131230849,
                                        getString(R.string.label_gagal),
                                        "Gagal Memproses Gambar Struk");
                                // Stops after the alert so no share chooser opens for a failed
                                // image.
                                return;
                            }
                        } else {
                            File imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            if (!imagePath.exists()) {
                                imagePath.mkdirs();
                            }
                            File file = new File(imagePath, filename);
                            try (OutputStream out = new FileOutputStream(file)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            } catch (IOException e) {
                                CrashReporter.getInstance().recordException(e);
                                AppUtils.reportErrorLog(this, "CetakActivity <Q shareStandard() screenshoot", e);
                                new AlertDialogHelper(this, 2131230849,
                                        getString(R.string.label_gagal),
                                        "Gagal Memproses Gambar Struk");
                                return;
                            }
                            // The FileProvider authority is the package name plus ".provider".
                            fileUri = FileProvider.getUriForFile(this,
                                    getApplicationContext().getPackageName() + ".provider",
                                    file);
                        }
                        // Grants read access so the app chosen by the user can open the content
                        // URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.label_bagikan)));
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        AppUtils.reportErrorLog(this, "CetakActivity shareStandard()", e);
                        new AlertDialogHelper(this, 2131230849,
                                getString(R.string.label_gagal),
                                "Gagal Memproses Struk");
                    }
                }
                case 1 -> {
                    // pdf struk
                    try {
                        // Create and get Intent
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        // Document
                        PdfDocument pdfDocument = new PdfDocument();
                        // The page is 1200 wide and 480 high, in PDF points. The fixed x of 600
                        // used below is the horizontal centre.
                        int pageHeight = 480;
                        int pageWidth = 1200;
                        // Create Page
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                        // Draw 2d Content
                        new View(this).draw(page.getCanvas());
                        // Draw 2d content to canvas
                        Canvas canvas = page.getCanvas();
                        Paint titlePaint = new Paint();
                        titlePaint.setTextAlign(Paint.Align.CENTER);
                        titlePaint.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                        titlePaint.setColor(getColor(R.color.black));
                        titlePaint.setTextSize(28f);
                        String title = struk.getTitle();
                        canvas.drawText(title, 600, 45f, titlePaint);
                        ArrayList<StrukColModel> cols = struk.getColumns();
                        // Layout state for the rows. currentLineY is the running y for full-width
                        // rows. currentLineY2 is the y for name and value rows. loop counts the
                        // tipe 0, 3 and 4 rows. currentLineX is the x of the value, with the name
                        // drawn 130 to its left.
                        int currentLineY = 90;
                        int currentLineY2 = 90;
                        int loop = 0;
                        int currentLineX = 220;
                        // Only tipe 0 to 4 draw anything here; a column of any other tipe,
                        // including the tipe 7 divider, adds nothing to the page.
                        for (StrukColModel col : cols) {
                            Paint headerPaint = new Paint();
                            Paint bodyPaint = new Paint();
                            bodyPaint.setColor(getColor(R.color.black));
                            headerPaint.setColor(getColor(R.color.black));
                            headerPaint.setTextSize(18f);
                            bodyPaint.setTextSize(18f);
                            switch (col.getTipe()) {
                                // Seeds total from the column only if nothing set it before, then
                                // draws total instead of the column value, so an applied discount
                                // shows here too.
                                case 1 -> {
                                    // Total Harga
                                    if (total == null) {
                                        total = col.getValue();
                                    }
                                    headerPaint.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                                    bodyPaint.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                                    String text = col.getNama();
                                    canvas.drawText(text, 90, currentLineY + 10, headerPaint);
                                    canvas.drawText(": " + AppUtils.formatPriceString(this, total), 220, currentLineY + 10, bodyPaint);
                                    currentLineY += 35;
                                    // While the left column is still in use, currentLineY2 moves
                                    // with currentLineY, so the next name and value row goes below
                                    // this row.
                                    if (loop < 6) {
                                        currentLineY2 = currentLineY;
                                    }
                                    currentLineX = 220;
                                }
                                // A special column takes 65 units of height: its name is centred
                                // at y+15 and its value at y+40.
                                case 2 -> {
                                    // Kolom Khusus
                                    headerPaint.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                                    bodyPaint.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                                    headerPaint.setTextAlign(Paint.Align.CENTER);
                                    bodyPaint.setTextAlign(Paint.Align.CENTER);
                                    headerPaint.setTextSize(20f);
                                    bodyPaint.setTextSize(20f);
                                    String headerText = col.getNama();
                                    canvas.drawText(headerText, 600, currentLineY + 15, headerPaint);
                                    String text = col.getValue();
                                    canvas.drawText(text, 600, currentLineY + 40, bodyPaint);
                                    currentLineY += 65;
                                    if (loop < 6) {
                                        currentLineY2 = currentLineY;
                                    }
                                }
                            }
                            // tipe 0, 3 and 4 are name and value rows that go into two columns.
                            // The first six use x 220 with the name at 90, from y 90 in steps of
                            // 25.
                            if (col.getTipe() == 0 || col.getTipe() == 3 || col.getTipe() == 4) {
                                headerPaint.setTypeface(ResourcesCompat.getFont(this, 2131296275));
                                bodyPaint.setTypeface(ResourcesCompat.getFont(this, 2131296275));
                                String text;
                                // From the seventh row on, continue in a second column
                                if (loop >= 6) {
                                    currentLineX = 870;
                                    if (loop == 6) {
                                        currentLineY2 = 90;
                                    } else {
                                        currentLineY2 += 25;
                                    }
                                }
                                if (col.getTipe() == 3) {
                                    text = AppUtils.formatPriceString(this, col.getValue());
                                } else if (col.getTipe() == 4) {
                                    text = AppUtils.formatPriceString(this, discount);
                                } else {
                                    text = col.getValue();
                                }
                                canvas.drawText(col.getNama(), currentLineX - 130, currentLineY2, headerPaint);
                                canvas.drawText(": " + text, currentLineX, currentLineY2, bodyPaint);
                                // Only left-column rows advance both y values after drawing;
                                // right-column rows advance currentLineY2 before drawing, so
                                // full-width rows keep their place.
                                if (loop < 6) {
                                    currentLineY += 25;
                                    currentLineY2 += 25;
                                }
                                loop++;
                            }

                        }
                        // Footer
                        int footerLineY = 377;
                        int footerLineTextY = footerLineY + 12;
                        Paint footerTextPaint = new Paint();
                        footerTextPaint.setTextAlign(Paint.Align.CENTER);
                        footerTextPaint.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                        footerTextPaint.setColor(getColor(R.color.black));
                        footerTextPaint.setTextSize(18f);
                        canvas.drawText(struk.getFooter(), 600, footerLineY, footerTextPaint);

                        // Divider
                        Paint footerLinePaint = new Paint();
                        footerLinePaint.setColor(getColor(R.color.black));
                        // The divider runs from x 220 to 980, centred on the page's middle at 600.
                        canvas.drawLine(220, footerLineTextY, 980, footerLineTextY, footerLinePaint);
                        // Store Data
                        storeName = AppUtils.getStoredAppName(this);
                        storeAddress = AppUtils.readPlainPref(this);
                        Paint shopPaint = new Paint();
                        shopPaint.setTextAlign(Paint.Align.CENTER);
                        shopPaint.setTypeface(ResourcesCompat.getFont(this, 2131296275));
                        shopPaint.setColor(getColor(R.color.black));
                        shopPaint.setTextSize(14f);
                        // Store name and address share one centred line, joined by "@".
                        canvas.drawText(
                                storeName + "@" + storeAddress,
                                600, footerLineTextY + 16, shopPaint);
                        // Footer Text
                        Paint subtitlePaint = new Paint();
                        subtitlePaint.setTextAlign(Paint.Align.CENTER);
                        subtitlePaint.setTypeface(ResourcesCompat.getFont(this, 2131296275));
                        subtitlePaint.setColor(getColor(R.color.black));
                        subtitlePaint.setTextSize(16f);
                        canvas.drawText(
                                "Terima Kasih", 600, footerLineTextY + 71, subtitlePaint);
                        // Finish Page
                        pdfDocument.finishPage(page);
                        // Save Painted Pdf to directory
                        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
                        // Writes to the app's own external Documents directory. The file is named
                        // after transactionId, which onCreate reads only from the idclient extra,
                        // so sharing the same transaction twice replaces the earlier PDF.
                        File dir = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        File file = new File(dir, "STRUK_" + transactionId + ".pdf");
                        try {
                            pdfDocument.writeTo(new FileOutputStream(file));
                        } catch (IOException e) {
                            CrashReporter.getInstance().recordException(e);
                            AppUtils.reportErrorLog(this, "CetakActivity sharePdf()", e);
                            Toast.makeText(this, "Gagal Membuat File PDF", Toast.LENGTH_SHORT).show();
                        }
                        // Close Document
                        pdfDocument.close();
                        // Get URI to file and add it to share intent
                        Uri uri = FileProvider.getUriForFile(this, "com.m23.qitakomgrosir.provider", file);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Create Intent chooser
                        Intent chooser = Intent.createChooser(shareIntent, getString(R.string.label_bagikan));
                        startActivity(chooser);
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        AppUtils.reportErrorLog(this, "CetakActivity shareStandard()", e);
                        new AlertDialogHelper(this, 2131230849,
                                getString(R.string.label_gagal),
                                "Gagal Memproses Struk");
                    }
                }
            }
        }
    }

    /**
     * Runs only when discount is non-empty and not "0" and total is set. It takes the previously
     * applied discount out of total, adds the current discount, and records it as applied.
     * Example: total "48000", appliedDiscount "0", discount "2000" gives 48000 - 0 + 2000 = 50000.
     * A second call with the same discount gives 50000 - 2000 + 2000 = 50000, so repeated calls do
     * not stack.
     */
    public final void recalculateTotal() {
        if (discount != null && total != null && !discount.equals("") && !discount.equals("0")) {
            try {
                Float totalFloat = Float.parseFloat(total);
                Float discPrev = Float.parseFloat(appliedDiscount);
                Float discNow = Float.parseFloat(discount);
                Float sum = totalFloat - discPrev;
                Float finalResult = sum + discNow;
                // The int cast drops any fractional part (1234.9 becomes 1234), so total never
                // keeps decimals.
                total = String.valueOf((int) finalResult.floatValue());
                appliedDiscount = String.valueOf(discount);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }

    /**
     * Reloads store data and the footer text from preferences, pushes them and the receipt into
     * the data binding, then rebuilds the column rows.
     */
    public final void refreshView() {
        storeName = AppUtils.getStoredAppName(this);
        storeAddress = AppUtils.readPlainPref(this);
        footerText = AppUtils.getAppPreferences(this).getString(getString(R.string.key_pref_text_on_struk), "");
        String name = storeName;

        binding.setName(name);
        binding.setStoreAddress(storeAddress);
        binding.setReceipt(struk);
        binding.setSubtitle(footerText);
        binding.u();
        binding.G();

        // Both containers are cleared first, so calling this again replaces the rows instead of
        // adding duplicates.
        itemContainer.removeAllViews();
        headerContainer.removeAllViews();
        // If struk or its columns are null, the containers stay empty, but the binding has still
        // been updated above.
        if (struk != null && struk.getColumns() != null) {
            for (StrukColModel col : struk.getColumns()) {
                // The name column has a fixed width of 250 pixels, so values in different rows
                // line up.
                TableLayout.LayoutParams textParams = new TableLayout.LayoutParams(250,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                TableLayout.LayoutParams valueParams = new TableLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout linearLayout = null;
                if (col.getTipe() != 7) {
                    TextView key = new TextView(this);

                    key.setLayoutParams(textParams);
                    key.setWidth(250);

                    key.setText(col.getNama());
                    key.setTextSize(12);
                    // tipe 2 names and values go, centred and larger, into the header container.
                    // Every other tipe gets a horizontal name and value row in the item container.
                    if (col.getTipe() == 2) {
                        // kolom khusus
                        key.setTextAppearance(2132017628);
                        key.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_semibold));
                        key.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                        key.setTextSize(14);
                        headerContainer.addView(key);
                    } else {
                        linearLayout = new LinearLayout(this);
                        LinearLayout.LayoutParams linearParams =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                );
                        linearLayout.setLayoutParams(linearParams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                        key.setTextAppearance(2132017627);
                        key.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_medium));
                        linearLayout.addView(key);
                    }

                    TextView value = new TextView(this);
                    value.setLayoutParams(valueParams);

                    // The values follow the same rules as the printed text: tipe 1 shows total
                    // (seeded from the column when unset), tipe 3 a formatted price, tipe 4 the
                    // discount field, and anything else the raw value.
                    if (col.getTipe() == 1) {
                        if (total == null) {
                            total = col.getValue();
                        }
                        value.setText(AppUtils.formatPriceString(this, total));
                    } else if (col.getTipe() == 3) {
                        value.setText(AppUtils.formatPriceString(this, col.getValue()));
                    } else if (col.getTipe() == 4) {
                        value.setText(AppUtils.formatPriceString(this, discount));
                    } else {
                        value.setText(col.getValue());
                    }
                    value.setTextAppearance(2132017629);
                    value.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
                    value.setTextSize(12);
                    if (col.getTipe() == 2) {
                        // kolom khusus
                        value.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                        value.setTextSize(16);
                        headerContainer.addView(value);
                    } else if (linearLayout != null) {
                        linearLayout.addView(value);
                        itemContainer.addView(linearLayout);
                    }
                } else {
                    // divider row
                    LinearLayout linearLayoutParent = new LinearLayout(this);
                    LinearLayout.LayoutParams linearParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                    linearLayoutParent.setLayoutParams(linearParams);

                    // empty view as divider
                    View emptyView = new View(this);
                    LinearLayout.LayoutParams emptyParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    1
                            );
                    emptyParams.setMargins(0, 10, 0, 10);
                    emptyView.setLayoutParams(emptyParams);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setBackgroundColor(getColor(android.R.color.darker_gray));
                    linearLayoutParent.addView(emptyView);
                    itemContainer.addView(linearLayoutParent);

                }
            }
        }
        // get diskon for first load
        if (initialLoad && total != null) {
            // load pref
            if (!getIntent().hasExtra("transfer_struk")) {
                String strDiskon = AppUtils.getAppPreferences(this).
                        getString(getString(R.string.key_pref_discount), "");
                // An empty preference becomes "0", which recalculateTotal then skips, leaving
                // total unchanged.
                if (strDiskon.equals("")) {
                    strDiskon = "0";
                }
                discount = strDiskon;
                // initialLoad is cleared before the nested refreshView, so that call skips this
                // block and the recursion stops after one level.
                initialLoad = false;
                recalculateTotal();
                refreshView();
            }
        }
    }

    @Override
    public final void onPermissionDenied(int requestCode) {
        // Request code 21 is storage access for sharing and 20 is Bluetooth access for printing.
        // Any other code shows the denial alert with an empty message.
        String info = "";
        switch (requestCode) {
            case 21 ->
                    info = "Akses Penggunaan Penyimpanan Untuk Mengirim File Ditolak";
            case 20 ->
                    info = "Akses Penggunaan Bluetooth Untuk Mengakses Printer Ditolak";
        }
        new AlertDialogHelper(this, 2131230849, "Akses Ditolak", info);
    }

    @Override
    public final void onDialogConfirm(PurchaseTask task, int requestCode) {
        // Hands the pending task and request code to AppUtils, which shows the permission request
        // dialog.
        AppUtils.showPermissionDialog(this, task, requestCode);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cetak);
        View view = binding.getRoot();
        itemContainer = view.findViewById(R.id.structColContainer);
        headerContainer = view.findViewById(R.id.structColContainer2);
        strukCard = view.findViewById(R.id.strukCard);
        primaryButton = view.findViewById(R.id.printBtn);
        secondaryButton = view.findViewById(R.id.shareStrukBtn);
        toolbar = view.findViewById(R.id.top_app_bar);
        appBar = view.findViewById(R.id.appbar);
        dialogHelper = AppContainer.getInstance(this).session;
        if ((getIntent().hasExtra("idtransaksi") || getIntent().hasExtra("idclient"))
                && getIntent().hasExtra("kodeproduk")) {
            this.transactionId = getIntent().getExtras().getString("idclient");
            if (getIntent().hasExtra("idclient")) {
                getStruk(getIntent().getExtras().getString("idclient"),
                        getIntent().getExtras().getString("kodeproduk"), 0);
            } else if (getIntent().hasExtra("idtransaksi")) {
                getStruk(getIntent().getExtras().getString("idtransaksi"), getIntent().getExtras().getString("kodeproduk"), 1);
            }
        } else if (getIntent().hasExtra("transfer_struk")) {
            // The columns come in a separate parcelable list extra and are attached to the receipt
            // before the first render.
            struk = getIntent().getParcelableExtra("transfer_struk");
            struk.setColumns(getIntent().getParcelableArrayListExtra("transfer_struk_cols"));
            refreshView();
        } else {
            finish();
        }
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        // Color.parseColor throws IllegalArgumentException if the stored primary color is not a
        // valid color string.
        appBar.setBackgroundColor(Color.parseColor(AppUtils.getPrimaryColorHex(this)));
        AppUtils.styleButton(this, primaryButton);
        AppUtils.applyEdgeToEdgeToolbar(this, toolbar);
        // On API 36 and later, the zigzag view's top margin is set to 110 dp, converted to pixels
        // for this screen's density.
        if (Build.VERSION.SDK_INT >= 36) {
            ZigzagView zigzagView = view.findViewById(R.id.zigzag);
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) zigzagView.getLayoutParams();
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    110, getResources().getDisplayMetrics());
            zigzagView.setLayoutParams(params);
        }
        // listeners
        primaryButton.setOnClickListener(new CetakClickListener(this, DEFAULT_TIPE));
        secondaryButton.setOnClickListener(new CetakClickListener(this, 1));
        toolbar.setTitle(getString(R.string.label_struk));
        toolbar.setNavigationOnClickListener(new CetakClickListener(this, 2));
        toolbar.setOnMenuItemClickListener(new ReceiptActionHandler(this));
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 20 -> {
                // check if bluetooth is enabled
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter != null) {
                    if (!mBluetoothAdapter.isEnabled()) {
                        // Bluetooth is not enabled
                        new AlertDialogHelper(this, 2131230849,
                                "Bluetooth Tidak Aktif",
                                "Mohon Aktifkan Bluetooth.");
                        // Leaves the switch without showing the device chooser, so the user must
                        // turn Bluetooth on and start again.
                        break;
                    }
                }
                // pemilihan perangkat
                DelegatingAdapter adaptr = new DelegatingAdapter();
                adaptr.delegate = BluetoothAdapter.getDefaultAdapter();
                ArrayList<String> deviceNames = new ArrayList<>();
                BluetoothConnection[] deviceList = adaptr.getPairedDevices();
                for (BluetoothConnection connection : deviceList) {
                    deviceNames.add(connection.device.getName());
                }
                // The names stay in getPairedDevices order, so an item's index in the dialog
                // matches that device's position in the paired list.
                CharSequence[] listDevice = deviceNames.toArray(new CharSequence[deviceNames.size()]);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                String dialogTitle = getString(R.string.title_setting_device);
                builder.setTitle(dialogTitle);
                BluetoothPrinterChooser chooser = new BluetoothPrinterChooser(this, listDevice, adaptr);
                builder.setItems(listDevice, chooser);
                builder.show();
            }
            case 21 -> shareStruk();
        }
    }

    @Override
    public final void onDialogCancel(PurchaseTask type, int requestCode) {
        // Hands the task and request code to AppUtils, which shows the permission settings dialog.
        AppUtils.showPermissionSettingsDialog(this, type, requestCode);
    }
}
