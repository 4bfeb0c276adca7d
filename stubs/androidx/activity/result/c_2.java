// Stand-in for R8's renamed androidx.activity.result.ActivityResultLauncher ("c_2") as the app
// calls it: a(input) = launch(input).
package androidx.activity.result;

public abstract class c_2<I> extends ActivityResultLauncher<I> {
    /** launch(input). */
    public void a(I input) {
        launch(input);
    }
}
