/*
 * Provides one shared Closeable whose close does nothing at all.
 */
package util.singleton;

import java.io.Closeable;

public final class SharedNoopCloseable implements Closeable {
	public static final SharedNoopCloseable INSTANCE = new SharedNoopCloseable();

	@Override
	public final void close() {
	}
}
