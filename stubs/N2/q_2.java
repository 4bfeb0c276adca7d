// Stand-in for a GMS/Firebase internal holder of completion listeners (e) guarded by a lock (f).
package N2;

import java.util.HashSet;
import java.util.Set;

public final class q_2 {
    public final Set<Object> e = new HashSet<>();
    public final Object f = new Object();
}
