/*
 * Implements a dynamic-proxy handler that routes each call to a wrapped object by reflection.
 * Equality and hashing are defined entirely by that object.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards each proxied call to the same-named method on delegate. The declaring class is resolved
 * through the delegate's own class loader.
 */
public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public ReflectiveInvocationHandler(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * A handler equals another handler whose delegate is equal to its own. For any other non-null
     * object, the delegate is compared with it directly. null is never equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof ReflectiveInvocationHandler) {
            return this.delegate.equals(((ReflectiveInvocationHandler) other).delegate);
        }
        return this.delegate.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = this.delegate;
        ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            // Class.forName with true initializes the class in the delegate's loader.
            // getDeclaredMethod finds only methods declared on that exact class with matching
            // parameter types, not inherited ones.
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
