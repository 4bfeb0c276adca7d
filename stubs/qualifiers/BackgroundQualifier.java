// Stand-in for com.google.firebase.annotations.concurrent.Background (firebase-annotations): the
// qualifier of the background Executor.
package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BackgroundQualifier {
}
