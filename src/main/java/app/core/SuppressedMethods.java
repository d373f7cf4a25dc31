/*
 * Looks up Throwable's addSuppressed(Throwable) and getSuppressed methods by reflection once, at
 * class initialization. Each stays null when no matching method is found. Only the public methods
 * returned by getMethods are scanned.
 */
package app.core;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        ProfileInstallerUtils.checkNotNull(methods);
        Method addSuppressed = null;
        for (Method method : methods) {
            if (ProfileInstallerUtils.safeEquals(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                ProfileInstallerUtils.requireNonNullNamed(parameterTypes, "getParameterTypes(...)");
                // Only an overload with exactly one parameter of type Throwable is accepted; any
                // other addSuppressed signature is skipped.
                if (ProfileInstallerUtils.safeEquals(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    addSuppressed = method;
                    break;
                }
            }
        }
        addSuppressedMethod = addSuppressed;
        Method getSuppressed = null;
        // getSuppressed is matched by name alone, and the first hit is kept.
        for (Method method2 : methods) {
            if (ProfileInstallerUtils.safeEquals(method2.getName(), "getSuppressed")) {
                getSuppressed = method2;
                break;
            }
        }
        getSuppressedMethod = getSuppressed;
    }
}
