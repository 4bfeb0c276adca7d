// Stand-in for kotlin.io.CloseableKt.closeFinally (the end of Kotlin's use {}), as the merged Room
// code in app.callbacks.ActionCallback calls it: closes, keeping a close failure as suppressed when
// the block already failed.
package closing;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            if (cause == null) {
                Closeables.<RuntimeException>sneakyThrow(closeException);
            }
            cause.addSuppressed(closeException);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
