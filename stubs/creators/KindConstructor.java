// Stand-in for Gson ConstructorConstructor's default-implementation constructors (internal lambdas):
// the kind picks the collection or map a field of that declared type is filled with.
package creators;

import com.google.gson.internal.ObjectConstructor;

public final class KindConstructor implements ObjectConstructor<Object> {
    public final int kind;

    public KindConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 14:
                return new java.util.TreeSet();
            case 13:
                return new java.util.concurrent.ConcurrentHashMap();
            default:
                return new java.util.concurrent.ConcurrentSkipListMap();
        }
    }
}
