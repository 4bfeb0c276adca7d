// Stand-in for Glide's bitmap_recycle Poolable (package-private): a pool key that can go back to
// its key pool (a()).
package O0;

public interface h_2 {
    void a();
}
