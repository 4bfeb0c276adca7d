// Stand-in for an R8 static holder: z(result) = kotlin.ResultKt.throwOnFailure (rethrows the failure
// of a resumed coroutine result), d(o, msg) = Glide Preconditions.checkNotNull.
package M2;

import com.bumptech.glide.util.Preconditions;

public final class b_2 {
    private b_2() {
    }

    public static void z(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            // Wraps the failure in a RuntimeException; Kotlin's throwOnFailure rethrows the
            // exception itself.
            throw new RuntimeException(((kotlin.Result.Failure) result).exception);
        }
    }

    public static <T> T d(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
