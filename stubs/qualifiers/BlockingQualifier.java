// Stand-in for com.google.firebase.annotations.concurrent.Blocking (firebase-annotations): the
// qualifier of the blocking Executor.
package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BlockingQualifier {
}
