/*
 * Static helpers used across the app: hex encoding and decoding, JPEG compression of bitmaps, a
 * PIN entry dialog, a confirmation dialog and lookup of string resources by name. The native
 * library Alat is loaded when the class is first initialised, before the shared instance is
 * created, so the three native methods can be called through shared. The two lookup tables hold
 * the uppercase hex digits indexed by nibble value.
 */
package com.m23.qitakomgrosir.utils;

import app.alert.AlertDialogHelper;
import app.otp.PinEntryFragment;
import app.ui.dialog.DialogCallback;

import host.PinListener;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;

import com.m23.qitakomgrosir.R;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Tools {

    static {
        // Load the native 'Alat' library.
        System.loadLibrary("Alat");
    }

    public static final byte[] HEX_BYTES;
    public static final char[] HEX_CHARS;

    static {
        HEX_CHARS = "0123456789ABCDEF".toCharArray();
        HEX_BYTES = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);
    }

    /** One shared instance (the EDC photo step reads it before building its pickers). */
    public static final Tools shared = new Tools();

    /**
     * The context must be an AppCompatActivity, since its support fragment manager hosts the
     * dialog under the tag "pin"; the listener is attached before showing.
     */
    public static void showPinDialog(Context context, PinListener listener){
        PinEntryFragment dialog = new PinEntryFragment();
        dialog.listener = listener;
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // fragment open transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        dialog.show(transaction, "pin");
    }

    /** Asks the user to confirm before the action runs; the callback gets the choice. */
    public static void confirmAction(Context context, DialogCallback callback) {
        new AlertDialogHelper(context, context.getDrawable(R.drawable.ic_wrong), context.getString(R.string.confirm_action_title), context.getString(R.string.confirm_action_message), callback);
    }

    public native String getKey();
    public native String getbase();
    public native String encrypt_key(String KeyEncrypted);

    /**
     * Each byte is masked to 0..255 so negative bytes index the table correctly, and its high and
     * low nibbles pick two digits, e.g. {10, -1} gives "0AFF".
     */
    public static String bytesToHex(byte[] bytes) {
        byte[] hexChars = new byte[bytes.length * 2];
        for (int byteIndex=0; byteIndex < bytes.length; ++byteIndex) {
            int v = bytes[byteIndex] & 0xFF;
            int hexCharIndex = byteIndex * 2;
            hexChars[hexCharIndex] = HEX_BYTES[v >>> 4];
            hexChars[hexCharIndex + 1] = HEX_BYTES[v & 0x0F];
        }
        // The digits are ASCII, so decoding them as UTF-8 yields the same characters.
        return new String(hexChars, StandardCharsets.UTF_8);
    }

    /**
     * Strict decoder: an odd length or any non-hex character throws IllegalArgumentException, and
     * both letter cases are accepted.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length();
        if ((len % 2) != 0) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + s);
        }
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int h = hexDigitValue(s.charAt(i));
            int l = hexDigitValue(s.charAt(i + 1));
            if (h == -1 || l == -1) {
                throw new IllegalArgumentException("contains illegal character for hexBinary: " + s);
            }
            // "FF" gives 15 * 16 + 15 = 255, which the byte cast stores as -1.
            out[i / 2] = (byte) (h * 16 + l);
        }
        return out;
    }

    public static int hexDigitValue(char ch) {
        if ('0' <= ch && ch <= '9') {
            return ch - '0';
        }
        if ('A' <= ch && ch <= 'F') {
            return ch - 'A' + 10;
        }
        if ('a' <= ch && ch <= 'f') {
            return ch - 'a' + 10;
        }
        // -1 is error
        return -1;
    }

    /**
     * Unchecked decoder: an odd length throws StringIndexOutOfBoundsException on the last pair,
     * and a non-hex character becomes -1 from Character.digit, so "G1" gives -16 + 1 = -15 with no
     * error.
     */
    public static byte[] hexToBytesLenient(String s) {
        int len = s.length();
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i+=2) {
            int h =  Character.digit(s.charAt(i), 16) << 4;
            int l =  Character.digit(s.charAt(i + 1), 16);
            out[i / 2] = (byte) (l + h);
        }
        return out;
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 85 on the 0 to 100 scale; JPEG keeps no transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);

        return baos.toByteArray();
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        return toJpegBytes(bitmap);
    }

    /**
     * getIdentifier returns 0 for an unknown name, so getString throws and the name itself is
     * returned, e.g. "no_such_key" comes back unchanged.
     */
    public static String getStringByName(Context c, String name){
        try{
            return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
        }catch (Exception ex){
            return name;
        }
    }
}
