/*
 * Exposes DefaultFunction.INSTANCE as a three-argument function, checked for arity 3 when the
 * class loads.
 */
package core;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class Defaults {

	public static final Function3 defaults;

	static {
		DefaultFunction handler = DefaultFunction.INSTANCE;
		TypeIntrinsics.beforeCheckcastToFunctionOfArity(handler, 3);
		defaults = handler;
	}
}
