/*
 * Declares encode, which writes an object to a file using Options and returns a boolean.
 */
package app.image.core;

import java.io.File;

public interface DataFileEncoder {
    boolean encode(Object obj, File file, Options options);
}
