/*
 * Holds one shared kotlinx Symbol marker, constructed once when the class loads.
 */
package core;

import kotlinx.coroutines.internal.Symbol;

public abstract class Nulls {

	public static final Symbol NULL_VALUE = new Symbol("NULL");
}
