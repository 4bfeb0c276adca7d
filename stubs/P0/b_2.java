// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (package-private): the lock of one disk cache
// key (a) and how many threads want it (b).
package P0;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    public final Lock a = new ReentrantLock();
    public int b;
}
