// Stand-in for Gson ConstructorConstructor's default-implementation constructors (internal lambdas):
// the kind picks the collection or map a field of that declared type is filled with.
package factories;

import com.google.gson.internal.ObjectConstructor;

import com.bumptech.glide.util.pool.FactoryPools;

public final class TaggedFactory implements ObjectConstructor<Object>, FactoryPools.Factory<P0.f_2> {
    public final int kind;

    public TaggedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 15:
                return new java.util.LinkedHashSet();
            default:
                return new java.util.TreeMap();
        }
    }

    /** Kind 9: Glide's SafeKeyGenerator digest container pool factory. */
    @Override
    public P0.f_2 create() {
        return new P0.f_2();
    }
}
