// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (package-private) as pooled by
// app.dispatch.TaskDispatcher (obtain/release): the same lock and waiter count as P0.b_2.
package pool;

public final class PoolItem extends P0.b_2 {
}
