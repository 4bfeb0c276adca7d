// Stand-in for FirebaseInstallations (not served): d() gives the installation id (a random id kept
// for this process, as no installation service is available).
package H3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class d implements e_2 {
    private final String id = UUID.randomUUID().toString();

    public Task<String> d() {
        return Tasks.forResult(id);
    }
}
