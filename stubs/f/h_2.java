// Stand-in for R8's renamed androidx.appcompat.app.AppCompatActivity ("f.h_2") that some
// activities extend: a real AppCompatActivity, with D() = getSupportFragmentManager() under the
// obfuscated name those activities call.
package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class h_2 extends AppCompatActivity {
    /** getSupportFragmentManager(). */
    public FragmentManager D() {
        return getSupportFragmentManager();
    }
}
