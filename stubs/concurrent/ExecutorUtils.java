package concurrent;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the desugared ExecutorService.close() helper that the AutoCloseable compat code
 * (TaskDispatcher.close) calls for an executor: stops accepting work.
 */
public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static void shutdown(ExecutorService executor) {
        // Unlike ExecutorService.close(), this does not wait for submitted tasks to finish.
        executor.shutdown();
    }
}
