// Stand-in for kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue as the merged Room code
// in app.callbacks.ActionCallback calls it.
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
