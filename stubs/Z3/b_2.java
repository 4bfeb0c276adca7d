// Stand-in for Gson's ReflectionAccessor (older Gson; internal): makes a member accessible.
package Z3;

import java.lang.reflect.AccessibleObject;

public final class b_2 {
    public static final b_2 a = new b_2();

    public void a(AccessibleObject member) {
        member.setAccessible(true);
    }
}
