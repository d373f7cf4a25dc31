// Stand-in for androidx.webkit's org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil (not served): boundary objects as proxies over invocation handlers.
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryInterfaceReflectionUtil {
    private BoundaryInterfaceReflectionUtil() {
    }

    /** A proxy of the boundary interface clazz that forwards every call to handler (null for a null handler). */
    public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(BoundaryInterfaceReflectionUtil.class.getClassLoader(), new Class<?>[]{clazz}, handler));
    }
}
