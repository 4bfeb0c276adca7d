/*
 * Continuation singleton that accepts any result and discards it, reporting an empty context.
 */
package core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpListener implements Continuation {

	public static final NoOpListener INSTANCE = new NoOpListener();

	@Override
	public CoroutineContext getContext() {
		// Reports the empty coroutine context.
		return EmptyCoroutineContext.INSTANCE;
	}

	@Override
	public void resumeWith(Object value) {
		i(value);
	}

	/**
	 * Both success values and wrapped failures arrive here and are dropped without being rethrown.
	 */
	public void i(Object value) {
		// noop
	}
}
