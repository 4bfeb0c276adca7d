package base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Host of the transaction screens: one toolbar and one container view whose fragment steps
 * replace each other; the toolbar title follows the step shown.
 */
public class BaseActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public View container;
    /** The container under the name some screens set (frmKomponen); used when container is not set. */
    public View contentFrame;

    private int containerId() {
        // contentFrame is read only when container is null. Set one of the two before any step is
        // shown, or getId() has nothing to run on.
        return (container != null ? container : contentFrame).getId();
    }

    public FragmentManager getActivityFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Shows the first step, not on the back stack. */
    public void showInitialFragment(Fragment fragment, String title) {
        // add, not replace: the container holds no step yet at the first one.
        getSupportFragmentManager().beginTransaction()
                .add(containerId(), fragment)
                .commit();
        toolbar.setTitle(title);
    }

    /** Replaces the current step, not on the back stack. */
    public void replaceFragment(Fragment fragment, String title) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId(), fragment)
                .commit();
        toolbar.setTitle(title);
    }

    /** showFragment under the name the product pickers use. */
    public void openFragment(Fragment fragment, String title) {
        showFragment(fragment, title);
    }

    /** Shows a further step; Back returns to the previous one and its title. */
    public void showFragment(Fragment fragment, String title) {
        // A server's reply that leads to the next step comes on the network thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // Re-posts itself to the main thread and returns, because the fragment transaction and
            // the toolbar below must run on the UI thread.
            runOnUiThread(() -> showFragment(fragment, title));
            return;
        }
        // Read before this step's title is set, so Back can bring it back.
        final CharSequence previousTitle = toolbar.getTitle();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The stack depth before this entry is pushed; when the count falls back to it, this step
        // has been popped.
        final int depth = fragmentManager.getBackStackEntryCount();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Any back-stack change reaches this listener, pushes of deeper steps included.
                // Only the pop back to this depth restores the title and removes the listener.
                if (fragmentManager.getBackStackEntryCount() == depth) {
                    toolbar.setTitle(previousTitle);
                    fragmentManager.removeOnBackStackChangedListener(this);
                }
            }
        });
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(containerId(), fragment)
                .addToBackStack(title)
                .commit();
        toolbar.setTitle(title);
    }
}
