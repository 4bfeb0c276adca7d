package core;

import C5.v_2;

public abstract class Nulls {

	/**
	 * Shared sentinel; compare against this instance rather than building new ones.
	 */
	public static final v_2 NULL_VALUE = new v_2(0, "NULL");
}
