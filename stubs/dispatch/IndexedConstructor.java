// Stand-in for Gson ConstructorConstructor's default-implementation constructors (internal lambdas):
// the kind picks the collection or map a field of that declared type is filled with.
package dispatch;

import com.google.gson.internal.ObjectConstructor;

public final class IndexedConstructor implements ObjectConstructor<Object> {
    public final int kind;

    public IndexedConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 15:
                return new java.util.ArrayList();
            default:
                return new com.google.gson.internal.LinkedTreeMap();
        }
    }
}
