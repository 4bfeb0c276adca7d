// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (package-private): key a, values b, next c and
// previous d in the access-ordered ring.
package O0;

import java.util.List;

public final class c_2 {
    public final Object a;
    public List<Object> b;
    public c_2 c;
    public c_2 d;

    public c_2(Object key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}
