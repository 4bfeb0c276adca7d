package core;

import o5.p_2;

public final class CountStep extends p5.h_2 implements p_2 {

	/**
	 * Arity 2 matches d, which takes an accumulator and one element.
	 */
	public static final CountStep INCREMENT = new CountStep(2);

	public CountStep(int arity) {
		super(arity);
	}

	@Override
	public Object d(Object acc, Object state) {
		// The accumulator must be a Number, and the element is cast but never read, so each call
		// adds exactly one.
		int count = ((Number) acc).intValue();
		g5.g element = (g5.g) state;
		return count + 1;
	}
}
