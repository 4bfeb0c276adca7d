/*
 * Declares reads of image metadata. The image type can come from a ByteBuffer or an InputStream,
 * and an orientation value comes from a stream while buffers are borrowed from an ArrayPool. Every
 * call may throw IOException.
 */
package app.image.core;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
  ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

  int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException;

  ImageHeaderParser.ImageType getTypeFromStream(InputStream inputStream) throws IOException;
}
