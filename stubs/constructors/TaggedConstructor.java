// Stand-in for Gson ConstructorConstructor's default-implementation constructors (internal lambdas):
// the kind picks the collection or map a field of that declared type is filled with.
package constructors;

import com.google.gson.internal.ObjectConstructor;

public final class TaggedConstructor implements ObjectConstructor<Object> {
    public final int kind;

    public TaggedConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 15:
                return new java.util.ArrayDeque();
            default:
                return new java.util.LinkedHashMap();
        }
    }
}
