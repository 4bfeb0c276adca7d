/*
 * Applies a fixed, non-empty list of ImageTransforms in order, and each result becomes the input
 * of the next. Cache keys combine because every transform writes into the same digest in list
 * order. Equality and hashCode follow the list, so chains with equal transforms in the same order
 * are equal.
 */
package app.image.core;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TransformChain implements ImageTransform {
    public final List transformations;

    public TransformChain(ImageTransform... imageTransformArr) {
        if (imageTransformArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList is backed by the given array, so the list has a fixed size and keeps the
        // caller's order.
        this.transformations = Arrays.asList(imageTransformArr);
    }

    @Override // app.image.core.ImageTransform
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            ((ImageTransform) iterator.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override // app.image.core.ImageTransform
    public final Resource transform(Context context, Resource paymentMethodHost, int width, int height) {
        Resource paymentMethodHost2 = paymentMethodHost;
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            // Example with transforms A and B and input R0: A returns R1, and R0 is kept because
            // it is the caller's input. B returns R2, and R1 is recycled because it is neither R0
            // nor R2. A step that returns its argument unchanged recycles nothing.
            Resource paymentMethodHostTransform = ((ImageTransform) iterator.next()).transform(context, paymentMethodHost2, width, height);
            // intermediate results that are neither the input nor the new result are released
            if (paymentMethodHost2 != null && !paymentMethodHost2.equals(paymentMethodHost) && !paymentMethodHost2.equals(paymentMethodHostTransform)) {
                paymentMethodHost2.recycle();
            }
            paymentMethodHost2 = paymentMethodHostTransform;
        }
        // The last transform's result is returned and is never recycled here.
        return paymentMethodHost2;
    }

    @Override // app.image.core.Key
    public final boolean equals(Object obj) {
        if (obj instanceof TransformChain) {
            return this.transformations.equals(((TransformChain) obj).transformations);
        }
        return false;
    }

    @Override // app.image.core.Key
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
