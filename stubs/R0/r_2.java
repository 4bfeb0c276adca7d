// Stand-in for Glide's ModelLoader.LoadData as Glide's SourceGenerator reads it (fields are
// obfuscated there): source key a and the data fetcher c, whose c() is its data source.
package R0;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

public final class r_2 {
    public interface Fetcher {
        DataSource c();
    }

    public final Key a;
    public final Fetcher c;

    public r_2(Key a, Fetcher c) {
        this.a = a;
        this.c = c;
    }
}
