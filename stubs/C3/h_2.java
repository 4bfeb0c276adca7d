// Stand-in for Gson ConstructorConstructor's unsafe-allocation constructor (internal): builds an
// instance of a class that has no usable no-argument constructor.
package C3;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

public final class h_2 implements ObjectConstructor<Object> {
    public final Class<?> rawType;
    public final Type type;

    public h_2(Class<?> rawType, Type type) {
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(rawType);
        } catch (Exception e) {
            throw new JsonIOException("Unable to create instance of " + type, e);
        }
    }
}
