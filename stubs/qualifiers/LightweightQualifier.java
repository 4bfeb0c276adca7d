// Stand-in for com.google.firebase.annotations.concurrent.Lightweight (firebase-annotations): the
// qualifier of the lightweight Executor.
package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LightweightQualifier {
}
