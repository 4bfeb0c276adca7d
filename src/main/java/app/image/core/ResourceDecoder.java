/*
 * handles reports whether a source object can be decoded under Options; decode turns it into a
 * Resource at the given width and height.
 */
package app.image.core;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object obj, int width, int height, Options options) throws IOException;

    boolean handles(Object obj, Options options) throws IOException;
}
