// Stand-in for Glide's SourceGenerator (package-private): the load in progress (n), its callback (j),
// the original key (o), the decode helper with its disk cache strategy (i.p) and data waiting to be
// cached (m).
package N0;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import R0.r_2;

public final class E_2 {
    /** SourceGenerator's FetcherReadyCallback: a = failed, b = ready, o = reschedule. */
    public interface Callback {
        void a(Key key, Exception e, r_2.Fetcher fetcher, DataSource source);

        void b(Key key, Object data, r_2.Fetcher fetcher, DataSource source, Key attemptedKey);

        void o();
    }

    public static final class Helper {
        public DiskCacheStrategy p = DiskCacheStrategy.AUTOMATIC;
    }

    public r_2 n;
    public Callback j;
    public Key o;
    public final Helper i = new Helper();
    public Object m;
}
