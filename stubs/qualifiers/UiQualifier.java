// Stand-in for com.google.firebase.annotations.concurrent.UiThread (firebase-annotations): the
// qualifier of the main-thread Executor.
package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UiQualifier {
}
