/*
 * Keys a reflected Method by an integer id and the method's name, and makes the method accessible
 * when constructed.
 */
package app.core;

import java.lang.reflect.Method;

public final class ReflectedMethodKey {
    public final int id;
    public final Method method;

    public ReflectedMethodKey(int i, Method method) {
        this.id = i;
        this.method = method;
        // If setAccessible throws, construction fails and no key is created.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectedMethodKey)) {
            return false;
        }
        ReflectedMethodKey reflectedMethodKey = (ReflectedMethodKey) obj;
        // Only the id and the name count. Overloads sharing both are equal whatever their
        // parameter types or declaring class.
        return this.id == reflectedMethodKey.id && this.method.getName().equals(reflectedMethodKey.method.getName());
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal keys always hash alike.
        return (this.id * 31) + this.method.getName().hashCode();
    }
}
