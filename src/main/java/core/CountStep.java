/*
 * Two-argument function that returns its first argument plus one, so a coroutine context folded
 * from 0 with it yields its element count.
 */
package core;

import kotlin.jvm.functions.Function2;

public final class CountStep extends kotlin.jvm.internal.Lambda implements Function2 {

	public static final CountStep INCREMENT = new CountStep(2);

	public CountStep(int arity) {
		super(arity);
	}

	@Override
	public Object invoke(Object acc, Object state) {
		return d(acc, state);
	}

	public Object d(Object acc, Object state) {
		int count = ((Number) acc).intValue();
		kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) state;
		return count + 1;
	}
}
