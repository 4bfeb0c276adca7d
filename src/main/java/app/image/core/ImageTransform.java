package app.image.core;

import app.tasks.PaymentMethodHost;

import android.content.Context;

public interface ImageTransform extends Key {
    /**
     * Transforms are keys, so their settings must go into the disk cache key.
     */
    PaymentMethodHost transform(Context context, PaymentMethodHost paymentMethodHost, int width, int height);
}
