// Stand-in for a pooled key/value entry of a Glide internal pool (package-private in Glide): cleared
// before it goes back to the free list.
package pool;

public final class PoolEntry {
    public Object key;
    public Object value;
}
