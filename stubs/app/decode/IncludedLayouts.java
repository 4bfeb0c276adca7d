// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.decode;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

import pool.ObjectPool;

/**
 * Glide's FactoryPool of throwable lists: acquire takes a spare list from the pool or makes one
 * with the factory; release resets it and gives it back.
 */
public final class IncludedLayouts implements Pools.Pool<List<Throwable>> {
    public final ObjectPool pool;
    public final FactoryPools.Factory<List<Throwable>> factory;
    public final FactoryPools.Resetter<List<Throwable>> resetter;

    public IncludedLayouts(ObjectPool pool, FactoryPools.Factory factory, FactoryPools.Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public List<Throwable> acquire() {
        List<Throwable> list = (List<Throwable>) pool.acquire();
        return list != null ? list : factory.create();
    }

    @Override
    public boolean release(List<Throwable> instance) {
        resetter.reset(instance);
        return pool.release(instance);
    }
}
