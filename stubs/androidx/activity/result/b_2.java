// Stand-in for R8's renamed androidx.activity.result.ActivityResultCallback ("b_2") that app
// classes implement under the obfuscated method name e(result): a real ActivityResultCallback whose
// onActivityResult forwards to e.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<Object> {
    void e(Object result);

    @Override
    default void onActivityResult(Object result) {
        e(result);
    }
}
