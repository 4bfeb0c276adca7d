/*
 * Shows a QR payment. onCreateView casts the PaymentDetailModel's detail to QrisDetailModel and
 * either loads its QR value as an image URL with Glide or, when it holds no URL, encodes it into a
 * QR bitmap with ZXing. screenShot renders a given view into a JPEG in the shared image store and
 * opens it in a viewer, reporting any failure in a dialog. The pay button hands clicks to
 * OnClickDispatcher with code 17.
 */
package payment.ui;

import app.alert.AlertDialogHelper;

import app.adapter.OnClickDispatcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.WriterException;
import com.bumptech.glide.Glide;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.QrisDetailModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.OutputStream;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.QRCodeWriter;

public class QrisFragment extends Fragment {

    public Context context;
    public PaymentDetailModel paymentDetail;
    public QrisDetailModel qrisDetail;

    public ImageView logoView, qrImageView;
    public MaterialButton payButton;

    /** The name the QRIS save button's handlers use. */
    public static void saveScreenshot(QrisFragment fragment, View rootView) {
        screenShot(fragment, rootView);
    }

    public static void screenShot(QrisFragment fragment, View rootView) {
        // The bitmap takes the view's current size, so the view must already be laid out with
        // nonzero width and height; it is then filled by drawing the view onto a canvas.
        Bitmap bitmap= Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));

        ContentValues valuesImages= new ContentValues();

        valuesImages.put(MediaStore.Images.Media.TITLE, "title");
        valuesImages.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // Inserting into MediaStore creates a JPEG entry and returns its URI, which the stream
        // below writes into.
        Uri uri= fragment.context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                valuesImages);


        try {
            OutputStream outputstream = fragment.context.getContentResolver().openOutputStream(uri);
            // Quality 100 is the highest JPEG quality, and the stream is closed before the viewer
            // is opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputstream);
            outputstream.close();

            Toast.makeText(fragment.context, "Berhasil Menyimpan Screenshot ke Gallery", Toast.LENGTH_SHORT).show();

            Intent intnt = new Intent(Intent.ACTION_VIEW, uri);
            // The read grant lets whichever app handles ACTION_VIEW open the content URI.
            intnt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(intnt);
        } catch (Exception e) {
            // Any failure while writing or launching is logged and then shown in an alert dialog
            // instead of being rethrown.
            AppUtils.reportErrorLog(fragment.context, "QrisDetailFragment screenShot()", e);
            new AlertDialogHelper(fragment.context, 2131230849, fragment.getString(2131952171), "Gagal Memproses Gambar");
        }
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) paymentDetail = bundle.getParcelable("payment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558542, container, false);

        // views
        logoView = view.findViewById(R.id.logo_view);
        qrImageView = view.findViewById(R.id.qr_image);
        TextView totalHeaderView = view.findViewById(R.id.total_header_view);
        payButton = view.findViewById(R.id.pay_button);

        // set values
        qrisDetail = (QrisDetailModel) paymentDetail.getDetail();
        if (qrisDetail.getQr_code().contains("http://") || qrisDetail.getQr_code().contains("https://")) {
            Glide.with(view).load(qrisDetail.getQr_code()).into(qrImageView);
        } else {
            // the QR payload is raw data, so render it locally
            try {
                QRCodeWriter writer = new QRCodeWriter();
                String finalData = qrisDetail.getQr_code();

                // Asking for width and height 0 makes ZXing return its smallest rendering, one
                // pixel per module plus the quiet zone. A 21-module code with the default 4-module
                // margin gives a 29 by 29 matrix.
                BitMatrix bitMatrix = writer.encode(finalData, BarcodeFormat.QR_CODE, 0, 0);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];

                for (int y = 0; y < height; y++) {
                    // Pixels are stored row by row, so for width 29 the pixel at x 3, y 2 lands at
                    // index 2*29+3 = 61.
                    int offset = y * width;

                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap mDestinationImageQR = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                mDestinationImageQR.setPixels(pixels, 0, width, 0, 0, width, height);

                qrImageView.setImageBitmap(mDestinationImageQR);
            } catch (WriterException e1) {
                // If encoding fails, the stack trace is printed and the image view stays empty.
                e1.printStackTrace();
            }
        }

        Glide.with(view).load(paymentDetail.getMethod().getLogo()).into(logoView);

        // The outline style uses the context saved in onAttach.
        AppUtils.styleOutlineButton(context, payButton);

        // actions
        payButton.setOnClickListener(new OnClickDispatcher(17, this));

        return view;
    }
}
