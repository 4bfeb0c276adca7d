package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback with no argument and no result (the enabled-changed hook of a back-press callback).
 */
public interface Callback extends Function0<Unit> {
}
