/*
 * A cache Key that can also map a Resource to another one for a target width and height.
 */
package app.image.core;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

public interface ImageTransform extends Key {
    Resource transform(Context context, Resource paymentMethodHost, int width, int height);
}
