package core;

import o5.q_2;

import p5.p_2;

public abstract class Defaults {

	public static final q_2 defaults;

	static {
		DefaultFunction handler = DefaultFunction.INSTANCE;
		// The handler is registered before it is published in defaults.
		p_2.a(3, handler);
		defaults = handler;
	}
}
