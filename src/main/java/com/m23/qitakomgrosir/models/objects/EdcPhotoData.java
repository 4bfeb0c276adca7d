package com.m23.qitakomgrosir.models.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

/**
 * Model for storing EDC form photo data.
 * Images are stored as compressed byte arrays.
 */
public class EdcPhotoData {
    private static final String TAG = "EdcPhotoData";
    private byte[] compressedData;  // Compressed bytes (for new photos)
    private Bitmap bitmap;           // Original bitmap (optional, for decoded photos)
    private String url;              // URL for existing photos
    private boolean isNew;           // Whether this is a new photo or existing URL

    /**
     * Constructor for new photo with Bitmap.
     * The bitmap is compressed right away.
     * @param bitmap The photo bitmap
     */
    public EdcPhotoData(Bitmap bitmap) {
        // A null bitmap still makes a "new" photo, but with no data at all.
        this.isNew = true;
        this.url = null;

        if (bitmap != null) {
            this.compressedData = AppUtils.bitmapToJpegBytes(bitmap);
            if (this.compressedData != null) {
                Log.d(TAG, "EdcPhotoData: Compressed image to " + AppUtils.formatFileSize(this.compressedData.length));
                // Store the original bitmap for potential later use
                this.bitmap = bitmap;
            } else {
                Log.e(TAG, "EdcPhotoData: Failed to compress bitmap, storing original");
                this.bitmap = bitmap;
            }
        } else {
            Log.w(TAG, "EdcPhotoData: Bitmap is null");
            this.bitmap = null;
            this.compressedData = null;
        }
    }

    /**
     * Constructor for existing photo with URL
     * @param url URL of the photo
     */
    public EdcPhotoData(String url) {
        this.isNew = false;
        this.bitmap = null;
        this.compressedData = null;
        this.url = url;
    }

    /**
     * @return The original bitmap (decoded from compressed data if needed)
     * Note: This may need to decode from compressedData if bitmap was not kept
     */
    public Bitmap getBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        // Try to decode from compressed data
        if (compressedData != null) {
            try {
                // decodeByteArray returns null on bad data rather than throwing, and the result is
                // cached in bitmap.
                bitmap = BitmapFactory.decodeByteArray(compressedData, 0, compressedData.length);
                return bitmap;
            } catch (Exception e) {
                Log.e(TAG, "getBitmap: Failed to decode compressed data", e);
                return null;
            }
        }
        return null;
    }

    /**
     * @return The compressed image data
     */
    public byte[] getCompressedBytes() {
        // After recycleBitmap the compressed bytes are still returned, so upload does not depend
        // on the bitmap.
        if (compressedData != null) {
            return compressedData;
        }
        // Try to compress the bitmap if not already done
        if (bitmap != null) {
            Log.w(TAG, "getCompressedBytes: Compressing bitmap on-demand (should have been done in constructor)");
            // If compression fails this stays null, so the next call tries again.
            compressedData = AppUtils.bitmapToJpegBytes(bitmap);
            return compressedData;
        }
        return null;
    }

    /**
     * @return Size of compressed data in bytes, or -1 if there is none
     */
    public long getCompressedSize() {
        // Does not compress on demand, so it returns -1 until getCompressedBytes has produced
        // data.
        return compressedData != null ? compressedData.length : -1;
    }

    /**
     * @return URL of an existing photo (null if new photo)
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return True if this is a new photo
     */
    public boolean isNew() {
        return isNew;
    }

    /**
     * Recycle the bitmap to free memory.
     * Call this when the bitmap is no longer needed.
     */
    public void recycleBitmap() {
        // Sets the field to null so that getBitmap can decode again from compressedData instead of
        // returning a recycled bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
