// Stand-in for kotlin.jvm.internal.Intrinsics under the short name the firebase-common executor
// registrar merged into app.executor.ExecutorFactory uses: d(value, message) is
// checkNotNullExpressionValue.
package checks;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void d(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
