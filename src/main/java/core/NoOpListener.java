package core;

import g5.j_2;

public final class NoOpListener implements g5.d {

	/**
	 * Shared instance; it holds no state, so one is enough.
	 */
	public static final NoOpListener INSTANCE = new NoOpListener();

	@Override
	public g5.i_2 g() {
		// Reports the context held in j_2.i.
		return j_2.i;
	}

	@Override
	public void i(Object value) {
		// noop
	}
}
