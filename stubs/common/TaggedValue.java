// Stand-in for a Gson ConstructorConstructor constructor (internal lambda): kind 1 builds an empty
// EnumSet of the element type held in value (a ParameterizedType such as EnumSet<Color>).
package common;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class TaggedValue implements ObjectConstructor<Object> {
    public final int kind;
    public final Object value;

    public TaggedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object construct() {
        Type type = (Type) value;
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
