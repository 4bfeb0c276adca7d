// Stand-in for R8's renamed launcher that Fragment.registerForActivityResult returns ("n_2"),
// which app fragments keep their launchers as: it hands everything to the real launcher the
// fragment registered (t_2.R returns one).
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public class n_2<I> extends c_2<I> {
    private final ActivityResultLauncher<I> launcher;

    public n_2(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return launcher.getContract();
    }
}
