// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (package-private): the lock of one disk cache
// key and the number of threads that want it.
package pool;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class PoolItem {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
